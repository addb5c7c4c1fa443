// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the banner size.
package d3;

public class AdSize extends com.google.android.gms.ads.AdSize {

    /** Set when the size is an adaptive one. */
    public boolean d;

    public AdSize(int width, int height) {
        super(width, height);
    }
}

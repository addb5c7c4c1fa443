// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the banner size.
package ads;

public class AdSize extends com.google.android.gms.ads.AdSize {

    public AdSize(int width, int height) {
        super(width, height);
    }
}

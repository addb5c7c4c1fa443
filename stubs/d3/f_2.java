// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the banner size.
package d3;

public class f_2 extends com.google.android.gms.ads.AdSize {

    public f_2(int width, int height) {
        super(width, height);
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the ad request; a_2 is its builder.
package d3;

public class e_2 extends com.google.android.gms.ads.AdRequest {

    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends com.google.android.gms.ads.AdRequest.Builder {

        public a_2() {
        }
    }
}

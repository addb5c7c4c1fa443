// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the ad request.
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {

    public AdRequest(Builder builder) {
        super(builder);
    }
}

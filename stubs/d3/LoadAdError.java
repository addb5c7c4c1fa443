// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the load error.
package d3;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

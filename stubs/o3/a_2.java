// Stand-in for the Google Mobile Ads SDK, which no registry here serves: third name of the full-screen ad.
package o3;

public class a_2 extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

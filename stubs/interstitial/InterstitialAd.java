// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the full-screen ad.
package interstitial;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

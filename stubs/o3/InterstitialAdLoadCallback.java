// Stand-in for the Google Mobile Ads SDK, which no registry here serves: load callback whose methods take Object and d3.LoadAdError.
package o3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdLoadCallback
        extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public InterstitialAdLoadCallback() {
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        onAdLoaded((Object) interstitialAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(new d3.LoadAdError(loadAdError.getCode(), loadAdError.getMessage()));
    }

    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(d3.LoadAdError loadAdError) {
    }
}

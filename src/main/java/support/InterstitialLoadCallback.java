/*
 * Load callback for TransAsk's interstitial: the ad SDK calls one of the two methods when a load
 * request finishes, and each writes its outcome straight into the screen's interstitialAd field.
 */
package support;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quatatra.paketgameedukasianak.TransAsk;

/**
 * Keeps a loaded interstitial in TransAsk.interstitialAd for the next back press; a failed load
 * leaves none there.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final TransAsk activity;

    public InterstitialLoadCallback(TransAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulling here also drops any ad kept from an earlier load, so after a failed load the
        // field is always empty.
        activity.interstitialAd = null;
    }
}

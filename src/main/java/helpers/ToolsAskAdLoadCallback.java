/*
 * Fills ToolsAsk's interstitialAd field from the ad loader's result: the ad on success, null on
 * failure.
 */
package helpers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quatatra.paketgameedukasianak.ToolsAsk;

/**
 * Keeps a loaded interstitial in ToolsAsk.interstitialAd for the next back press; a failed load
 * leaves none there.
 */
public class ToolsAskAdLoadCallback extends InterstitialAdLoadCallback {

    private final ToolsAsk activity;

    public ToolsAskAdLoadCallback(ToolsAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Any ad held before is replaced by this one.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error details are not read, and no new load is started here, so the field stays null
        // until another load succeeds.
        activity.interstitialAd = null;
    }
}

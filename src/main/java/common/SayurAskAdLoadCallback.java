/*
 * Holds the SayurAsk screen it was made for and writes the load result into that screen's public
 * interstitialAd field, so the ad is kept by the screen rather than by this callback.
 */
package common;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quatatra.paketgameedukasianak.SayurAsk;

/**
 * Keeps a loaded interstitial in SayurAsk.interstitialAd for the next back press; a failed load
 * leaves none there.
 */
public class SayurAskAdLoadCallback extends InterstitialAdLoadCallback {

    private final SayurAsk activity;

    public SayurAskAdLoadCallback(SayurAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load also drops any ad that was stored earlier.
        activity.interstitialAd = null;
    }
}

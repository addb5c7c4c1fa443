// Stand-in for the Google Mobile Ads SDK, which no registry here serves: told whether a full-screen ad loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public InterstitialAdLoadCallback() {
    }

    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

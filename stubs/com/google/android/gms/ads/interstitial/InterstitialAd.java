// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a full-screen ad; no ad is served here, so every load fails at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        // Fails inside load itself, where the real SDK reports later and can succeed.
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad is served here"));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        // Never reached here: no ad loads, so none is shown.
    }

    public void show(Activity activity) {
        // Never reached here: no load succeeds, so the screens hold no ad to show.
    }
}

/*
 * Load callback for FruitAsk's interstitial: the ad SDK calls one of the two methods when a load
 * request finishes, and each writes its outcome straight into the screen's field.
 */
package k7;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quatatra.paketgameedukasianak.FruitAsk;

/**
 * Keeps a loaded interstitial in FruitAsk.interstitialAd for the next back press; a failed load
 * leaves none there.
 */
public class FruitAdLoadListener extends InterstitialAdLoadCallback {

	private final FruitAsk activity;

	public FruitAdLoadListener(FruitAsk activity) {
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

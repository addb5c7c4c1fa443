package k7;

import d3.LoadAdError;
import o3.InterstitialAd;
import o3.InterstitialAdLoadCallback;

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
	public void onAdLoaded(Object interstitialAd) {
		activity.interstitialAd = (InterstitialAd) interstitialAd;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		activity.interstitialAd = null;
	}
}

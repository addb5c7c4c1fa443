/*
 * Fills Number2Ask's interstitialAd field from the ad loader's result: the ad on success, null on
 * failure.
 */
package helpers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quatatra.paketgameedukasianak.Number2Ask;

/**
 * Keeps a loaded interstitial in Number2Ask.interstitialAd for the next back press; a failed load
 * leaves none there.
 */
public class AdLoadCallbackNumber2 extends InterstitialAdLoadCallback {

	private final Number2Ask activity;

	public AdLoadCallbackNumber2(Number2Ask activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd) {
		// Any ad held before is replaced by this one.
		activity.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// The error details are not read, and no new load is started here.
		activity.interstitialAd = null;
	}
}

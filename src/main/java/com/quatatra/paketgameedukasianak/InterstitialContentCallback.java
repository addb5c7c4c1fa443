package com.quatatra.paketgameedukasianak;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen events of the interstitial the song player loaded (set on the ad when it loads).
 * It reacts to none of them.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {

	/** @param loadCallback the load callback that received the ad */
	public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
	}
}

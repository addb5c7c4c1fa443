/*
 * Completion callback for FruitKnowing's clips: it frees the finished player's resources, then
 * nulls the screen's mediaPlayer so that field never keeps pointing at a released player.
 */
package k7;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.FruitKnowing;

/**
 * When a FruitKnowing clip ends: releases it and clears the screen's player.
 */
public class FruitKnowingSoundListener implements MediaPlayer.OnCompletionListener {

	private final FruitKnowing activity;

	public FruitKnowingSoundListener(FruitKnowing activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
	}
}

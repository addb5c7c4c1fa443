/*
 * Completion callback for ColorKnowing's clips: it frees the finished player's resources, then
 * nulls the screen's mediaPlayer so that field never keeps pointing at a released player.
 */
package k7;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.ColorKnowing;

/**
 * When a ColorKnowing clip ends: releases it and clears the screen's player.
 */
public class ColorKnowingSoundListener implements MediaPlayer.OnCompletionListener {

	private final ColorKnowing activity;

	public ColorKnowingSoundListener(ColorKnowing activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
	}
}

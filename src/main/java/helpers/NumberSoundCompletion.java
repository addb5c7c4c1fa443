/*
 * Frees each finished NumberKnowing clip and empties the screen's mediaPlayer field.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.NumberKnowing;

/**
 * When a NumberKnowing clip ends: releases it and clears the screen's player.
 */
public class NumberSoundCompletion implements MediaPlayer.OnCompletionListener {

	private final NumberKnowing activity;

	public NumberSoundCompletion(NumberKnowing activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Emptied after release, so the field never refers to a freed player.
		activity.mediaPlayer = null;
	}
}

/*
 * Frees each finished LautKnowing clip and empties the screen's mediaPlayer field.
 */
package helper;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.LautKnowing;

/**
 * When a LautKnowing clip ends: releases it and clears the screen's player.
 */
public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

	private final LautKnowing activity;

	public SoundCompletionListener(LautKnowing activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Emptied after release, so the field never refers to a freed player.
		activity.mediaPlayer = null;
	}
}

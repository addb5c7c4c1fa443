/*
 * Frees each finished ProKnowing clip and empties the screen's mediaPlayer field.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.ProKnowing;

/**
 * When a ProKnowing clip ends: releases it and clears the screen's player.
 */
public class ButtonSoundListener implements MediaPlayer.OnCompletionListener {

	private final ProKnowing activity;

	public ButtonSoundListener(ProKnowing activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Emptied after release, so the field never refers to a freed player.
		activity.mediaPlayer = null;
	}
}

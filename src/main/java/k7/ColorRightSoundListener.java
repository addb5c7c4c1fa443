/*
 * Completion callback for ColorAsk's right-answer clip, closing the round just answered and
 * starting the next one.
 */
package k7;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.ColorAsk;

/**
 * When ColorAsk's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class ColorRightSoundListener implements MediaPlayer.OnCompletionListener {

	private final ColorAsk activity;

	public ColorRightSoundListener(ColorAsk activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		// Called only after the field is nulled, so askQuestion begins with the screen holding no
		// player.
		activity.askQuestion();
	}
}

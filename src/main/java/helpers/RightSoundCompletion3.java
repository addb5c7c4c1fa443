/*
 * Chains Number3Ask's right-answer feedback straight into the next question.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.Number3Ask;

/**
 * When Number3Ask's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class RightSoundCompletion3 implements MediaPlayer.OnCompletionListener {

	private final Number3Ask activity;

	public RightSoundCompletion3(Number3Ask activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		// Runs after the release and the clearing, so the field is null when pickRandomQuestion
		// starts.
		activity.pickRandomQuestion();
	}
}

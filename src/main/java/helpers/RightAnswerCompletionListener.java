/*
 * Chains AlphaAsk's right-answer feedback straight into the next question.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.AlphaAsk;

/**
 * When AlphaAsk's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class RightAnswerCompletionListener implements MediaPlayer.OnCompletionListener {

	private final AlphaAsk activity;

	public RightAnswerCompletionListener(AlphaAsk activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		// Runs after the release and the clearing, so the field is null when pickNewTarget starts.
		activity.pickNewTarget();
	}
}

/*
 * Runs when the screen's answer clip completes. The lambda passed to ClipSequence.play writes any
 * player it receives into activity.mediaPlayer, and the player that play returns is stored there
 * too.
 */
package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BagiLev1;

import helpers.ClipSequence;

/**
 * When the clip of BagiLev1's right answer ends: releases it and reads the question again (first
 * number, operator, second number and equals, through ClipSequence). No new question is asked.
 */
public class CorrectAnswerListener implements MediaPlayer.OnCompletionListener {

	private final BagiLev1 activity;

	public CorrectAnswerListener(BagiLev1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Cleared right after release, so the field never holds a released player while the next
		// sequence starts.
		activity.mediaPlayer = null;

		activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p,
				activity.firstNumberSound, activity.bagiSound, activity.secondNumberSound,
				activity.equalToSound);
	}
}

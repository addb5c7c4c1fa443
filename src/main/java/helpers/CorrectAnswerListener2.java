/*
 * Replaces PlusLev2's finished answer player with a four-clip read-out of the current question,
 * kept in the same mediaPlayer field.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.PlusLev2;

/**
 * When the clip of PlusLev2's right answer ends: releases it and reads the question again (first
 * number, operator, second number and equals, through ClipSequence). No new question is asked.
 */
public class CorrectAnswerListener2 implements MediaPlayer.OnCompletionListener {

	private final PlusLev2 activity;

	public CorrectAnswerListener2(PlusLev2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;

		// The four ids are read from the screen when the clip ends. The first player is stored
		// here and the later ones through the lambda.
		activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p,
				activity.firstNumberSound, activity.plusSound, activity.secondNumberSound,
				activity.equalToSound);
	}
}

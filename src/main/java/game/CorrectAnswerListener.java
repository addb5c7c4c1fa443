package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BagiLev1;

/**
 * When the clip of BagiLev1's right answer ends: releases it and reads the question again (first
 * number, then QuestionSoundListener with operator, second number and equals). No new question is asked.
 */
public class CorrectAnswerListener implements MediaPlayer.OnCompletionListener {

	private final BagiLev1 activity;

	public CorrectAnswerListener(BagiLev1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;

		activity.mediaPlayer = MediaPlayer.create(activity, activity.firstNumberSound);
		activity.mediaPlayer.start();
		activity.mediaPlayer.setOnCompletionListener(new QuestionSoundListener(activity,
				activity.bagiSound, activity.secondNumberSound, activity.equalToSound));
	}
}

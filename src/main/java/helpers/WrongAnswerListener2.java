/*
 * Frees PlusLev2's finished wrong-answer clip and leaves the mediaPlayer field empty. It starts no
 * further sound.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.PlusLev2;

/**
 * When the clip of PlusLev2's wrong answer ends: releases it and clears the screen's player. The
 * question stays open.
 */
public class WrongAnswerListener2 implements MediaPlayer.OnCompletionListener {

	private final PlusLev2 activity;

	public WrongAnswerListener2(PlusLev2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Emptied after release, so the field never refers to a freed player.
		activity.mediaPlayer = null;
	}
}

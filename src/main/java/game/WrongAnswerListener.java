/*
 * Frees the wrong-answer clip and leaves the question as it was, so another answer can be given.
 */
package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BagiLev1;

/**
 * When the clip of BagiLev1's wrong answer ends: releases it and clears the screen's player. The
 * question stays open.
 */
public class WrongAnswerListener implements MediaPlayer.OnCompletionListener {

	private final BagiLev1 activity;

	public WrongAnswerListener(BagiLev1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Null shows that no clip is playing.
		activity.mediaPlayer = null;
	}
}

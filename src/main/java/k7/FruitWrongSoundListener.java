/*
 * Completion callback for FruitAsk's wrong-answer clip; instead of moving on, it hands playback
 * straight back to the asked item through ClipSequence.
 */
package k7;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.FruitAsk;

import helpers.ClipSequence;

/**
 * When FruitAsk's "wrong" clip ends: releases it and plays the asked item's clip again, so the
 * question stays open. That clip releases itself and clears the screen's player when it ends.
 */
public class FruitWrongSoundListener implements MediaPlayer.OnCompletionListener {

	private final FruitAsk activity;

	public FruitWrongSoundListener(FruitAsk activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;

		// ClipSequence gets a setter for the screen's field and also returns a player, which is
		// stored at once; currentSoundId is read as a static of FruitAsk, not from this instance.
		activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p,
				FruitAsk.currentSoundId);
	}
}

/*
 * Ends Number3Ask's wrong-answer feedback by swapping the finished player for a new one that
 * replays the question clip.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.Number3Ask;

/**
 * When Number3Ask's "wrong" clip ends: releases it and plays the asked item's clip again, so the
 * question stays open. That clip releases itself and clears the screen's player when it ends.
 */
public class WrongSoundCompletion3 implements MediaPlayer.OnCompletionListener {

	private final Number3Ask activity;

	public WrongSoundCompletion3(Number3Ask activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Cleared before the replay starts, so the field never holds the released player.
		activity.mediaPlayer = null;

		// The static currentSoundId is read when the clip ends, so the replay is whichever item is
		// current then.
		activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p,
				Number3Ask.currentSoundId);
	}
}

/*
 * Hands the rest of PlusLev1's spoken question to ClipSequence once the clip it is attached to has
 * finished.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.PlusLev1;

/**
 * When a clip of PlusLev1's question ends: releases it and speaks the next of operator, second
 * number and equals through the screen's player (ClipSequence); after the last one the player is
 * released and cleared.
 */
public class NumberSoundChain1 implements MediaPlayer.OnCompletionListener {

	private final PlusLev1 activity;
	/** Operator, second number and equals, spoken in turn. */
	private final int[] sounds;

	public NumberSoundChain1(PlusLev1 activity, int opSound, int secondSound, int equalSound) {
		this.activity = activity;
		// ClipSequence plays the array in index order, so this order is the order in which they
		// are spoken.
		this.sounds = new int[] {opSound, secondSound, equalSound};
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		// The same array goes in on every call, so each firing starts again from the operator.
		// ClipSequence stores the later players through the lambda.
		activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p, sounds);
	}
}

package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.PlusLev2;

import java.util.Arrays;

/**
 * When a clip of PlusLev2's question ends: releases it and speaks the next of operator, second
 * number and equals through the screen's player; after the last one the player is released and
 * cleared.
 */
public class NumberSoundChain2 implements MediaPlayer.OnCompletionListener {

	private final PlusLev2 activity;
	/** Clips still to speak, in order. */
	private final int[] sounds;

	public NumberSoundChain2(PlusLev2 activity, int opSound, int secondSound, int equalSound) {
		this(activity, new int[] {opSound, secondSound, equalSound});
	}

	private NumberSoundChain2(PlusLev2 activity, int[] sounds) {
		this.activity = activity;
		this.sounds = sounds;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		if (sounds.length == 0) {
			return;
		}

		activity.mediaPlayer = MediaPlayer.create(activity, sounds[0]);
		activity.mediaPlayer.start();
		activity.mediaPlayer.setOnCompletionListener(
				new NumberSoundChain2(activity, Arrays.copyOfRange(sounds, 1, sounds.length)));
	}
}

package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BagiLev1;

import java.util.Arrays;

/**
 * When a clip of BagiLev1's question ends: releases it and speaks the next of operator, second
 * number and equals through the screen's player; after the last one the player is released and
 * cleared.
 */
public class QuestionSoundListener implements MediaPlayer.OnCompletionListener {

	private final BagiLev1 activity;
	/** Clips still to speak, in order. */
	private final int[] sounds;

	public QuestionSoundListener(BagiLev1 activity, int opSound, int secondSound, int equalSound) {
		this(activity, new int[] {opSound, secondSound, equalSound});
	}

	private QuestionSoundListener(BagiLev1 activity, int[] sounds) {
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
				new QuestionSoundListener(activity, Arrays.copyOfRange(sounds, 1, sounds.length)));
	}
}

/*
 * Ends MusicAsk's wrong-answer feedback by swapping the finished player for a new one that replays
 * the question clip.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.MusicAsk;

/**
 * When MusicAsk's "wrong" clip ends: releases it and plays the asked item's clip again, so the
 * question stays open. That clip releases itself and clears the screen's player when it ends.
 */
public class MusicAskWrongAnswerListener implements MediaPlayer.OnCompletionListener {

    private final MusicAsk activity;

    public MusicAskWrongAnswerListener(MusicAsk activity) {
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
                MusicAsk.currentSoundId);
    }
}

/*
 * Ends BodyAsk's wrong-answer feedback by swapping the finished player for a new one that replays
 * the question clip, all through the screen's mediaPlayer field.
 */
package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BodyAsk;

import helpers.ClipSequence;

/**
 * When BodyAsk's "wrong" clip ends: releases it and plays the asked item's clip again, so the
 * question stays open. That clip releases itself and clears the screen's player when it ends.
 */
public class WrongFeedbackListener implements MediaPlayer.OnCompletionListener {

    private final BodyAsk activity;

    public WrongFeedbackListener(BodyAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // Cleared before the replay starts, so the field never holds the released player.
        activity.mediaPlayer = null;

        activity.mediaPlayer = ClipSequence.play(activity, p -> activity.mediaPlayer = p,
                BodyAsk.currentSound);
    }
}

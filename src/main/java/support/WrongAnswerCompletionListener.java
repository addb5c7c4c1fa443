/*
 * Completion callback for TransAsk's wrong-answer clip; the round stays open because playback goes
 * straight back to the asked vehicle instead of choosing a new target.
 */
package support;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.TransAsk;

import helpers.ClipSequence;

/**
 * When TransAsk's "wrong" clip ends: releases it and plays the asked vehicle's clip again, so the
 * question stays open. That clip releases itself and clears the screen's player when it ends.
 */
public class WrongAnswerCompletionListener implements MediaPlayer.OnCompletionListener {

    private final TransAsk activity;

    public WrongAnswerCompletionListener(TransAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.player = null;

        // ClipSequence receives a setter for the player field and returns a player that is stored
        // immediately; the clip comes from the static TransAsk.currentSound, not from this
        // instance.
        activity.player = ClipSequence.play(activity, p -> activity.player = p,
                TransAsk.currentSound);
    }
}

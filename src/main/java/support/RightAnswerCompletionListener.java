/*
 * Completion callback that turns the end of TransAsk's right-answer clip into the next round of
 * the quiz.
 */
package support;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.TransAsk;

/**
 * When TransAsk's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class RightAnswerCompletionListener implements MediaPlayer.OnCompletionListener {

    private final TransAsk activity;

    public RightAnswerCompletionListener(TransAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.player = null;
        // Runs after the field is nulled, so chooseNewTarget never finds the released player
        // there.
        activity.chooseNewTarget();
    }
}

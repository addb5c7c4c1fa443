/*
 * Ties the end of the feedback clip to the next round, so a new question comes only after the clip
 * has finished.
 */
package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BodyAsk;

/**
 * When BodyAsk's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class CorrectFeedbackListener implements MediaPlayer.OnCompletionListener {

    private final BodyAsk activity;

    public CorrectFeedbackListener(BodyAsk activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // Cleared before the next question, so the field does not point at the released player.
        activity.mediaPlayer = null;
        activity.askRandomQuestion();
    }
}

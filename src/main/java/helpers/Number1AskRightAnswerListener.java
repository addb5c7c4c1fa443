/*
 * Chains Number1Ask's right-answer feedback straight into the next question.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.Number1Ask;

/**
 * When Number1Ask's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class Number1AskRightAnswerListener implements MediaPlayer.OnCompletionListener {

    private final Number1Ask activity;

    public Number1AskRightAnswerListener(Number1Ask activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.mediaPlayer = null;
        // Runs after the release and the clearing, so the finished player is freed and the field
        // is null when the next question starts.
        activity.playRandomQuestion();
    }
}

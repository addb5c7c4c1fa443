/*
 * Chains MusicAsk's right-answer feedback straight into the next question.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.MusicAsk;

/**
 * When MusicAsk's "right" clip ends: releases it, clears the screen's player and asks a new question.
 */
public class MusicAskRightAnswerListener implements MediaPlayer.OnCompletionListener {

    private final MusicAsk activity;

    public MusicAskRightAnswerListener(MusicAsk activity) {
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

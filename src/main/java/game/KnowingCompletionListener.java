/*
 * Frees each finished BodyKnowing clip, so the screen's mediaPlayer field is null between clips.
 */
package game;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.BodyKnowing;

/**
 * When a BodyKnowing clip ends: releases it and clears the screen's player.
 */
public class KnowingCompletionListener implements MediaPlayer.OnCompletionListener {

    private final BodyKnowing activity;

    public KnowingCompletionListener(BodyKnowing activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // Null marks that no clip is playing now.
        activity.mediaPlayer = null;
    }
}

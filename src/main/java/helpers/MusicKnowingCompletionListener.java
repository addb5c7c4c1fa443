/*
 * Frees each finished MusicKnowing clip and empties the screen's mediaPlayer field.
 */
package helpers;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.MusicKnowing;

/**
 * When a MusicKnowing clip ends: releases it and clears the screen's player.
 */
public class MusicKnowingCompletionListener implements MediaPlayer.OnCompletionListener {

    private final MusicKnowing activity;

    public MusicKnowingCompletionListener(MusicKnowing activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // Emptied after release, so the field never refers to a freed player.
        activity.mediaPlayer = null;
    }
}

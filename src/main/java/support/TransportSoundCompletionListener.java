/*
 * Completion callback for TransKnowing's clips; nulling player right after release leaves the
 * screen with no reference to a player that can no longer be used.
 */
package support;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.TransKnowing;

/**
 * When a TransKnowing clip ends: releases it and clears the screen's player.
 */
public class TransportSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    private final TransKnowing activity;

    public TransportSoundCompletionListener(TransKnowing activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.player = null;
    }
}

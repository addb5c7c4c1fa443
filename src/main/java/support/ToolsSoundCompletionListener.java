/*
 * Completion callback for ToolsKnowing's clips; nulling player right after release leaves the
 * screen with no reference to a player that can no longer be used.
 */
package support;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.ToolsKnowing;

/**
 * When a ToolsKnowing clip ends: releases it and clears the screen's player.
 */
public class ToolsSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    private final ToolsKnowing activity;

    public ToolsSoundCompletionListener(ToolsKnowing activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.player = null;
    }
}

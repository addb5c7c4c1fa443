package support;

import android.media.MediaPlayer;

import com.quatatra.paketgameedukasianak.TransAsk;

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

        activity.player = MediaPlayer.create(activity, TransAsk.currentSound);
        activity.player.start();
        activity.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                activity.player = null;
            }
        });
    }
}

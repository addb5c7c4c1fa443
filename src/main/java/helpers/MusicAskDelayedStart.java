/*
 * A Runnable that starts MusicAsk's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.MusicAsk;

/**
 * Asks MusicAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class MusicAskDelayedStart implements Runnable {

    private final MusicAsk activity;

    public MusicAskDelayedStart(MusicAsk activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check means playRandomQuestion is never called on a destroyed screen.
        if (!activity.isDestroyed()) {
            activity.playRandomQuestion();
        }
    }
}

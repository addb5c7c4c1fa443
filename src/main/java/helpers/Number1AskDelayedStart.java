/*
 * A Runnable that starts Number1Ask's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.Number1Ask;

/**
 * Asks Number1Ask's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class Number1AskDelayedStart implements Runnable {

    private final Number1Ask activity;

    public Number1AskDelayedStart(Number1Ask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check means playRandomQuestion is never called on a screen that is already
        // destroyed.
        if (!activity.isDestroyed()) {
            activity.playRandomQuestion();
        }
    }
}

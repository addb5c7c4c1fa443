/*
 * Delayed first round for TransAsk; the isDestroyed guard stops chooseNewTarget from running once
 * the screen has been destroyed, for example after backing out before the delay ends.
 */
package support;

import com.quatatra.paketgameedukasianak.TransAsk;

/**
 * Asks TransAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class TransAskStartRunnable implements Runnable {

    private final TransAsk activity;

    public TransAskStartRunnable(TransAsk activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed()) {
            activity.chooseNewTarget();
        }
    }
}

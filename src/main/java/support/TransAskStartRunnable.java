package support;

import com.quatatra.paketgameedukasianak.TransAsk;

/**
 * Asks TransAsk's first question; the screen posts it 3000 ms after it opens.
 */
public class TransAskStartRunnable implements Runnable {

    private final TransAsk activity;

    public TransAskStartRunnable(TransAsk activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chooseNewTarget();
    }
}

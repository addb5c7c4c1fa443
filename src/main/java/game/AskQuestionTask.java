/*
 * Holds the BodyAsk screen and, when run, calls askRandomQuestion on it once.
 */
package game;

import com.quatatra.paketgameedukasianak.BodyAsk;

/**
 * Asks BodyAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class AskQuestionTask implements Runnable {

    private final BodyAsk activity;

    public AskQuestionTask(BodyAsk activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The isDestroyed check keeps a late run from acting on a finished screen.
        if (!activity.isDestroyed()) {
            activity.askRandomQuestion();
        }
    }
}

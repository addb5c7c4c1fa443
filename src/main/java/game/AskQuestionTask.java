package game;

import com.quatatra.paketgameedukasianak.BodyAsk;

/**
 * Asks BodyAsk's first question; the screen posts it 3000 ms after it opens.
 */
public class AskQuestionTask implements Runnable {

    private final BodyAsk activity;

    public AskQuestionTask(BodyAsk activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.askRandomQuestion();
    }
}

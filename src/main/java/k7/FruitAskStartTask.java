package k7;

import com.quatatra.paketgameedukasianak.FruitAsk;

/**
 * Asks FruitAsk's first question; the screen posts it 3000 ms after it opens.
 */
public class FruitAskStartTask implements Runnable {

	private final FruitAsk activity;

	public FruitAskStartTask(FruitAsk activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.askQuestion();
	}
}

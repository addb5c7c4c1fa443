/*
 * Delayed first question for FruitAsk; the isDestroyed check keeps askQuestion from running on a
 * screen the system has already torn down.
 */
package k7;

import com.quatatra.paketgameedukasianak.FruitAsk;

/**
 * Asks FruitAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class FruitAskStartTask implements Runnable {

	private final FruitAsk activity;

	public FruitAskStartTask(FruitAsk activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isDestroyed()) {
			activity.askQuestion();
		}
	}
}

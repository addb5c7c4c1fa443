package k7;

import com.quatatra.paketgameedukasianak.ColorAsk;

/**
 * Asks ColorAsk's first question; the screen posts it 3000 ms after it opens.
 */
public class ColorAskStartTask implements Runnable {

	private final ColorAsk activity;

	public ColorAskStartTask(ColorAsk activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.askQuestion();
	}
}

package helpers;

import com.quatatra.paketgameedukasianak.Number3Ask;

/**
 * Asks Number3Ask's first question; the screen posts it 3000 ms after it opens.
 */
public class StartDelayTask3 implements Runnable {

	private final Number3Ask activity;

	public StartDelayTask3(Number3Ask activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pickRandomQuestion();
	}
}

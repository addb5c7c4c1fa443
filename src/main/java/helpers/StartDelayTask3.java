/*
 * A Runnable that starts Number3Ask's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.Number3Ask;

/**
 * Asks Number3Ask's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class StartDelayTask3 implements Runnable {

	private final Number3Ask activity;

	public StartDelayTask3(Number3Ask activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The check means pickRandomQuestion is never called on a destroyed screen.
		if (!activity.isDestroyed()) {
			activity.pickRandomQuestion();
		}
	}
}

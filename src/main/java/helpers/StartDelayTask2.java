/*
 * A Runnable that starts Number2Ask's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.Number2Ask;

/**
 * Asks Number2Ask's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class StartDelayTask2 implements Runnable {

	private final Number2Ask activity;

	public StartDelayTask2(Number2Ask activity) {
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

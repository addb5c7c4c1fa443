/*
 * A Runnable that starts AlphaAsk's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.AlphaAsk;

/**
 * Asks AlphaAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class DelayedStartTask implements Runnable {

	private final AlphaAsk activity;

	public DelayedStartTask(AlphaAsk activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The check means pickNewTarget is never called on a destroyed screen.
		if (!activity.isDestroyed()) {
			activity.pickNewTarget();
		}
	}
}

/*
 * A Runnable that starts ColorAsk's question flow from a delayed post.
 */
package k7;

import com.quatatra.paketgameedukasianak.ColorAsk;

/**
 * Asks ColorAsk's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class ColorAskStartTask implements Runnable {

	private final ColorAsk activity;

	public ColorAskStartTask(ColorAsk activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The check means askQuestion is never called on a destroyed screen.
		if (!activity.isDestroyed()) {
			activity.askQuestion();
		}
	}
}

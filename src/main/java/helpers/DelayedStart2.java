/*
 * A Runnable that starts PlusLev2's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.PlusLev2;

/**
 * Asks PlusLev2's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class DelayedStart2 implements Runnable {

	private final PlusLev2 activity;

	public DelayedStart2(PlusLev2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The check means newQuestion is never called on a destroyed screen.
		if (!activity.isDestroyed()) {
			activity.newQuestion();
		}
	}
}

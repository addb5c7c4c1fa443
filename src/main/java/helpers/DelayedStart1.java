/*
 * A Runnable that starts PlusLev1's question flow from a delayed post.
 */
package helpers;

import com.quatatra.paketgameedukasianak.PlusLev1;

/**
 * Asks PlusLev1's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class DelayedStart1 implements Runnable {

	private final PlusLev1 activity;

	public DelayedStart1(PlusLev1 activity) {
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

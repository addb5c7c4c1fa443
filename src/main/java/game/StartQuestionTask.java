/*
 * Holds the BagiLev1 screen and, when run, calls generateQuestion on it once.
 */
package game;

import com.quatatra.paketgameedukasianak.BagiLev1;

/**
 * Asks BagiLev1's first question; the screen posts it 3000 ms after it opens,
 * unless the screen was left and destroyed by then.
 */
public class StartQuestionTask implements Runnable {

	private final BagiLev1 activity;

	public StartQuestionTask(BagiLev1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The isDestroyed check keeps a late run from acting on a finished screen.
		if (!activity.isDestroyed()) {
			activity.generateQuestion();
		}
	}
}

package unnamed;

import com.calnotra.tienlen.activity.ActivitySam;

/**
 * Tells the handler to settle the game (message 3): balances, experience and the result dialog,
 * whose closing starts the next game.
 */
public class GameSettleRunnable implements Runnable {
	final ActivitySam activity;

	public GameSettleRunnable(ActivitySam activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Message 3 is handled on the handler's looper, whatever thread runs this task.
		ActivitySam.getSamHandler(activity).sendEmptyMessage(3);
	}
}

package unnamed;

import com.calnotra.tienlen.activity.ActivitySam;

/**
 * After the winning hand was shown, tells the handler to clear it (message 5), which schedules the
 * settlement.
 */
public class ShowWinRunnable implements Runnable {
	final ActivitySam activity;

	public ShowWinRunnable(ActivitySam activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The code 5 is a literal here, so the sam handler must match on the same number.
		ActivitySam.getSamHandler(activity).sendEmptyMessage(5);
	}
}

package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ActivityMauBinh;

/**
 * Posted after the comparison: asks the handler to end the game and start the next one.
 */
public class NextRoundTask implements Runnable {
	final ActivityMauBinh activity;

	public NextRoundTask(ActivityMauBinh activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// END_GAME is handled on the handler's looper, whatever thread runs this task.
		ActivityMauBinh.getHandler(activity).sendEmptyMessage(HandlerConst.END_GAME);
	}
}

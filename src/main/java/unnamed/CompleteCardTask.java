package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ActivityMauBinh;

/**
 * Posted by the Complete button: asks the handler to compare every hand.
 */
public class CompleteCardTask implements Runnable {
	final ActivityMauBinh activity;

	public CompleteCardTask(ActivityMauBinh activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// COMPARE_CARD is handled on the handler's looper, whatever thread runs this task.
		ActivityMauBinh.getHandler(activity).sendEmptyMessage(HandlerConst.COMPARE_CARD);
	}
}

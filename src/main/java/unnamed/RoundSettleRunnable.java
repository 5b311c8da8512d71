package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ScreenBaCay;

/**
 * Tells the handler to pay the round and store the results.
 */
public class RoundSettleRunnable implements Runnable {
	final ScreenBaCay activity;

	public RoundSettleRunnable(ScreenBaCay activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This only posts the message. Paying and storing run later, when the handler's looper
		// takes it.
		ScreenBaCay.getHandler(activity).sendEmptyMessage(HandlerConst.UPDATE_DATABASE);
	}
}

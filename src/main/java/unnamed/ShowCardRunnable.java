/*
 * Runnable that, whenever it runs, sends the activity's handler an empty SHOW_CARD_3C message,
 * which the handler then processes on its own looper.
 */
package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ScreenBaCay;

/**
 * Tells the handler to show the dealt cards.
 */
public class ShowCardRunnable implements Runnable {
	final ScreenBaCay activity;

	public ShowCardRunnable(ScreenBaCay activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ScreenBaCay.getHandler(activity).sendEmptyMessage(HandlerConst.SHOW_CARD_3C);
	}
}

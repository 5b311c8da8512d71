package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ScreenBaCay;

/**
 * Tells the handler that the cards are shown, so the round is scored.
 */
public class ShowCardDoneRunnable implements Runnable {
	final ScreenBaCay activity;

	public ShowCardDoneRunnable(ScreenBaCay activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This only posts CAL_CARD. Scoring runs when the handler takes the message, not inside
		// this run.
		ScreenBaCay.getHandler(activity).sendEmptyMessage(HandlerConst.CAL_CARD);
	}
}

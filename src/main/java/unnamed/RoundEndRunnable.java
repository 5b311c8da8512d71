package unnamed;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.activity.ScreenBaCay;

/**
 * Clears the table for the next round, then tells the handler that a new game starts.
 */
public class RoundEndRunnable implements Runnable {
	final ScreenBaCay activity;

	public RoundEndRunnable(ScreenBaCay activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startNewGame(true);
		// Sent after startNewGame(true), so the handler sees a table that is already cleared.
		ScreenBaCay.getHandler(activity).sendEmptyMessage(HandlerConst.START_NEW_GAME);
	}
}

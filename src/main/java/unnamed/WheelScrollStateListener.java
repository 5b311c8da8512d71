/*
 * Keeps the jackpot dialog's scrolling flag in step with the wheels: it is set when scrolling
 * starts and cleared when it finishes, followed by one result refresh, which pairs with
 * WheelChangeListener skipping refreshes mid-scroll.
 */
package unnamed;

import com.calnotra.tienlen.presentation.jackpot.JackpotDialog;
import com.calnotra.tienlen.presentation.jackpot.wheel.OnWheelScrollListener;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

public class WheelScrollStateListener implements OnWheelScrollListener {
	final JackpotDialog dialog;

	public WheelScrollStateListener(JackpotDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		JackpotDialog.setScrolling(this.dialog, true);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		JackpotDialog.setScrolling(this.dialog, false);
		JackpotDialog.refreshResult(this.dialog);
	}
}

/*
 * Refreshes the jackpot result whenever a wheel value changes while no scroll is running; changes
 * made mid-scroll are skipped because WheelScrollStateListener refreshes once scrolling finishes.
 */
package unnamed;

import com.calnotra.tienlen.presentation.jackpot.JackpotDialog;
import com.calnotra.tienlen.presentation.jackpot.wheel.OnWheelChangedListener;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

public class WheelChangeListener implements OnWheelChangedListener {
	final JackpotDialog dialog;

	public WheelChangeListener(JackpotDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!JackpotDialog.isScrolling(this.dialog)) {
			JackpotDialog.refreshResult(this.dialog);
		}
	}
}

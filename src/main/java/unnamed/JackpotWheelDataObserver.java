/*
 * Forwards adapter data-set events to the wheel view. A change calls invalidateWheel with false,
 * and an invalidation calls it with true.
 */
package unnamed;

import android.database.DataSetObserver;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

public class JackpotWheelDataObserver extends DataSetObserver {
    final WheelView wheelView;

    public JackpotWheelDataObserver(WheelView jackpotWheelView) {
        this.wheelView = jackpotWheelView;
    }

    public void onChanged() {
        WheelView.invalidateWheel(this.wheelView, false);
    }

    public void onInvalidated() {
        WheelView.invalidateWheel(this.wheelView, true);
    }
}

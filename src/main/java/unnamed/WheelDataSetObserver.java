package unnamed;

import android.database.DataSetObserver;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

/**
 * Passes adapter signals to the wheel; true is passed only when the data is invalidated.
 */
public class WheelDataSetObserver extends DataSetObserver {
    final WheelView wheelView;

    public WheelDataSetObserver(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void onChanged() {
        WheelView.invalidateWheel(this.wheelView, false);
    }

    public void onInvalidated() {
        WheelView.invalidateWheel(this.wheelView, true);
    }
}

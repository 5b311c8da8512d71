/*
 * Passes scroller events to the WheelView and keeps its scrolling flag and offset in step. A start
 * sets the flag and notifies. Each scroll step applies the distance and clamps the offset. A
 * finish notifies once and resets the offset, and justify scrolls any leftover offset back.
 */
package unnamed;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelScroller;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

public class JackpotWheelScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    public JackpotWheelScrollListener(WheelView jackpotWheelView) {
        this.wheelView = jackpotWheelView;
    }

    public void onStarted() {
        // The flag is set before notifying, so onFinished can tell a started scroll from a finish
        // with no start.
        WheelView.setScrollingPerformed(this.wheelView, true);
        WheelView.notifyScrollingStarted(this.wheelView);
    }

    public void onScroll(int distance) {
        WheelView.doScroll(this.wheelView, distance);
        int height = this.wheelView.getHeight();
        // The offset is held between minus and plus the view's height. With height 200, an offset
        // of 250 becomes 200 and the scroller stops.
        if (WheelView.getScrollingOffset(this.wheelView) > height) {
            WheelView.setScrollingOffset(this.wheelView, height);
            WheelView.getScroller(this.wheelView).stopScrolling();
        } else if (WheelView.getScrollingOffset(this.wheelView) < (-height)) {
            WheelView.setScrollingOffset(this.wheelView, -height);
            WheelView.getScroller(this.wheelView).stopScrolling();
        }
    }

    public void onFinished() {
        // Finish listeners are notified only if onStarted ran since the last finish, so repeated
        // finishes notify once.
        if (WheelView.isScrollingPerformed(this.wheelView)) {
            WheelView.notifyScrollingFinished(this.wheelView);
            WheelView.setScrollingPerformed(this.wheelView, false);
        }
        // The offset reset and the redraw happen on every finish, whether or not the flag was set.
        WheelView.setScrollingOffset(this.wheelView, 0);
        this.wheelView.invalidate();
    }

    public void onJustify() {
        // Offsets of -1, 0 or 1 are left alone. Larger ones are handed to the scroller with 0 as
        // its second argument.
        if (Math.abs(WheelView.getScrollingOffset(this.wheelView)) > 1) {
            WheelView.getScroller(this.wheelView).scroll(WheelView.getScrollingOffset(this.wheelView), 0);
        }
    }
}

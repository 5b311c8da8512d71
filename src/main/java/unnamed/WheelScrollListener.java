package unnamed;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelScroller;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

/**
 * Links the wheel scroller to the view and clamps the offset to within one view height in either
 * direction.
 */
public class WheelScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    public WheelScrollListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void onStarted() {
        WheelView.setScrollingPerformed(this.wheelView, true);
        WheelView.notifyScrollingStarted(this.wheelView);
    }

    /**
     * Past plus or minus the view height, the offset is pinned at that bound and scrolling stops.
     */
    public void onScroll(int distance) {
        WheelView.doScroll(this.wheelView, distance);
        int height = this.wheelView.getHeight();
        if (WheelView.getScrollingOffset(this.wheelView) > height) {
            WheelView.setScrollingOffset(this.wheelView, height);
            WheelView.getScroller(this.wheelView).stopScrolling();
        } else if (WheelView.getScrollingOffset(this.wheelView) < (-height)) {
            WheelView.setScrollingOffset(this.wheelView, -height);
            WheelView.getScroller(this.wheelView).stopScrolling();
        }
    }

    /**
     * The finished notice fires only if a start was flagged; the offset always resets to zero
     * before the redraw.
     */
    public void onFinished() {
        if (WheelView.isScrollingPerformed(this.wheelView)) {
            WheelView.notifyScrollingFinished(this.wheelView);
            WheelView.setScrollingPerformed(this.wheelView, false);
        }
        WheelView.setScrollingOffset(this.wheelView, 0);
        this.wheelView.invalidate();
    }

    /**
     * Offsets within one pixel are ignored, so justifying does not start a no-op scroll.
     */
    public void onJustify() {
        if (Math.abs(WheelView.getScrollingOffset(this.wheelView)) > 1) {
            WheelView.getScroller(this.wheelView).scroll(WheelView.getScrollingOffset(this.wheelView), 0);
        }
    }
}

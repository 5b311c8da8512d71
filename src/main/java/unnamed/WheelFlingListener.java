package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelScroller;

/**
 * Turns a fling into a vertical scroller fling; scroll events are consumed here and moved nowhere.
 */
public class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller scroller;

    public WheelFlingListener(WheelScroller wheelScroller) {
        this.scroller = wheelScroller;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelScroller.setStartY(this.scroller, 0);
        // The fling starts at y 0 with inverted velocity, so the items move with the finger.
        // Bounds are nearly the full int range, so the fling has no practical limit.
        WheelScroller.getScroller(this.scroller).fling(0, WheelScroller.getStartY(this.scroller), 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
        WheelScroller.setFlingOffset(this.scroller, 0);
        return true;
    }
}

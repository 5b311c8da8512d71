package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnotra.tienlen.widget.wheel.WheelScroller;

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
        WheelScroller.setLastScrollY(this.scroller, 0);
        // The fling starts at y 0 with inverted velocity, so a downward fling scrolls content up.
        // Bounds are nearly the full int range, so the fling has no practical limit.
        WheelScroller.getScroller(this.scroller).fling(0, WheelScroller.getLastScrollY(this.scroller), 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
        WheelScroller.setNextMessage(this.scroller, 0);
        return true;
    }
}

/*
 * Gesture listener for a wheel scroller. Scroll gestures are consumed without any action. A fling
 * restarts the scroller's fling from y 0 with the inverted vertical velocity, x pinned at 0 and
 * effectively no vertical bounds, and resets the fling offset.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnotra.tienlen.presentation.jackpot.wheel.WheelScroller;

public class WheelFlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;

	public WheelFlingGestureListener(WheelScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		WheelScroller.setStartY(this.scroller, 0);
		WheelScroller.getScroller(this.scroller).fling(0, WheelScroller.getStartY(this.scroller), 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		WheelScroller.setFlingOffset(this.scroller, 0);
		return true;
	}
}

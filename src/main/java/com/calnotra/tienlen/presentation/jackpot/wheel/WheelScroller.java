package com.calnotra.tienlen.presentation.jackpot.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import unnamed.WheelFlingGestureListener;

/**
 * Turns a wheel: finger drags, flings (through a gesture detector) and timed scrolls, stepped by
 * handler messages and reported to its ScrollingListener. After a scroll it justifies the wheel
 * onto an item, then reports the finish.
 */
public class WheelScroller implements Handler.Callback {

    public interface ScrollingListener {
        void onStarted();

        void onScroll(int distance);

        void onFinished();

        void onJustify();
    }

    private static final int SCROLLING_DURATION = 400;
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;
    /** Milliseconds between two steps of a running scroll. */
    private static final int STEP_DELAY = 10;

    private final ScrollingListener listener;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Main looper, so every step runs on the UI thread that draws the wheel.
     */
    private final Handler animationHandler = new Handler(Looper.getMainLooper(), this);
    private int lastScrollY;
    private float lastTouchedY;
    private boolean isScrollingPerformed;

    public WheelScroller(Context context, ScrollingListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new WheelFlingGestureListener(this));
        // With long press on, a held finger would stop the detector from reporting a fling.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public static void setStartY(WheelScroller wheelScroller, int y) {
        wheelScroller.lastScrollY = y;
    }

    public static int getStartY(WheelScroller wheelScroller) {
        return wheelScroller.lastScrollY;
    }

    /** Posts the next step message (0 steps a scroll or fling), so the wheel moves. */
    public static void setFlingOffset(WheelScroller wheelScroller, int message) {
        wheelScroller.setNextMessage(message);
    }

    public static Scroller getScroller(WheelScroller wheelScroller) {
        return wheelScroller.scroller;
    }

    /** Scrolls by distance pixels in time ms (0: the default duration). */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        // The new scroll starts at y 0, and each step's delta is taken from lastScrollY.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    /** Stops the scroll where it is; the next step justifies and finishes it. */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // The finger takes over: the running scroll and any pending step or justify are
                // dropped.
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                int distanceY = (int) (event.getY() - lastTouchedY);
                // lastTouchedY moves only on a whole-pixel step, so slow sub-pixel moves add up
                // instead of being lost.
                if (distanceY != 0) {
                    startScrolling();
                    listener.onScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
        }
        // A release that is no fling justifies at once.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        // Scroller y grows toward distance, so the deltas are negative: a step from 0 to 40
        // reports -40.
        int delta = lastScrollY - currY;
        lastScrollY = currY;
        if (delta != 0) {
            listener.onScroll(delta);
        }
        // Steps repeat every 10 ms until done. Then a scroll goes on to justify, and a justify
        // finishes the turn.
        if (!scroller.isFinished()) {
            animationHandler.sendEmptyMessageDelayed(msg.what, STEP_DELAY);
        } else if (msg.what == MESSAGE_SCROLL) {
            justify();
        } else {
            finishScrolling();
        }
        return true;
    }

    private void setNextMessage(int message) {
        // Only one step chain may run, so a new one replaces any pending scroll or justify.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    private void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    private void justify() {
        // The listener runs before the first justify step is posted.
        listener.onJustify();
        setNextMessage(MESSAGE_JUSTIFY);
    }

    private void startScrolling() {
        // onStarted fires once per turn; finishScrolling re-arms it.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            listener.onStarted();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            listener.onFinished();
            isScrollingPerformed = false;
        }
    }
}

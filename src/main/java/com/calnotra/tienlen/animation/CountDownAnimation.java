package com.calnotra.tienlen.animation;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import unnamed.CountDownTickRunnable;

/**
 * Counts down on a TextView, one number a second with the given animation, then hides the view and
 * calls the listener once.
 */
public class CountDownAnimation {
    private final TextView countView;
    private Animation startAnimation;
    private int startCount;
    private int count;
    private CountDownListener listener;
    /**
     * new Handler() binds to the looper of the thread that builds this object, so the ticks run on
     * that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable tick = new CountDownTickRunnable(this);

    public interface CountDownListener {
        void onCountDownEnd(CountDownAnimation animation);
    }

    public CountDownAnimation(TextView countView, int startCount) {
        this.countView = countView;
        this.startCount = startCount;
    }

    /**
     * Posts one tick per number and a last one a second later that ends the count; a new start
     * drops the ticks still pending.
     */
    public void start() {
        // Without this, a second start would leave the first run's ticks posted, and both counts
        // would run at once.
        handler.removeCallbacks(tick);
        count = startCount;
        countView.setVisibility(View.VISIBLE);
        // This posts startCount + 1 ticks. For 3 they run at 0, 1, 2 and 3 s, and the last one
        // ends the count.
        for (int i = 0; i <= startCount; i++) {
            handler.postDelayed(tick, i * 1000L);
        }
    }

    public void setAnimation(Animation animation) {
        startAnimation = animation;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public static int getCount(CountDownAnimation animation) {
        return animation.count;
    }

    public static TextView getCountView(CountDownAnimation animation) {
        return animation.countView;
    }

    public static Animation getStartAnimation(CountDownAnimation animation) {
        return animation.startAnimation;
    }

    public static int decrementCount(CountDownAnimation animation) {
        // Returns count before the decrement: a count of 3 returns 3 and leaves 2.
        return animation.count--;
    }

    public static CountDownListener getListener(CountDownAnimation animation) {
        return animation.listener;
    }
}

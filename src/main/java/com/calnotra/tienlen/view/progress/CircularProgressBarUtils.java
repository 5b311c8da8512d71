package com.calnotra.tienlen.view.progress;

import android.animation.ValueAnimator;

/**
 * Helpers for the circular progress animators.
 */
public class CircularProgressBarUtils {

    /**
     * The animator's interpolated fraction, 0 to 1.
     */
    public static float getAnimatedFraction(ValueAnimator animator) {
        // Reads the fraction of the most recent frame, after the interpolator, not elapsed time.
        return animator.getAnimatedFraction();
    }
}

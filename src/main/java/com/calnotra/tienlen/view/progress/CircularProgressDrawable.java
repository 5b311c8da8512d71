/*
 * Draws one stroked, round-capped arc inside its bounds and animates it with four float animators,
 * each running from 0 to 1: an endlessly repeating rotation, an appearing sweep, a disappearing
 * sweep and a short end run. Their listeners sit outside the class and reach its private state
 * only through the static accessors, and the setters of rotation angle, sweep and end ratio each
 * request a redraw. draw() folds rotationAngle, rotationAngleOffset, currentSweepAngle,
 * modeAppearing and endRatio into one start angle and one sweep. start() and stop() both check
 * running, so a second call in a row does nothing.
 */
package com.calnotra.tienlen.view.progress;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.CircularProgressAngleUpdater;
import unnamed.CircularProgressArcUpdater;
import unnamed.CircularProgressColorCycleListener;
import unnamed.CircularProgressColorUpdater;
import unnamed.CircularProgressFadeUpdater;
import unnamed.CircularProgressLoopListener;
import unnamed.CircularProgressStopListener;

/**
 * An endless spinner: the arc turns while it grows from the minimum to the maximum sweep
 * (appearing) and shrinks back (disappearing), taking the next colour after each shrink.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    public interface OnEndListener {
        void onEnd(CircularProgressDrawable drawable);
    }

    private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();
    private final RectF arcBounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The constructor reads colors[0] as the first colour, so the array needs at least one entry;
     * the array itself is kept and handed out by getColors.
     */
    private final int[] colors;
    private final float minSweepAngle, maxSweepAngle;
    private final ValueAnimator rotationAnimator, appearingAnimator, disappearingAnimator, endAnimator;
    private OnEndListener onEndListener;
    private int colorIndex, currentColor;
    /**
     * An endRatio of 1 draws the whole sweep; rotationAngleOffset changes only through
     * prepareAppearing and prepareDisappearing.
     */
    private float rotationAngle, rotationAngleOffset, currentSweepAngle, endRatio = 1.0f;
    private boolean modeAppearing, firstSweepAnimation, running;

    public CircularProgressDrawable(int[] colors, float strokeWidth, float minSweepAngle, float maxSweepAngle) {
        this.colors = colors;
        this.currentColor = colors[0];
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(strokeWidth);

        // Only the rotation animator is set to repeat; the other three play once each time
        // something starts them.
        this.rotationAnimator = animator(2000, new LinearInterpolator());
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotationAnimator.addUpdateListener(new CircularProgressAngleUpdater(this));
        this.appearingAnimator = animator(600, new DecelerateInterpolator());
        this.appearingAnimator.addUpdateListener(new CircularProgressArcUpdater(this));
        this.appearingAnimator.addListener(new CircularProgressLoopListener(this));
        this.disappearingAnimator = animator(600, new DecelerateInterpolator());
        this.disappearingAnimator.addUpdateListener(new CircularProgressColorUpdater(this));
        this.disappearingAnimator.addListener(new CircularProgressColorCycleListener(this));
        this.endAnimator = animator(200, new LinearInterpolator());
        this.endAnimator.addUpdateListener(new CircularProgressFadeUpdater(this));
        this.endAnimator.addListener(new CircularProgressStopListener(this));
    }

    private static ValueAnimator animator(long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    @Override
    public void draw(Canvas canvas) {
        // Worked case: rotationAngle 100, offset 30 and sweep 50 give a start of 70 while
        // appearing; while disappearing, 310 is added, giving 380, which is drawn as 20 after the
        // modulo.
        float startAngle = this.rotationAngle - this.rotationAngleOffset;
        float sweepAngle = this.currentSweepAngle;
        if (!this.modeAppearing) {
            // Disappearing keeps the head still and moves the tail up to it.
            startAngle += 360 - sweepAngle;
        }
        // The end ratio shortens the arc from its tail while the end animator runs.
        startAngle += sweepAngle * (1.0f - this.endRatio);
        // With sweep 80 and endRatio 0.25, the start moves on by 60 and the sweep drops to 20, so
        // the head at start + 80 stays put.
        sweepAngle *= this.endRatio;
        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // inside getBounds().
        float inset = this.paint.getStrokeWidth() / 2;
        this.arcBounds.set(getBounds());
        this.arcBounds.inset(inset, inset);
        // The modulo keeps the start within one turn as the offset piles up; useCenter false draws
        // only the arc, not a wedge.
        canvas.drawArc(this.arcBounds, startAngle % 360, sweepAngle, false, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (this.running) {
            return;
        }
        this.running = true;
        this.firstSweepAnimation = true;
        // A previous end run may have left endRatio below 1; without this reset the restarted arc
        // would be drawn short.
        this.endRatio = 1.0f;
        this.paint.setColor(this.currentColor);
        // Only rotation and appearing are started; the disappearing and end animators are not
        // started here.
        this.rotationAnimator.start();
        this.appearingAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!this.running) {
            return;
        }
        this.running = false;
        this.rotationAnimator.cancel();
        this.appearingAnimator.cancel();
        this.disappearingAnimator.cancel();
        this.endAnimator.cancel();
        // draw() does not look at running, so this redraw shows the arc frozen at the angles the
        // cancelled animators left.
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    /**
     * The static setters and getters from here on are how code outside the class, such as the
     * listeners added in the constructor, reads and changes this drawable's private fields.
     */
    public static void setRotationAngle(CircularProgressDrawable drawable, float angle) {
        drawable.rotationAngle = angle;
        drawable.invalidateSelf();
    }

    public static void setCurrentSweepAngle(CircularProgressDrawable drawable, float angle) {
        drawable.currentSweepAngle = angle;
        drawable.invalidateSelf();
    }

    public static void setEndRatio(CircularProgressDrawable drawable, float ratio) {
        drawable.endRatio = ratio;
        drawable.invalidateSelf();
    }

    public static float getMinSweepAngle(CircularProgressDrawable drawable) {
        return drawable.minSweepAngle;
    }

    public static float getMaxSweepAngle(CircularProgressDrawable drawable) {
        return drawable.maxSweepAngle;
    }

    public static boolean isFirstSweepAnimation(CircularProgressDrawable drawable) {
        return drawable.firstSweepAnimation;
    }

    public static void setFirstSweepAnimation(CircularProgressDrawable drawable, boolean first) {
        drawable.firstSweepAnimation = first;
    }

    public static void setModeAppearing(CircularProgressDrawable drawable, boolean appearing) {
        drawable.modeAppearing = appearing;
    }

    /**
     * Turns the offset by the minimum sweep so the growing arc starts where the shrunk one ended.
     */
    public static void prepareAppearing(CircularProgressDrawable drawable) {
        drawable.modeAppearing = true;
        // Worked case: after disappearing with rotation R, offset O and sweep equal to min, the
        // arc runs from R - O - min to R - O. Adding min to O and drawing in appearing mode gives
        // the same arc, which then grows at its head.
        drawable.rotationAngleOffset += drawable.minSweepAngle;
    }

    /**
     * Turns the offset so the shrinking arc keeps the head where the grown one ended.
     */
    public static void prepareDisappearing(CircularProgressDrawable drawable) {
        drawable.modeAppearing = false;
        // Worked case: appearing ends with start R - O and sweep max, so the head is at R - O +
        // max. After adding 360 - max to O, the disappearing draw starts at R - O + max - sweep.
        // That is the same arc at sweep max, and the head stays put as the sweep shrinks.
        drawable.rotationAngleOffset += 360 - drawable.maxSweepAngle;
    }

    public static int getColorIndex(CircularProgressDrawable drawable) {
        return drawable.colorIndex;
    }

    public static void setColorIndex(CircularProgressDrawable drawable, int index) {
        drawable.colorIndex = index;
    }

    public static int[] getColors(CircularProgressDrawable drawable) {
        return drawable.colors;
    }

    public static int getCurrentColor(CircularProgressDrawable drawable) {
        return drawable.currentColor;
    }

    public static void setCurrentColor(CircularProgressDrawable drawable, int color) {
        drawable.currentColor = color;
    }

    public static Paint getPaint(CircularProgressDrawable drawable) {
        return drawable.paint;
    }

    public static ArgbEvaluator getColorEvaluator() {
        return COLOR_EVALUATOR;
    }

    public static ValueAnimator getAppearingAnimator(CircularProgressDrawable drawable) {
        return drawable.appearingAnimator;
    }

    public static ValueAnimator getDisappearingAnimator(CircularProgressDrawable drawable) {
        return drawable.disappearingAnimator;
    }

    public static ValueAnimator getEndAnimator(CircularProgressDrawable drawable) {
        return drawable.endAnimator;
    }

    public static OnEndListener getOnEndListener(CircularProgressDrawable drawable) {
        return drawable.onEndListener;
    }
}

/*
 * On each frame, this shrinks the sweep angle from max to min. Near the end of the run it also
 * blends the paint color from the current color toward the next one in the palette.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.tienlen.view.progress.CircularProgressBarUtils;
import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable drawable;

    public CircularProgressColorUpdater(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float factor = CircularProgressBarUtils.getAnimatedFraction(animation);

        // This mirrors the growing sweep. With max 300, min 20 and fraction 0.5, the angle is 300
        // - 0.5 * 280 = 160.
        float endAngle = CircularProgressDrawable.getMaxSweepAngle(this.drawable) - factor * (CircularProgressDrawable.getMaxSweepAngle(this.drawable) - CircularProgressDrawable.getMinSweepAngle(this.drawable));

        CircularProgressDrawable.setCurrentSweepAngle(this.drawable, endAngle);

        long animatedTime = animation.getDuration();
        long time = animation.getCurrentPlayTime();
        // This fraction comes from raw play time over duration, not from CircularProgressBarUtils.
        // The color blend therefore follows elapsed time, while the sweep follows
        // getAnimatedFraction.
        float animatedFraction = (float) time / animatedTime;

        // blend towards the next color during the last 30% of the animation
        if (CircularProgressDrawable.getColors(this.drawable).length > 1 && animatedFraction > (1.0f - 0.3f)) {
            int startColor = CircularProgressDrawable.getCurrentColor(this.drawable);

            int endColor = CircularProgressDrawable.getColors(this.drawable)[(CircularProgressDrawable.getColorIndex(this.drawable) + 1) % CircularProgressDrawable.getColors(this.drawable).length];

            // This maps 0.7..1.0 onto 0..1. At 0.85 the factor is (0.85 - 0.7) / 0.3 = 0.5,
            // halfway between the two colors.
            float colorTransitionFactor = (animatedFraction - (1.0f - 0.3f)) / 0.3f;
            int updatedColor = (Integer) CircularProgressDrawable.getColorEvaluator().evaluate(colorTransitionFactor, startColor, endColor);

            // Only the paint changes, and the stored current color and index stay as they are, so
            // startColor is the same on every frame. With a single color the blend is skipped.
            CircularProgressDrawable.getPaint(this.drawable).setColor(updatedColor);
        }
    }
}

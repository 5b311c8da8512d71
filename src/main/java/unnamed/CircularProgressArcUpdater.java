/*
 * On each frame, this sets the drawable's current sweep angle from the animated fraction. The
 * range depends on whether this is the first sweep.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.tienlen.view.progress.CircularProgressBarUtils;
import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressArcUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable drawable;

    public CircularProgressArcUpdater(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float factor = CircularProgressBarUtils.getAnimatedFraction(animation);

        float endAngle;

        // The first sweep grows from 0 to max, and later sweeps grow from min to max. With min 20,
        // max 300 and fraction 0.5, the first sweep gives 150 and later ones give 20 + 0.5 * 280 =
        // 160.
        if (CircularProgressDrawable.isFirstSweepAnimation(this.drawable)) {
            endAngle = factor * CircularProgressDrawable.getMaxSweepAngle(this.drawable);
        } else {
            endAngle = CircularProgressDrawable.getMinSweepAngle(this.drawable) + factor * (CircularProgressDrawable.getMaxSweepAngle(this.drawable) - CircularProgressDrawable.getMinSweepAngle(this.drawable));
        }

        CircularProgressDrawable.setCurrentSweepAngle(this.drawable, endAngle);
    }
}

/*
 * On each frame, this sets the drawable's end ratio to one minus the animated fraction, so the
 * ratio falls as the animation runs. A fraction of 0.25 gives 0.75, and 1 gives 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.tienlen.view.progress.CircularProgressBarUtils;
import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressFadeUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable drawable;

    public CircularProgressFadeUpdater(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = 1.0f - CircularProgressBarUtils.getAnimatedFraction(animation);
        CircularProgressDrawable.setEndRatio(this.drawable, value);
    }
}

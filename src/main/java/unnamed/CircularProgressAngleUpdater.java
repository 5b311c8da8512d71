/*
 * On each animator frame, this turns the animated fraction into a full-turn rotation angle on the
 * circular progress drawable. A fraction of 0.25 gives 90 degrees, and 1.0 gives 360.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.tienlen.view.progress.CircularProgressBarUtils;
import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressAngleUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable drawable;

    public CircularProgressAngleUpdater(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float factor = CircularProgressBarUtils.getAnimatedFraction(animation);
        CircularProgressDrawable.setRotationAngle(this.drawable, factor * 360.0F);
    }
}

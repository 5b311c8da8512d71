/*
 * When the animator finishes without being cancelled, this moves the drawable to its next color
 * and starts its appearing animator. A flag set in onAnimationCancel and cleared in
 * onAnimationStart tells a real finish apart from a cancel.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressColorCycleListener implements Animator.AnimatorListener {
    final CircularProgressDrawable drawable;
    boolean cancelled;

    public CircularProgressColorCycleListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is reset on each start, so a cancel from an earlier run does not suppress this
        // run's end.
        this.cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            CircularProgressDrawable.prepareAppearing(this.drawable);
            // The index wraps around, so with 3 colors index 2 becomes 0. The colors array must
            // not be empty, or the modulo throws.
            CircularProgressDrawable.setColorIndex(this.drawable, (CircularProgressDrawable.getColorIndex(this.drawable) + 1) % CircularProgressDrawable.getColors(this.drawable).length);
            CircularProgressDrawable.setCurrentColor(this.drawable, CircularProgressDrawable.getColors(this.drawable)[CircularProgressDrawable.getColorIndex(this.drawable)]);
            // The paint takes the new color before the appearing animator starts, so its first
            // frame already uses that color.
            CircularProgressDrawable.getPaint(this.drawable).setColor(CircularProgressDrawable.getCurrentColor(this.drawable));
            CircularProgressDrawable.getAppearingAnimator(this.drawable).start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd right after onAnimationCancel, so this flag is what keeps
        // the end handler from acting on a cancel.
        this.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * Finishes a stop. When the animator ends, the drawable's end ratio goes to 0, and the drawable is
 * stopped only if the run was not cancelled.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressStopListener implements Animator.AnimatorListener {
    private boolean cancelled;
    final CircularProgressDrawable drawable;

    public CircularProgressStopListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs before the cancel check, so the end ratio is zeroed even on a cancel.
        CircularProgressDrawable.setEndRatio(this.drawable, 0.0f);

        if (!this.cancelled) {
            // This is skipped after a cancel, because Android calls onAnimationEnd after
            // onAnimationCancel.
            this.drawable.stop();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

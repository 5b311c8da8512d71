/*
 * Moves the drawable from its appearing phase into its disappearing phase. Starting marks
 * appearing mode. An end that is not cancelled clears the first-sweep flag, prepares disappearing
 * and starts the disappearing animator.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressLoopListener implements Animator.AnimatorListener {
    final CircularProgressDrawable drawable;
    boolean cancelled;

    public CircularProgressLoopListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
        this.cancelled = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.cancelled = false;
        // This is set on every start, including restarts, alongside the cancel reset, so an
        // earlier cancel does not carry over.
        CircularProgressDrawable.setModeAppearing(this.drawable, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            // From here on isFirstSweepAnimation reads false, so CircularProgressArcUpdater takes
            // its min-to-max path.
            CircularProgressDrawable.setFirstSweepAnimation(this.drawable, false);
            CircularProgressDrawable.prepareDisappearing(this.drawable);
            CircularProgressDrawable.getDisappearingAnimator(this.drawable).start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android follows onAnimationCancel with onAnimationEnd, and this flag keeps that end from
        // starting the disappearing phase.
        this.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

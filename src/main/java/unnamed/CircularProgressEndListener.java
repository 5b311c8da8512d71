/*
 * Passes the end of the drawable's end animator on to the drawable's optional OnEnd listener,
 * handing it the drawable.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.tienlen.view.progress.CircularProgressDrawable;

public class CircularProgressEndListener implements Animator.AnimatorListener {
    final CircularProgressDrawable drawable;

    public CircularProgressEndListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing itself first makes this a one-shot relay. A later run of the end animator won't
        // call onEnd again unless this listener is added back.
        CircularProgressDrawable.getEndAnimator(this.drawable).removeListener(this);

        // There is no cancel check here, and Android ends a cancelled animator, so onEnd also
        // fires after a cancel whenever a listener is set.
        if (CircularProgressDrawable.getOnEndListener(this.drawable) != null) {
            CircularProgressDrawable.getOnEndListener(this.drawable).onEnd(this.drawable);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

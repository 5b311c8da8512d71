package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Restarts the money blink set each time it ends, so the blink loops.
 */
public class MoneyBlinkListener extends AnimatorListenerAdapter {
    final AnimatorSet animSet;

    public MoneyBlinkListener(AnimatorSet animSet) {
        this.animSet = animSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Restarting from the end callback loops the blink; onAnimationEnd fires after cancel as
        // well as after a normal finish.
        this.animSet.start();
    }
}

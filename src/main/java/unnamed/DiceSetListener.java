/*
 * Chains two animations on the dice view: when the animation this listener watches ends, it starts
 * the stored translation, so the two play one after the other.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.calnotra.tienlen.animation.AnimationManager;

/**
 * When the dice pulse ends, starts the translation on the dice.
 */
public class DiceSetListener implements Animation.AnimationListener {
    final AnimationManager manager;
    final ImageView dice;
    final TranslateAnimation translate;

    public DiceSetListener(AnimationManager manager, ImageView dice, TranslateAnimation translate) {
        this.manager = manager;
        this.dice = dice;
        this.translate = translate;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // startAnimation replaces whatever animation the view is running with the translation.
        this.dice.startAnimation(this.translate);
    }
}

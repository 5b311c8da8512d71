/*
 * Animation listener whose only action is to hide the given dice layout once the animation it
 * watches ends; its start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.animation.AnimationManager;

/**
 * When the dice translation ends, hides the dice layout.
 */
public class DiceRollListener implements Animation.AnimationListener {
    final AnimationManager manager;
    final RelativeLayout parent;

    public DiceRollListener(AnimationManager manager, RelativeLayout parent) {
        this.manager = manager;
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the layout's space in its parent.
        this.parent.setVisibility(View.GONE);
    }
}

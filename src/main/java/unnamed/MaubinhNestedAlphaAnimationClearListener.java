/*
 * Matches the other alpha-clear listener: at the end of an alpha animation it stores null as the
 * card view's animation. The ResultHandler passed in is kept in a field alongside the view.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.calnotra.tienlen.view.MaubinhCardsView;

public class MaubinhNestedAlphaAnimationClearListener implements Animation.AnimationListener {
    final MaubinhCardsView cardsView;
    final MaubinhCardsView.ResultHandler handler;

    public MaubinhNestedAlphaAnimationClearListener(MaubinhCardsView.ResultHandler handler, MaubinhCardsView cardsView) {
        this.handler = handler;
        this.cardsView = cardsView;
    }

    public void onAnimationEnd(Animation animation) {
        // Nothing else is reset, and start and repeat events are ignored.
        MaubinhCardsView.storeAnimation(this.cardsView, (AlphaAnimation) null);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

/*
 * At the end of an alpha animation, this stores null as the card view's animation, so the view no
 * longer holds the finished one. Start and repeat are ignored.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.calnotra.tienlen.view.MaubinhCardsView;

public class MaubinhAlphaAnimationClearListener implements Animation.AnimationListener {
    final MaubinhCardsView cardsView;

    public MaubinhAlphaAnimationClearListener(MaubinhCardsView cardsView) {
        this.cardsView = cardsView;
    }

    public void onAnimationEnd(Animation animation) {
        // The cast gives null the static type AlphaAnimation, which decides which storeAnimation
        // signature the call binds to.
        MaubinhCardsView.storeAnimation(this.cardsView, (AlphaAnimation) null);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

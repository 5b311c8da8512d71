/*
 * Finishes a card flip. When the from-middle animation ends, the card's reference to it is set to
 * null and the animation is cleared from the view.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.tienlen.view.threecard.ThreeCard;

public class ThreeCardFlipEndListener implements Animation.AnimationListener {
    final ThreeCard card;

    public ThreeCardFlipEndListener(ThreeCard card) {
        this.card = card;
    }

    public void onAnimationEnd(Animation animation) {
        ThreeCard.setFromMiddleAnimation(this.card, null);
        this.card.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

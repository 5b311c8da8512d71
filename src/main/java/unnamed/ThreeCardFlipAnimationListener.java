/*
 * Handles the midpoint of a card flip. When the to-middle animation ends, the from-middle
 * animation starts and the card background switches to the drawable for its card id.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.tienlen.view.threecard.ThreeCard;

public class ThreeCardFlipAnimationListener implements Animation.AnimationListener {
    final ThreeCard card;

    public ThreeCardFlipAnimationListener(ThreeCard card) {
        this.card = card;
    }

    public void onAnimationEnd(Animation animation) {
        this.card.clearAnimation();
        this.card.setAnimation(ThreeCard.getFromMiddleAnimation(this.card));
        this.card.startAnimation(ThreeCard.getFromMiddleAnimation(this.card));
        // The face is swapped here, between the two halves of the flip. getCardId must be a valid
        // index into getCardIds.
        this.card.setBackgroundResource(ThreeCard.getCardIds(this.card)[ThreeCard.getCardId(this.card)]);
        // The finished to-middle animation is dropped, while the from-middle one stays referenced
        // until it ends.
        ThreeCard.setToMiddleAnimation(this.card, null);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

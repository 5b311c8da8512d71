/*
 * A click flips the card back only when it is currently flipped and canFlip is true. After the
 * flip, the flipped flag is cleared, so further clicks do nothing until something sets it again.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.view.threecard.ThreeCard;

public class ThreeCardClickListener implements View.OnClickListener {
    final ThreeCard card;
    final boolean canFlip;

    public ThreeCardClickListener(ThreeCard card, boolean canFlip) {
        this.card = card;
        this.canFlip = canFlip;
    }

    public void onClick(View v) {
        if (ThreeCard.isFlipped(this.card) && this.canFlip) {
            this.card.flipCard();
            ThreeCard.setFlipped(this.card, false);
        }
    }
}

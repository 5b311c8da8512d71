package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationCard;
import com.calnotra.tienlen.view.CardView;

/**
 * Ends one played card's flight (to the dropped group, or to its new place in the player's hand):
 * shows the real card and hides the moving copy.
 */
public class PlayedCardListener implements Animation.AnimationListener {
	final AnimationCard animation;
	final View card;
	final View view;
	final boolean last;

	public PlayedCardListener(AnimationCard animation, View card, View view, boolean last) {
		this.animation = animation;
		this.card = card;
		this.view = view;
		this.last = last;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The moving copy goes before the real card appears, so both never show at once.
		view.setVisibility(View.GONE);
		card.setVisibility(View.VISIBLE);
		// Only the listener made with last set resets the hand and calls endCard, so that happens
		// once per play.
		if (last) {
			// The hand has settled: its hidden copy takes the new order, so the next play starts
			// its cards from where they are now.
			this.animation.otherCards.setCardVector(this.animation.myCards.getCardID());
			for (CardView other : this.animation.otherCards.getCards())
				other.setVisibility(View.INVISIBLE);
			this.animation.endCardListener.endCard(false);
		}
	}
}

package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationCard;

/**
 * Ends one dealt card's flight: hides the moving card back and, for the player's own seat (6),
 * shows the real card it flew to.
 */
public class DealAnimationListener implements Animation.AnimationListener {
	final AnimationCard animation;
	final int pos;
	final View card;
	final View view;
	final int index;

	public DealAnimationListener(AnimationCard animation, int pos, View card, View view, int index) {
		this.animation = animation;
		this.pos = pos;
		this.card = card;
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The moving copy is hidden with INVISIBLE, so it keeps its layout space.
		view.setVisibility(View.INVISIBLE);
		// Only seat 6 turns its real card visible; other seats show nothing new.
		if (pos == 6)
			card.setVisibility(View.VISIBLE);
		// The deck in the centre goes once the last round of cards is under way.
		if (index + 1 == this.animation.myCards.getCards().size())
			this.animation.cardBack.setVisibility(View.INVISIBLE);
	}
}

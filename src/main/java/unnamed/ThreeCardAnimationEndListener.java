/*
 * Ends one card animation in the three-card game. It shows the real card and hides the moving
 * view. After the final card of the final group it also hides the back-card view, then clears the
 * current animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationThreeCard;
import com.calnotra.tienlen.view.threecard.ThreeCard;

public class ThreeCardAnimationEndListener implements Animation.AnimationListener {
	final AnimationThreeCard animation;
	final ThreeCard card;
	final View view;
	final int cardIndex;
	final int userIndex;

	public ThreeCardAnimationEndListener(AnimationThreeCard animation, ThreeCard card, View view, int cardIndex, int userIndex) {
		this.animation = animation;
		this.card = card;
		this.view = view;
		this.cardIndex = cardIndex;
		this.userIndex = userIndex;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		card.setVisibility(View.VISIBLE);
		view.setVisibility(View.INVISIBLE);
		// Both indices are zero-based. With 3 cards in the player's group and 4 groups, this fires
		// only at cardIndex 2 and userIndex 3.
		if (cardIndex + 1 == AnimationThreeCard.getMyCardGroup(this.animation).getCards().size() && userIndex + 1 == AnimationThreeCard.getCardGroups(this.animation).length)
			AnimationThreeCard.getBackCardView(this.animation).setVisibility(View.INVISIBLE);
		AnimationThreeCard.setCurrentAnimation(this.animation, null);
	}
}

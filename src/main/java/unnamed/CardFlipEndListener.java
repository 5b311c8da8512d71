/*
 * Ends one card animation. Unless index is 6 it shows the stored view, then hides the moving card.
 * Once the last card of the hand is reached it also hides the shared back-card view, and clearing
 * the current animation frees AnimationMauBinh for the next one.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationMauBinh;
import com.calnotra.tienlen.view.CardMB;

public class CardFlipEndListener implements Animation.AnimationListener {
	final AnimationMauBinh animation;
	final View view;
	final CardMB card;
	final int position;
	final int index;

	public CardFlipEndListener(AnimationMauBinh animation, int index, View view, CardMB card, int position) {
		this.animation = animation;
		this.index = index;
		this.view = view;
		this.card = card;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (index != 6)
			view.setVisibility(View.VISIBLE);
		card.setVisibility(View.INVISIBLE);
		// position is zero-based, so with a hand of n cards this fires at position n-1.
		if (position + 1 == AnimationMauBinh.getMyCardsView(this.animation).getCards().size())
			AnimationMauBinh.getBackCardView(this.animation).setVisibility(View.INVISIBLE);
		AnimationMauBinh.setCurrentAnimation(this.animation, null);
	}
}

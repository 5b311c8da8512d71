package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationCard;

/**
 * Ends the slide of a dragged card back to its place: hides the floating card and shows the real
 * one again.
 */
public class ViewSlideListener implements Animation.AnimationListener {
	final AnimationCard animation;
	final View view;

	public ViewSlideListener(AnimationCard animation, View view) {
		this.animation = animation;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.INVISIBLE);
		// selectedIndex must still point at the dragged card in myCards, or a different card is
		// shown again.
		this.animation.myCards.getCards().get(this.animation.selectedIndex).setVisibility(View.VISIBLE);
		// Cleared last, only after the real card is visible again.
		this.animation.active = false;
	}
}

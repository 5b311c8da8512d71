package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationCard;

/**
 * Ends a dragged card's flight to another slot of the hand: hides the moving copy and moves the
 * card from fromPos to toPos with GroupCards.switchCard, keeping its focus (1) or not (0).
 */
public class CardMoveListener implements Animation.AnimationListener {
	final AnimationCard animation;
	final View view;
	final int fromPos;
	final int toPos;
	/**
	 * 1 keeps the card's focus; any other value drops it.
	 */
	final int focus;

	public CardMoveListener(AnimationCard animation, View view, int fromPos, int toPos, int focus) {
		this.animation = animation;
		this.view = view;
		this.fromPos = fromPos;
		this.toPos = toPos;
		this.focus = focus;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		// Focus stays with the views while the card ids shift, so the lifted slot drops its own.
		this.animation.myCards.getCards().get(fromPos).setFocus(false);
		this.animation.myCards.switchCard(fromPos, toPos, focus == 1);
		// The source slot was hidden when the drag began; it shows again only after the switch.
		this.animation.myCards.getCards().get(fromPos).setVisibility(View.VISIBLE);
		// DragTouchListener starts no drag while active is true, so this clearing allows the next
		// one.
		this.animation.active = false;
	}
}

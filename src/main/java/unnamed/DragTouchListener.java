package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.animation.AnimationCard;
import com.calnotra.tienlen.utils.Cards;
import com.calnotra.tienlen.view.CardView;

/**
 * Drag to rearrange the player's hand: past 10 px a card lifts into the floating card view and
 * follows the finger; on release it flies to the card under the finger (CardMoveListener moves it
 * there) or slides back. A touch that never moves that far is left to the card's click listener,
 * so a tap still selects the card.
 */
public class DragTouchListener implements View.OnTouchListener {
	final AnimationCard animation;

	public DragTouchListener(AnimationCard animation) {
		this.animation = animation;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only card views (ids 0..51) are dragged.
		if (v.getId() >= 52 || v.getId() < 0)
			return false;
		CardView card = (CardView) v;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animation.cardBack.getLayoutParams();
		int[] location = new int[2];
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				animation.dragStartX = event.getRawX();
				animation.dragStartY = event.getRawY();
				// Returning false on down lets the view's own touch handling run, so a tap still
				// becomes a click.
				return false;
			case MotionEvent.ACTION_MOVE:
				if (!animation.dragging) {
					float dx = event.getRawX() - animation.dragStartX;
					float dy = event.getRawY() - animation.dragStartY;
					// active blocks a drag while a card flight runs. Example: dx 6 and dy 8 give
					// exactly 10, which is still no drag.
					if (animation.active || Math.sqrt(dx * dx + dy * dy) <= 10)
						return false;
					animation.dragging = true;
					animation.selectedIndex = card.getStt();
					v.getLocationInWindow(location);
					// The offset keeps the grab point under the finger while the floating card
					// follows.
					animation.offsetX = animation.dragStartX - location[0];
					animation.offsetY = animation.dragStartY - location[1];
					// Other raised cards are lowered: a move shifts card ids along the row, not focus.
					for (CardView other : animation.myCards.getCards()) {
						if (other != v && other.isFocus())
							animation.myCards.setFocus(other.getCardId());
					}
					// The floating card takes the dragged card's size before it is shown.
					params.width = v.getWidth();
					params.height = v.getHeight();
					animation.cardBack.setBackgroundResource(Cards.cards[card.getCardId()]);
					animation.cardBack.setVisibility(View.VISIBLE);
					v.setVisibility(View.INVISIBLE);
				}
				params.leftMargin = (int) (event.getRawX() - animation.offsetX);
				params.topMargin = (int) (event.getRawY() - animation.offsetY);
				animation.cardBack.setLayoutParams(params);
				// Returning true keeps the rest of the moves with this listener.
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!animation.dragging)
					return false;
				animation.dragging = false;
				// active is set before any flight, so no new drag can begin until CardMoveListener
				// clears it.
				animation.active = true;
				int index = animation.findCardAt(animation.myCards, event.getRawX(), event.getRawY());
				// A drop on no card, or on the card's own slot, slides back instead of moving.
				if (index != -1 && index != animation.selectedIndex) {
					animation.cardBack.setVisibility(View.INVISIBLE);
					animation.myCards.getCards().get(index).getLocationInWindow(location);
					animation.animateCardMove(params.leftMargin, params.topMargin, location[0], location[1],
							card.getCardId(), animation.selectedIndex, index, card.isFocus() ? 1 : 0);
				} else {
					// Slides the floating card back over the card's own place.
					v.getLocationInWindow(location);
					animation.animateViewTo(0, 0, location[0] - params.leftMargin, location[1] - params.topMargin,
							animation.cardBack);
				}
				return true;
		}
		return false;
	}
}

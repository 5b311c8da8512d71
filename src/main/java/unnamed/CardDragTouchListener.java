/*
 * Lets the player reorder the hand by dragging one card onto another. A press records the start
 * point. A move of more than 10 pixels starts a drag: a floating copy follows the finger and
 * focuses the card beneath it. A release over a different card swaps the two card ids and animates
 * both images into place, and any other release animates the copy back. All drag state lives on
 * the AnimationMauBinh instance, so later actions read what earlier ones stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.animation.AnimationMauBinh;
import com.calnotra.tienlen.utils.Cards;
import com.calnotra.tienlen.view.CardMB;

public class CardDragTouchListener implements View.OnTouchListener {
	final AnimationMauBinh animation;

	public CardDragTouchListener(AnimationMauBinh animation) {
		this.animation = animation;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only card views with ids 0 to 51 are handled; others return false, so the view's own
		// touch handling still runs.
		if (v.getId() >= 52 || v.getId() < 0) {
			return false;
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) AnimationMauBinh.getBackCardView(this.animation).getLayoutParams();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				AnimationMauBinh.setDragStartX(this.animation, event.getRawX());
				AnimationMauBinh.setDragStartY(this.animation, event.getRawY());
				break;

			case MotionEvent.ACTION_MOVE:
				float x = event.getRawX();
				float y = event.getRawY();
				// Straight-line distance from the press point. From (100,200) to (106,208) it is
				// exactly 10, which does not start a drag, while (107,208) gives about 10.6, which
				// does.
				float space = (float) Math.sqrt((x - AnimationMauBinh.getDragStartX(this.animation)) * (x - AnimationMauBinh.getDragStartX(this.animation)) + (y - AnimationMauBinh.getDragStartY(this.animation)) * (y - AnimationMauBinh.getDragStartY(this.animation)));
				if (AnimationMauBinh.isAnimating(this.animation)) {
					// Puts the floating card with its bottom edge at the finger and centred
					// horizontally; a finger at (300,900) with an 80x120 card gives top 780 and
					// left 260.
					params.topMargin = (int) event.getRawY() - v.getHeight();
					params.leftMargin = (int) event.getRawX() - v.getWidth() / 2;
					AnimationMauBinh.getBackCardView(this.animation).setLayoutParams(params);
					// hitTestCard gives -1 when no hand card is under the point; the dragged
					// card's own index never gains focus.
					int index = AnimationMauBinh.hitTestCard(this.animation, AnimationMauBinh.getMyCardsView(this.animation), x, y);
					if (index != -1 && index != AnimationMauBinh.getLastIndex(this.animation)) {
						if (!AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).isFocus()) {
							AnimationMauBinh.getMyCardsView(this.animation).setFocus(AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).getCardId());
						}
					}
					// Clears focus from every other card so at most the hovered one stays focused, and
					// from all cards when the finger is over none; setFocus is used as a toggle here.
					for (int i = AnimationMauBinh.getMyCardsView(this.animation).getCards().size() - 1; i >= 0; i--) {
						if (AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).isFocus() && i != index) {
							AnimationMauBinh.getMyCardsView(this.animation).setFocus(AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).getCardId());
						}
					}
				} else {
					if (space > 10.0F) {
						AnimationMauBinh.setAnimating(this.animation, true);

						// Setting the flag above sends later MOVEs into the dragging branch; the
						// card's stt becomes the source index and its window position the rollback
						// target.
						AnimationMauBinh.setLastIndex(this.animation, ((CardMB) v).getStt());
						int[] position = new int[2];
						v.getLocationInWindow(position);
						int vx = position[0];
						int vy = position[1];
						AnimationMauBinh.setLastX(this.animation, vx);
						AnimationMauBinh.setLastY(this.animation, vy);

						// Sizes and places the floating copy exactly over the source card before
						// it starts following the finger.
						params.height = v.getHeight();
						params.width = v.getWidth();
						params.topMargin = vy;
						params.leftMargin = vx;
						AnimationMauBinh.getBackCardView(this.animation).setLayoutParams(params);
						AnimationMauBinh.getBackCardView(this.animation).setVisibility(View.VISIBLE);
						AnimationMauBinh.getBackCardView(this.animation).setBackgroundResource(Cards.cards_mb[((CardMB) v).getCardId()]);
						AnimationMauBinh.getLeftBackView(this.animation).setBackgroundResource(Cards.cards_mb[((CardMB) v).getCardId()]);
						// Clears any focus left over from before the drag.
						for (int i = 0; i < AnimationMauBinh.getMyCardsView(this.animation).getCards().size(); i++) {
							if (AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).isFocus()) {
								AnimationMauBinh.getMyCardsView(this.animation).setFocus(AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).getCardId());
							}
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (AnimationMauBinh.isAnimating(this.animation)) {
					AnimationMauBinh.setAnimating(this.animation, false);
					params.topMargin = (int) event.getRawY() - v.getHeight();
					params.leftMargin = (int) event.getRawX() - v.getWidth() / 2;
					AnimationMauBinh.getBackCardView(this.animation).setLayoutParams(params);
					// The two helper views take over the animations, so the floating copy is
					// hidden.
					AnimationMauBinh.getLeftBackView(this.animation).setVisibility(View.VISIBLE);
					AnimationMauBinh.getRightBackView(this.animation).setVisibility(View.VISIBLE);
					AnimationMauBinh.getBackCardView(this.animation).setVisibility(View.INVISIBLE);
					int index = AnimationMauBinh.hitTestCard(this.animation, AnimationMauBinh.getMyCardsView(this.animation), event.getRawX(), event.getRawY());

					if (index != -1 && AnimationMauBinh.getLastIndex(this.animation) != index) {
						/**
						 * Đổi vị trí quân bài
						 */
						int cardId1 = AnimationMauBinh.getMyCardsView(this.animation).getCards().get(AnimationMauBinh.getLastIndex(this.animation)).getCardId();
						// Both ids are read before either card changes, so the swap below uses the
						// original ids.
						int cardId2 = AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).getCardId();
						for (int i = 0; i < AnimationMauBinh.getMyCardsView(this.animation).getCards().size(); i++) {
							if (AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).isFocus()) {
								AnimationMauBinh.getMyCardsView(this.animation).setFocus(AnimationMauBinh.getMyCardsView(this.animation).getCards().get(i).getCardId());
							}
						}

						int[] position = new int[2];
						AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).getLocationInWindow(position);
						int vx = position[0];
						int vy = position[1];

						// Images are set before setCardId runs: the left view shows the target's
						// old card and the right view shows the source card.
						AnimationMauBinh.getLeftBackView(this.animation).setBackgroundResource(Cards.cards_mb[AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).getCardId()]);
						AnimationMauBinh.getRightBackView(this.animation).setBackgroundResource(Cards.cards_mb[AnimationMauBinh.getMyCardsView(this.animation).getCards().get(AnimationMauBinh.getLastIndex(this.animation)).getCardId()]);
						AnimationMauBinh.getMyCardsView(this.animation).getCards().get(AnimationMauBinh.getLastIndex(this.animation)).getLocationInWindow(position);

						int orgX = position[0];
						int orgY = position[1];
						// Both real cards stay hidden until their animations land, though their
						// ids are already exchanged.
						AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).setVisibility(View.INVISIBLE);
						AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index).setCardId(cardId1);
						((CardMB) v).setCardId(cardId2);
						v.setVisibility(View.INVISIBLE);

						// The source image travels from the drop point to the target slot, and the
						// target's old image travels from that slot to the source's window
						// position.
						AnimationMauBinh.runCardMove(this.animation, params.leftMargin, params.topMargin, vx, vy, AnimationMauBinh.getRightBackView(this.animation), AnimationMauBinh.getMyCardsView(this.animation).getCards().get(index));
						AnimationMauBinh.runCardMove(this.animation, vx, vy, orgX, orgY, AnimationMauBinh.getLeftBackView(this.animation), AnimationMauBinh.getMyCardsView(this.animation).getCards().get(AnimationMauBinh.getLastIndex(this.animation)));
					} else {
						// Rollback lại quân bài
						AnimationMauBinh.getRightBackView(this.animation).setVisibility(View.GONE);
						// Animates the floating image from the drop point back to the origin
						// recorded when the drag began, ending on the source view.
						AnimationMauBinh.runCardMove(this.animation, params.leftMargin, params.topMargin, AnimationMauBinh.getLastX(this.animation), AnimationMauBinh.getLastY(this.animation), AnimationMauBinh.getLeftBackView(this.animation), v);
					}
					// A finished drag consumes the event; every other path returns false.
					return true;
				}
				// Not dragging: record the touch point like ACTION_DOWN
				AnimationMauBinh.setDragStartX(this.animation, event.getRawX());
				AnimationMauBinh.setDragStartY(this.animation, event.getRawY());
				break;
			default:
				return false;
		}
		return false;
	}
}

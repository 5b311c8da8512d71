/*
 * Animates the dealing of a Mau Binh hand and the card swaps done by dragging, over an Android
 * RelativeLayout. setMyCards loads the card views and hides them. startDealing centers the
 * card-back view and starts a CardDealThread. SHARE_CARD messages arrive at the handler on the
 * thread that built this object. The handler works out a start point at the center and an end
 * point by seat, then calls animateCardDeal, which adds a temporary card back and slides it.
 * Listener and thread classes get this instance and use the static accessors to reach its private
 * views, handler, drag state and animating flag.
 */
package com.calnotra.tienlen.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.interfaces.DefinePlayer;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.view.CardMB;
import com.calnotra.tienlen.view.CardsView;
import com.calnotra.tienlen.view.MaubinhCardsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Vector;

import unnamed.CardDealThread;
import unnamed.CardDragTouchListener;
import unnamed.CardFlipEndListener;
import unnamed.SwapAnimationEndListener;

public class AnimationMauBinh implements DefinePlayer {
	/**
	 * The hand that is dealt and hit-tested. Its card at the dealt index is what every SHARE_CARD
	 * animation sizes itself from.
	 */
	private final MaubinhCardsView myCardsView;
	/**
	 * Receives the same card vector as myCardsView, but setMyCards hides it and every one of its
	 * cards.
	 */
	private final MaubinhCardsView otherCardsView;
	private final Context context;
	private final RelativeLayout container;
	private final View backCardView;
	private final View leftBackView;

	private final EndCardListener endCardListener;
	private final View rightBackView;
	
	/**
	 * Temporary card-back views added during a deal, kept so that the next startDealing can remove
	 * them from the container.
	 */
	private final ArrayList<View> animatedCards = new ArrayList<>();
	/**
	 * Read and written only through the static isAnimating and setAnimating accessors.
	 */
	private boolean isAnimating = false;
	// Drag state
	private int dragCardIndex;
	private float dragStartX;
	private float dragStartY;
	private float dragLastX;
	private float dragLastY;
	/**
	 * Holds the latest deal or move animation; each new one overwrites it.
	 */
	private TranslateAnimation currentAnimation = null;
	/**
	 * Built during field initialization. The no-argument Handler constructor binds it to the
	 * looper of the thread that constructs this object, so messages sent from other threads are
	 * handled on that thread.
	 */
	private final CardAnimationHandler handler = new CardAnimationHandler(this);

	public static class CardAnimationHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the animation object alive; once it is
         * collected, handleMessage returns at once.
         */
        private final WeakReference<AnimationMauBinh> animationRef;

        public CardAnimationHandler(AnimationMauBinh animation) {
            this.animationRef = new WeakReference<>(animation);
        }

        @Override
        public void handleMessage(Message msg) {
            AnimationMauBinh animation = animationRef.get();
            if (animation == null) return;

            int startX, startY, endX, endY;
            int cardIndex = msg.arg1;
            int playerIndex = msg.arg2;
            int[] location = new int[2];

            switch (msg.what) {
                // Only SHARE_CARD is handled; arg1 is the card index and arg2 the seat code. Any
                // other what value is ignored.
                case HandlerConst.SHARE_CARD:
                    // Deal one card from the center towards the seat given in arg2
                    startX = (animation.container.getWidth() - animation.myCardsView.getwCard()) / 2;
                    // With a container 1080 pixels wide and cards 120 wide, startX is (1080 - 120)
                    // / 2 = 480, the left edge that centers one card; startY comes from the
                    // heights the same way.
                    startY = (animation.container.getHeight() - animation.myCardsView.gethCard()) / 2;
                    
                    switch (playerIndex) {
                        case POS_3H: // Right edge
                            endX = animation.container.getWidth() - animation.myCardsView.getwCard();
                            endY = (animation.container.getHeight() - animation.myCardsView.gethCard()) / 2;
                            break;
                        case POS_12H: // Top edge
                            endX = (animation.container.getWidth() - animation.myCardsView.getwCard()) / 2;
                            endY = 0;
                            break;
                        case POS_9H: // Left edge
                            endX = 0;
                            endY = (animation.container.getHeight() - animation.myCardsView.gethCard()) / 2;
                            break;
                        // For the own seat, the target is the window position of the very card
                        // being dealt, so the back lands on the slot it will reveal; the other
                        // seats target a card-sized spot at a container edge.
                        case POS_6H: // Own hand
                            animation.myCardsView.getCards().get(cardIndex).getLocationInWindow(location);
                            endX = location[0];
                            endY = location[1];
                            break;
                        // An unknown seat code sends the card to offset 0,0.
                        default:
                            endX = endY = 0;
                    }
                    
                    // The card passed is always myCardsView's card at cardIndex, whatever the
                    // seat, so cardIndex must be valid in that list for every seat.
                    animation.animateCardDeal(startX, startY, endX, endY, 
                        animation.myCardsView.getCards().get(cardIndex), 
                        cardIndex, playerIndex);
                    break;
            }
        }
    }

	/**
	 * A null or empty vector is replaced by the 13 values 0 to 12. The hiding loop counts
	 * myCardsView's cards but indexes otherCardsView, so the other view needs at least as many
	 * cards.
	 */
	public void setMyCards(Vector<Integer> myCards, User[] listGamers) {
		if (myCards == null) {
			myCards = new Vector<Integer>();
			for (int i = 0; i < 13; i++) {
				myCards.add(i);
			}
		}else{
			if(myCards.isEmpty()){
				myCards = new Vector<Integer>();
				for (int i = 0; i < 13; i++) {
					myCards.add(i);
				}
			}
		}
		myCardsView.setCardVector(myCards);
		otherCardsView.setCardVector(myCards);

		for (int i = 0; i < myCardsView.getCards().size(); i++) {
			otherCardsView.getCards().get(i).setVisibility(View.INVISIBLE);
		}
		otherCardsView.setVisibility(View.INVISIBLE);

		startDealing(myCards, listGamers);
	}

	/**
	 * Field initializers run before this body, so handler and dragTouchListener already hold this
	 * instance while these final fields are still null.
	 */
	public AnimationMauBinh(Context context, RelativeLayout container,
			MaubinhCardsView myCardsView, MaubinhCardsView otherCardsView,
			View backCardView, View leftBackView, View rightBackView,
			EndCardListener endCardListener) {
		this.context = context;
		this.container = container;
		this.myCardsView = myCardsView;
		this.backCardView = backCardView;
		this.leftBackView = leftBackView;
		this.endCardListener = endCardListener;
		this.rightBackView = rightBackView;
		this.otherCardsView = otherCardsView;
	}

	/**
	 * Only the first myCards.size() cards are hidden. Container sizes are read here, so before
	 * layout they are zero and the centered margins come out as minus half a card.
	 */
	private void startDealing(Vector<Integer> myCards,
			User[] listGamers) {
		// Set all cards to invisible first
		for (int k = 0; k < myCards.size(); k++) {
			myCardsView.getCards().get(k).setVisibility(View.INVISIBLE);
		}

		// Remove views left over from earlier deals
		for (int i = 0; i < animatedCards.size(); i++) {
			container.removeView(animatedCards.get(i));
		}
		animatedCards.clear();

		// Prepare initial backCardView position at center
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				myCardsView.getwCard(), myCardsView.gethCard());
		// For the same 1080-wide container and 120-wide card, leftMargin is 480, which places the
		// back view in the middle where every deal animation starts.
		backParams.leftMargin = (container.getWidth() - myCardsView.getwCard()) / 2;
		backParams.topMargin = (container.getHeight() - myCardsView.gethCard()) / 2;
		backCardView.setLayoutParams(backParams);
		backCardView.setBackgroundResource(R.drawable.cardback);
		backCardView.setVisibility(View.VISIBLE);

		// Started last, after old views are removed and the back view is placed, so the thread
		// begins from a reset table.
		new CardDealThread(this, listGamers).start();
	}

	/**
	 * TranslateAnimation values are offsets from the temporary view's laid-out position. That view
	 * gets no margins, so the position is the container's top-left corner.
	 */
	private void animateCardDeal(float startX, float startY, float endX, float endY,
			View cardView, int index, int playerIndex) {
		// Create new card view for animation
		CardMB tempCard = new CardMB(context, 0);
		tempCard.setLayoutParams(new RelativeLayout.LayoutParams(
				cardView.getWidth(), cardView.getHeight()));
		tempCard.setBackgroundResource(R.drawable.cardback);

		// Tracked so that the next startDealing removes it; nothing in this class removes it
		// earlier.
		animatedCards.add(tempCard);
		container.addView(tempCard);

		currentAnimation = new TranslateAnimation(startX, endX, startY, endY);
		currentAnimation.setDuration(100);
		tempCard.startAnimation(currentAnimation);

		// The listener receives the real card view, the temporary back, the card index and the
		// seat code.
		currentAnimation.setAnimationListener(new CardFlipEndListener(this, playerIndex,cardView,
				tempCard, index));
	}


	/**
	 * @return stt of the topmost card under the point (x, y), or -1 if none
	 */
	private int findCardIndexAt(CardsView list, float x, float y) {
		int result = -1;
		// Scans from the last card to the first, so where cards overlap, the later one in the list
		// wins.
		for (int i = list.getCards().size() - 1; i >= 0; i--) {
			int[] location = new int[2];
			list.getCards().get(i).getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int width = list.getwCard();
			// A focused card counts as taller: with hCard 100, its hit area is 150 pixels high.
			int height = list.getCards().get(i).isFocus() ? (int) (list.gethCard() * 1.5)
					: list.gethCard();
			// Comparisons are strict, so a point exactly on a card edge does not hit it.
			if (left < x && x < left + width && top < y && y < top + height) {
				// Returns the card's stt value, not its position in the list.
				result = list.getCards().get(i).getStt();
				return result;
			}
		}
		return result;
	}



	private void animateCardMove(float startX, float startY, float endX, float endY,
			View draggedCardView, View touchedCard) {
		// Distance is in pixels, and one pixel maps to one millisecond.
		int distance = (int) (Math.sqrt((endX-startX)*(endX-startX) + (endY-startY)*(endY-startY)));
		// A drag from (0,0) to (300,400) covers 500 pixels and lasts 500 ms; one from (0,0) to
		// (30,40) covers 50 and is raised to the 250 ms floor.
		int duration = distance >= 250 ? distance : 250;

		currentAnimation = new TranslateAnimation(startX, endX, startY, endY);
		currentAnimation.setDuration(duration);
		draggedCardView.startAnimation(currentAnimation);

		currentAnimation.setAnimationListener(new SwapAnimationEndListener(this, draggedCardView, touchedCard));
	}

	/**
	 * Created during field initialization, before the constructor body assigns the views.
	 */
	public final View.OnTouchListener dragTouchListener = new CardDragTouchListener(this);

	/**
	 * Static accessors give the listener and thread classes in another package access to the
	 * private state. The drag fields are shared only through them.
	 */
	public static MaubinhCardsView getMyCardsView(AnimationMauBinh a) { return a.myCardsView; }
	public static Handler getHandler(AnimationMauBinh a) { return a.handler; }
	public static EndCardListener getEndCardListener(AnimationMauBinh a) { return a.endCardListener; }
	public static View getBackCardView(AnimationMauBinh a) { return a.backCardView; }
	public static View getLeftBackView(AnimationMauBinh a) { return a.leftBackView; }
	public static View getRightBackView(AnimationMauBinh a) { return a.rightBackView; }
	public static boolean isAnimating(AnimationMauBinh a) { return a.isAnimating; }
	public static void setAnimating(AnimationMauBinh a, boolean animating) { a.isAnimating = animating; }
	public static float getDragStartX(AnimationMauBinh a) { return a.dragStartX; }
	public static float getDragStartY(AnimationMauBinh a) { return a.dragStartY; }
	public static void setDragStartX(AnimationMauBinh a, float x) { a.dragStartX = x; }
	public static void setDragStartY(AnimationMauBinh a, float y) { a.dragStartY = y; }
	public static float getLastX(AnimationMauBinh a) { return a.dragLastX; }
	public static float getLastY(AnimationMauBinh a) { return a.dragLastY; }
	public static void setLastX(AnimationMauBinh a, float x) { a.dragLastX = x; }
	public static void setLastY(AnimationMauBinh a, float y) { a.dragLastY = y; }
	public static int getLastIndex(AnimationMauBinh a) { return a.dragCardIndex; }
	public static void setLastIndex(AnimationMauBinh a, int index) { a.dragCardIndex = index; }
	public static void setCurrentAnimation(AnimationMauBinh a, TranslateAnimation animation) { a.currentAnimation = animation; }

	/**
	 * The result is a card's stt or -1, as findCardIndexAt returns it.
	 */
	public static int hitTestCard(AnimationMauBinh a, CardsView list, float x, float y) {
		return a.findCardIndexAt(list, x, y);
	}

	public static void runCardMove(AnimationMauBinh a, float startX, float startY, float endX, float endY,
			View draggedCardView, View touchedCard) {
		a.animateCardMove(startX, startY, endX, endY, draggedCardView, touchedCard);
	}
}

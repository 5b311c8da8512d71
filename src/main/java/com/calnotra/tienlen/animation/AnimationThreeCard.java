/*
 * Deals cards to up to nine ThreeCardGroup seats and shows bets and scores for a three-card game
 * over an Android RelativeLayout. setMyCards loads every group, and startDealing submits a deal
 * task to a single-thread executor. That task sleeps between steps and posts one CARD_MOVE message
 * per card per player. The handler, on the thread that built this object, turns each message into
 * a short slide of a temporary card back toward that seat's card. BET_MONEY and ANIM_SHOW_CARD
 * messages update the bet totals and reveal other seats' cards with their scores. showCard runs on
 * the same executor, so it waits for any deal queued before it.
 */
package com.calnotra.tienlen.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.interfaces.DefinePlayer;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.interfaces.EndShowCard;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.utils.CardsCal;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.threecard.ThreeCard;
import com.calnotra.tienlen.view.threecard.ThreeCardGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ThreeCardAnimationEndListener;
import unnamed.ThreeCardDealRunnable;
import unnamed.ThreeCardShowRunnable;

public class AnimationThreeCard implements DefinePlayer {
	/**
	 * myCardGroup is the same object as cardGroups[0].
	 */
	private final ThreeCardGroup myCardGroup, cardGroups[] ;
	private final Context context;
	private final RelativeLayout container;
	private final View backCardView;
	private final EndCardListener endCardListener;
	private final ArrayList<View> movingViews = new ArrayList<View>();
	/**
	 * Copied from cardGroups[1] in setMyCards and used to size every temporary card back; both are
	 * zero until setMyCards runs.
	 */
	private int cardWidth, cardHeight;
	private final float dealSpeed = 1.5f;
	private final Interpolator interpolator;
	/**
	 * Dealer value that selects the fixed-order deal instead of dealing from a dealer.
	 */
	public static final int DEFAULT_DEALER = -1;

	private TranslateAnimation currentAnimation = null;

	private Random random = new Random();
	private final RelativeLayout betLayouts[];
	private final TextView betTexts[];
	private final RelativeLayout totalBetLayout;
	private final TextView totalBetText;
	/**
	 * Accumulated by BET_MONEY messages and reset to zero by betMoney.
	 */
	private long totalBet = 0;
	private final EndShowCard endShowCard;
	private final TextView scoreTexts[];

	/**
	 * A single worker thread, so deal tasks and showCard tasks run one at a time in the order they
	 * were submitted.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Runnable showCardTask;
	/**
	 * Bound to the looper of the constructing thread, as with the no-argument Handler constructor,
	 * so every message below is handled on that thread.
	 */
	private final AnimationThreeCardHandler handler = new AnimationThreeCardHandler(this);
	private RunnableShareCard shareCardTask;
	private RunnableShareCardPoker sharePokerTask;
	/**
	 * Deals from the dealer downward, wrapping past index 0. With 4 users and dealer 1, each round
	 * goes 1, 0, 3, 2. After a full round the index is back to the dealer, so every round starts
	 * with the same player.
	 */
	public class RunnableShareCardPoker implements Runnable {
		private int dealerIndex;
		private User[] users;

		public void setDealer(int dealerIndex){
			this.dealerIndex = dealerIndex;
		}
		public void setUsers(User[] users) {
			this.users = users;
		}

		@Override
		public void run() {
			// The number of rounds equals the card count of the own group, so every group is
			// assumed to hold at least that many cards.
			int maxIndex = myCardGroup.getCards().size();
			for (int i = 0; i < maxIndex; i++) {
				for (int k = 0; k < users.length; k++) {
					try {
						// Spaces the messages 100 ms apart; 3 cards for 4 users gives 12 messages
						// over about 1.2 s. An interrupt only prints the trace and the loop goes
						// on.
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (dealerIndex < 0)dealerIndex = users.length-1;

					// arg1 is the card index, arg2 the user index (which also picks the group to
					// animate), and obj the seat position boxed as an Integer.
					Message msg = handler.obtainMessage(HandlerConst.CARD_MOVE, i, dealerIndex, Integer.valueOf(users[dealerIndex].getPos()));
					handler.sendMessage(msg);
					dealerIndex--;
				}
			}
			// Called on the executor thread right after the last message is posted, so it can run
			// before the last slides finish.
			endCardListener.endCard(true);
		}
	}


	/**
	 * Deals to users in array order, index 0 first, in every round.
	 */
	public class RunnableShareCard implements Runnable {
		private User[] users;

		public void setUsers(User[] users) {
			this.users = users;
		}

		@Override
		public void run() {
			int maxIndex = myCardGroup.getCards().size();
			for (int i = 0; i < maxIndex; i++) {
				for (int k = 0; k < users.length; k++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = handler.obtainMessage(HandlerConst.CARD_MOVE, i, k, Integer.valueOf(users[k].getPos()));
					handler.sendMessage(msg);						
				}				
			}
			endCardListener.endCard(true);
		}
	}

	public static class AnimationThreeCardHandler extends Handler {
		private final WeakReference<AnimationThreeCard> cardRef;

		public AnimationThreeCardHandler(AnimationThreeCard card) {
			this.cardRef = new WeakReference<>(card);
		}

		@Override
		public void handleMessage(Message msgs) {
			AnimationThreeCard card = cardRef.get();
			if (card == null) return;

			int startX, startY, endX, endY;

			switch (msgs.what) {
			case HandlerConst.CARD_MOVE:
				// Deal one card from the center to the seat given by the player position in obj
				int cardIndex = msgs.arg1;
				int playerIndex = msgs.arg2;
				// obj must be an Integer here, since both tasks send one.
				int playerPos = (Integer) msgs.obj;

				int[] location = new int[2];

				startX = (card.container.getWidth() - card.myCardGroup.getwCard()) / 2;
				startY = (card.container.getHeight() - card.myCardGroup.gethCard()) / 2;

				// The seat position picks the destination. Positions 0 to 8 map to groups 0 to 8;
				// position 0 reads myCardGroup, which is group 0.
				switch (playerPos) {
				case 0:
					card.myCardGroup.getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 1:
					card.cardGroups[1].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 2:
					card.cardGroups[2].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 3:
					card.cardGroups[3].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 4:
					card.cardGroups[4].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 5:
					card.cardGroups[5].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 6:
					card.cardGroups[6].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 7:
					card.cardGroups[7].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				case 8:
					card.cardGroups[8].getCards().get(cardIndex).getLocationInWindow(location);
					break;
				// Any other position sends the card to offset 0,0.
				default:
					location[0] = 0;
					location[1] = 0;
				}

				endX = location[0];
				endY = location[1];

				// The animated card comes from cardGroups[playerIndex], the user index, while the
				// destination comes from the seat position, so the two may name different groups.
				card.animateCardDeal(startX, startY, endX, endY,
						card.cardGroups[playerIndex].getCards().get(cardIndex), cardIndex, playerIndex);
				break;

			// obj must be a Long. arg1 is the bettor's seat and arg2 is a seat whose own bet
			// bubble is skipped.
			case HandlerConst.BET_MONEY:{
				// Add a bet to the total and show it next to the player unless arg1 equals arg2
				int playerPos2 = msgs.arg1;
				int maxPlayer = msgs.arg2;
				long bet = (Long) msgs.obj;
				card.totalBet += bet;
				card.totalBetLayout.setVisibility(View.VISIBLE);
				card.totalBetText.setText(Utils.formatMoneyNormal(card.totalBet));
				// The total is updated for every bet; only the per-seat bubble is skipped when
				// arg1 equals arg2.
				if (playerPos2 !=maxPlayer)
					card.showBetAmount(playerPos2, bet);
			}break;

			case HandlerConst.ANIM_SHOW_CARD:
				// Reveal another player's cards and score
				int pos = msgs.arg1;
				// Seat 0 is never revealed or scored by this message.
				if (pos != 0) {
					card.cardGroups[pos].showCard();
					card.showScore(pos, CardsCal.calScoreBaCay(card.cardGroups[pos].getListCards()));
				}
				break;
			}
		}
	}

	/**
	 * cardGroups must hold at least one group, since index 0 becomes myCardGroup; the handler
	 * reaches up to index 8.
	 */
	public AnimationThreeCard(Context context, RelativeLayout container,
			ThreeCardGroup[] cardGroups, View backCardView,
			EndCardListener endCardListener, RelativeLayout[] betView,
			TextView[] betTexts, RelativeLayout totalBetLayout,
			TextView totalBetText, EndShowCard endShowCard,
			TextView[] scoreTexts) {
		this.context = context;
		this.container = container;
		this.myCardGroup = cardGroups[0];
		this.cardGroups = cardGroups;
		this.backCardView = backCardView;
		this.endCardListener = endCardListener;
		this.interpolator = new DecelerateInterpolator();
		this.betLayouts = betView;
		this.betTexts = betTexts;
		this.totalBetLayout = totalBetLayout;
		this.totalBetText = totalBetText;
		this.endShowCard = endShowCard;
		this.scoreTexts = scoreTexts;

		this.shareCardTask = new RunnableShareCard();
		this.sharePokerTask = new RunnableShareCardPoker();
		this.showCardTask = new ThreeCardShowRunnable(this);
	}

	/**
	 * Static accessors let listener and runnable classes in another package reach the private
	 * groups, views, handler and animation.
	 */
	public static ThreeCardGroup getMyCardGroup(AnimationThreeCard animation) {
		return animation.myCardGroup;
	}

	public static ThreeCardGroup[] getCardGroups(AnimationThreeCard animation) {
		return animation.cardGroups;
	}

	public static View getBackCardView(AnimationThreeCard animation) {
		return animation.backCardView;
	}

	public static TranslateAnimation setCurrentAnimation(AnimationThreeCard animation,
			TranslateAnimation currentAnimation) {
		animation.currentAnimation = currentAnimation;
		return currentAnimation;
	}

	public static AnimationThreeCardHandler getHandler(AnimationThreeCard animation) {
		return animation.handler;
	}

	public static EndShowCard getEndShowCard(AnimationThreeCard animation) {
		return animation.endShowCard;
	}

	/**
	 * Only index 0 gets true in setCardVector. listGamers must not be longer than cardGroups, and
	 * at least two groups are needed because the sizes are read from group 1.
	 */
	public void setMyCards(User[] listGamers, int dealer) {
		for (int i = 0, size = listGamers.length; i < size; i++) {
			if (i == 0) {
				cardGroups[i].setCardVector(listGamers[i].getCards(), true);
			} else {
				cardGroups[i].setCardVector(listGamers[i].getCards(), false);
			}
		}

		cardWidth = cardGroups[1].getwCard();
		cardHeight = cardGroups[1].gethCard();
		startDealing(listGamers, dealer);
	}

	private void startDealing(User[] listGamers, int dealerId) {
		for (ThreeCardGroup group : cardGroups) {
			for (ThreeCard card : group.getCards()) {
				card.setVisibility(View.INVISIBLE);
			}
		}

		// Removes the temporary backs of the previous deal before a new one starts.
		for (int i = 0; i < movingViews.size(); i++) {
			container.removeView(movingViews.get(i));
		}
		// The list is cleared here, as in the Mau Binh class, so old views are dropped after
		// removal.
		movingViews.clear();

		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				myCardGroup.getwCard(), myCardGroup.gethCard());
		// With a 720-wide container and 100-wide cards, leftMargin is (720 - 100) / 2 = 310, the
		// same center every CARD_MOVE starts from.
		backParams.leftMargin = (container.getWidth() - myCardGroup.getwCard()) / 2;
		backParams.topMargin = (container.getHeight() - myCardGroup.gethCard()) / 2;
		backCardView.setLayoutParams(backParams);
		backCardView.setBackgroundResource(R.drawable.cardback);
		backCardView.setVisibility(View.VISIBLE);

		// DEFAULT_DEALER (-1) selects the fixed-order deal; any other value is taken as the
		// dealer's index in listGamers.
		if (dealerId == DEFAULT_DEALER) {
			// removeCallbacks only drops a pending handler post of the old task. A task already on
			// the executor keeps running, and the new one waits behind it.
			handler.removeCallbacks(shareCardTask);
			// Each deal gets its own task, so a deal still running keeps its users.
			shareCardTask = new RunnableShareCard();
			shareCardTask.setUsers(listGamers);
			executor.submit(shareCardTask);
		} else {
			handler.removeCallbacks(sharePokerTask);
			sharePokerTask = new RunnableShareCardPoker();
			sharePokerTask.setUsers(listGamers);
			sharePokerTask.setDealer(dealerId);
			executor.submit(sharePokerTask);
		}
	}

	/**
	 * The temporary back is a plain View sized from group 1 and added at the container's top-left
	 * corner, so the translation offsets act as container coordinates.
	 */
	private void animateCardDeal(float startX, float startY, float endX, float endY,
			ThreeCard card, int cardIndex, int playerIndex) {
		View tempCard = new View(context);
		tempCard.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
		tempCard.setBackgroundResource(R.drawable.cardback);

		// A card that has not been laid out yet gets a minimum size, so it has room when it is
		// made visible.
		if (card.getWidth() == 0) {
			card.setMinimumWidth(cardWidth);
			card.setMinimumHeight(cardHeight);
		}

		movingViews.add(tempCard);
		container.addView(tempCard);

		currentAnimation = new TranslateAnimation(startX, endX, startY, endY);
		// 50 ms per card, slowing toward the end under the DecelerateInterpolator.
		currentAnimation.setDuration(50L);
		tempCard.startAnimation(currentAnimation);
		currentAnimation.setInterpolator(interpolator);

		currentAnimation.setAnimationListener(new ThreeCardAnimationEndListener(this, card, tempCard, cardIndex, playerIndex));
	}

	/**
	 * totalBet is zeroed on the calling thread before the worker starts, so BET_MONEY messages
	 * handled afterward sum from zero.
	 */
	public void betMoney(final User[] listGamers,
			final long[] arrBet, final int posWin) {
		totalBet = 0;
		Thread thread = new Thread(new ThreeCardDealRunnable(this, listGamers, posWin, arrBet));
		thread.start();
	}

	/**
	 * Queued on the deal executor, so the reveal runs only after any deal submitted earlier has
	 * posted its last message.
	 */
	public void showCard() {
		executor.submit(showCardTask);
	}

	/**
	 * endShowCard.showBet is called for every seat. Only seats 1 to 8 also get a visible bubble;
	 * seat 0 and other values only notify.
	 */
	private void showBetAmount(int pos, long bet) {
		endShowCard.showBet(pos);
		switch (pos) {

		case 1:{	    			
			betLayouts[1].setVisibility(View.VISIBLE);
			betTexts[1].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 2:{
			betLayouts[2].setVisibility(View.VISIBLE);
			betTexts[2].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 3:{
			betLayouts[3].setVisibility(View.VISIBLE);
			betTexts[3].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 4:{
			betLayouts[4].setVisibility(View.VISIBLE);
			betTexts[4].setText(Utils.formatMoneyNormal(bet));
		}break;			

		case 5:{
			betLayouts[5].setVisibility(View.VISIBLE);
			betTexts[5].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 6:{
			betLayouts[6].setVisibility(View.VISIBLE);
			betTexts[6].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 7:{
			betLayouts[7].setVisibility(View.VISIBLE);
			betTexts[7].setText(Utils.formatMoneyNormal(bet));
		}break;

		case 8:{
			betLayouts[8].setVisibility(View.VISIBLE);
			betTexts[8].setText(Utils.formatMoneyNormal(bet));
		}break;

		}
	}

	/**
	 * Seats 0 to 8 show the formatted score; any other value does nothing.
	 */
	private void showScore(int pos, int scoreShow) {
		switch (pos) {
		case 0:
			scoreTexts[0].setVisibility(View.VISIBLE);
			scoreTexts[0].setText(Utils.formatScore(context,scoreShow));
			break;
		case 1:
			scoreTexts[1].setVisibility(View.VISIBLE);
			scoreTexts[1].setText(Utils.formatScore(context,scoreShow));
			break;
		case 2:
			scoreTexts[2].setVisibility(View.VISIBLE);
			scoreTexts[2].setText(Utils.formatScore(context,scoreShow));
			break;
		case 3:
			scoreTexts[3].setVisibility(View.VISIBLE);
			scoreTexts[3].setText(Utils.formatScore(context,scoreShow));
			break;
		case 4:
			scoreTexts[4].setVisibility(View.VISIBLE);
			scoreTexts[4].setText(Utils.formatScore(context,scoreShow));
			break;
		case 5:
			scoreTexts[5].setVisibility(View.VISIBLE);
			scoreTexts[5].setText(Utils.formatScore(context,scoreShow));
			break;
		case 6:
			scoreTexts[6].setVisibility(View.VISIBLE);
			scoreTexts[6].setText(Utils.formatScore(context,scoreShow));
			break;
		case 7:
			scoreTexts[7].setVisibility(View.VISIBLE);
			scoreTexts[7].setText(Utils.formatScore(context,scoreShow));
			break;
		case 8:
			scoreTexts[8].setVisibility(View.VISIBLE);
			scoreTexts[8].setText(Utils.formatScore(context,scoreShow));
			break;
		}
	}


}

/*
 * Runs a Mau Binh table for two to four seats: it deals thirteen cards to each player, lets the
 * player at index 0 rearrange their hand by dragging, then settles money either through an instant
 * win or by comparing three rows of cards between every pair of players. Control starts at the
 * play button in onClick, which calls dealCards. It continues through endCard, the EndCardListener
 * callback whose animation object receives this activity, and through the complete button, which
 * posts a delayed task. Settlement runs through ResultHandler into applyResult or compareHands,
 * and both schedule the next-round task eight seconds later. The inherited users array, betAmount
 * and the per-seat money text views are shared by every settlement path. Each seat's hand is kept
 * both in users[i] and in its MaubinhCardsView, except that the local hand is read back from the
 * view at comparison time.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.AnimationMauBinh;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.server.Services;
import com.calnotra.tienlen.utils.CardsCompare;
import com.calnotra.tienlen.utils.CardsSort;
import com.calnotra.tienlen.utils.CardsWin;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.MaubinhCardsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.CompleteCardTask;
import unnamed.NextRoundTask;

/**
 * Seat layout follows the users array: index 0 is the 6h hand that the player drags. With two
 * players, index 1 sits at 12h. With three or four, index 1 sits at 3h (right), index 2 at 12h
 * (top) and index 3 at 9h (left), and every payout and view update below uses this mapping.
 */
public class ActivityMauBinh extends PlayGame implements
		View.OnClickListener, EndCardListener {

	/**
	 * Exposes the private handler so code outside this class, such as the posted task objects, can
	 * send messages to this activity's ResultHandler.
	 */
	public static ResultHandler getHandler(ActivityMauBinh activityMauBinh) {
		return activityMauBinh.handler;
	}

	/**
	 * Keeps only a weak reference, so a message still queued after the activity ends neither holds
	 * it in memory nor touches its views. It dispatches: 12 settles by comparing chi, 4 pays an
	 * instant win, 5 shows the arrange controls and the rows' hand names, 3 starts a new game.
	 */
	public static class ResultHandler extends Handler {

		private final WeakReference<ActivityMauBinh> activityRef;

		public ResultHandler(ActivityMauBinh activityMauBinh) {
			this.activityRef = new WeakReference<ActivityMauBinh>(
					activityMauBinh);
		}

		@Override
		public void handleMessage(Message msg) {
			// The referent is null once the activity has been collected, and any pending message
			// is then dropped without effect.
			ActivityMauBinh activity = activityRef.get();
			if (activity != null) {
				switch (msg.what) {

				case HandlerConst.COMPARE_CARD:
					activity.compareHands();
					break;
				case HandlerConst.WHITE_WIN:
					activity.applyResult(msg.arg1, msg.arg2);
					break;
				case 5:
					activity.controlLayout2.setVisibility(View.VISIBLE);
					activity.mainCardsView.showHandNames();
					break;
				case HandlerConst.END_GAME:
					activity.startNewGame(true);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Created once per activity instance; the delayed runnables below are posted to this handler,
	 * so they run on the same thread as the message dispatch.
	 */
	private final ResultHandler handler = new ResultHandler(
			this);

	/**
	 * Holds the arrange controls. Message 5 shows it, while dealing, the complete button and
	 * hideOpponentCards hide it, so it is visible only while the player may still rearrange.
	 */
	private RelativeLayout controlLayout2;

	/**
	 * Local player's hand; compareHands reads card order from this view rather than from users[0],
	 * so whatever order the drag left on screen is what gets scored.
	 */
	private MaubinhCardsView mainCardsView;
	private MaubinhCardsView cards9hView;
	private MaubinhCardsView cards12hView;
	private MaubinhCardsView cards3hView;
	/**
	 * Passed only to AnimationMauBinh, which uses it alongside the main view during dragging.
	 */
	private MaubinhCardsView tmpCardsView;
	private AnimationMauBinh animation;
	private View cardAnimationView;
	private View cardAnimation2View;
	private View movingCardView;

	/**
	 * Both tasks are built once with this activity and reused for every round; they are only ever
	 * posted to handler with a delay.
	 */
	private final Runnable completeCardTask = new CompleteCardTask(this);
	private final Runnable nextRoundTask = new NextRoundTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		findDiceViews();
		showMauBinhGroup();

		findControlViews();
		setControlClickListeners();
		findCardViews();
		findArrangeControls();

		// Must follow findCardViews, because the constructor receives the card and animation
		// views, which would still be null before that lookup.
		animation = new AnimationMauBinh(getApplicationContext(), tableLayout, mainCardsView,
				tmpCardsView, movingCardView, cardAnimationView,
				cardAnimation2View,this);
		gameCode = Constant.ID_GAME_MAU_BINH;
		// A zeroed history row for this game code is inserted only when checkGameExists returns
		// true for it.
		if (HistoryTable.checkGameExists(database, gameCode)) {
			HistoryTable.insertHistory(database, 0L, 0L, 0, 0, "", userId, gameCode);
		}
	}

	/**
	 * Looks up the dice-area views into locals only; no field keeps them.
	 */
	private void findDiceViews() {
		// Dia background
		RelativeLayout diaLayout = (RelativeLayout) findViewById(R.id.rlDia);
		RelativeLayout mainDiceLayout = (RelativeLayout) findViewById(R.id.rlMainDice);

		// Dice
		ImageView batView = (ImageView) findViewById(R.id.imvBat);
		ImageView dice1View = (ImageView) findViewById(R.id.imvDice1);
		ImageView dice2View = (ImageView) findViewById(R.id.imvDice2);
		ImageView dice3View = (ImageView) findViewById(R.id.imvDice3);

	}

	/**
	 * Hides the group with id groupCard6h and shows the Mau Binh group, so only this game's card
	 * area is on screen.
	 */
	private void showMauBinhGroup() {
		RelativeLayout mauBinhGroup = (RelativeLayout) findViewById(R.id.groupMauBinh);
		RelativeLayout groupCard6h = (RelativeLayout) findViewById(R.id.groupCard6h);

		groupCard6h.setVisibility(View.GONE);
		mauBinhGroup.setVisibility(View.VISIBLE);
	}

	private void findCardViews() {
		mainCardsView = (MaubinhCardsView) findViewById(R.id.cards_6h_mb);
		mainCardsView.setPos(POS_6H);

		tmpCardsView = (MaubinhCardsView) findViewById(R.id.cards_6h_tmp_mb);
		tmpCardsView.setPos(POS_6H);
		// The three opponent views get setDroppedCardType(true) as well; only mainCardsView is
		// left without it.
		tmpCardsView.setDroppedCardType(true);

		cards12hView = (MaubinhCardsView) findViewById(R.id.cards_12h_mb);
		cards12hView.setPos(POS_12H);
		cards12hView.setDroppedCardType(true);

		cards9hView = (MaubinhCardsView) findViewById(R.id.cards_9h_mb);
		cards9hView.setPos(POS_9H);
		cards9hView.setDroppedCardType(true);

		cards3hView = (MaubinhCardsView) findViewById(R.id.cards_3h_mb);
		cards3hView.setPos(POS_3H);
		cards3hView.setDroppedCardType(true);

		cardAnimationView = findViewById(R.id.card_animation_tlmn);
		cardAnimation2View = findViewById(R.id.card_animation2);
		movingCardView = findViewById(R.id.card_moving_tlmn);
		// Sizes both animation views to one card of the main hand, so the animated cards match the
		// cards drawn in the row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				mainCardsView.getwCard(), mainCardsView.gethCard());
		cardAnimationView.setLayoutParams(params);
		cardAnimation2View.setLayoutParams(params);
	}

	private void findArrangeControls() {
		controlLayout2 = (RelativeLayout) findViewById(R.id.rlControlMB);

		findViewById(R.id.btnCompleteCard).setOnClickListener(this);
		findViewById(R.id.btnSortCard).setOnClickListener(this);
	}



	@Override
	public void onClick(View view) {
	// The parent handles its own shared controls first; the switch below only adds this game's
	// buttons.
	super.onClick(view);
	switch (view.getId()) {
    case R.id.btPlayGame:
		dealCards();
		break;

	case R.id.btnCompleteCard:
		controlLayout2.setVisibility(View.GONE);
		// The arrange controls are hidden at once so the hand cannot be changed again during the
		// one-second wait before completeCardTask runs.
		handler.postDelayed(completeCardTask, 1000);
		break;

	case R.id.btnSortCard:
		// Re-sorts the local hand with the same sortCardMB used for the opponents, pushes it back
		// into the view and refreshes the row hand names, so users[0] and the view agree
		// afterwards.
		users[0].setCards(CardsSort.sortCardMB(users[0].getCards()));
		mainCardsView.setCardVector(users[0].getCards());
		mainCardsView.showHandNames();
		break;
	default:
		break;
	}

	}

	/**
	 * Deals a round. Each hand is sorted by suit, opponents are re-sorted with sortCardMB, the
	 * local hand is handed to the animation, opponent hands are put into their seat views, and
	 * then those views are hidden until settlement.
	 */
	private void dealCards() {
		playButton.setVisibility(View.GONE);
		controlLayout2.setVisibility(View.GONE);

		// sap xep bai cho tat ca nguoi choi
		List<Vector<Integer>> cards = CardsWin
				.chiaBai(users.length, 0, 13);
		// The list from chiaBai is indexed by seat, so cards.get(i) always belongs to users[i].
		for (int i = 0; i < users.length; i++) {
			// sort to forward
			users[i].setCards(CardsSort.sortCardSuit(cards.get(i)));
		}
		// Starts at 1, so the local hand stays in suit order for the player to arrange, while
		// every other hand is arranged by sortCardMB.
		for (int i = 1; i < users.length; i++) {
			// sort to optimise
			users[i].setCards(CardsSort.sortCardMB(users[i].getCards()));
		}

		animation.setMyCards(users[0].getCards(), users);

		// With two players the single opponent goes to 12h; with three or more, seat 1 goes to 3h
		// and seat 2 to 12h, and seat 3 to 9h only when there are four.
		if (users.length == 2) {
			cards12hView.setCardVector(users[1].getCards());
		} else if (users.length >= 3) {
			cards3hView.setCardVector(users[1].getCards());
			cards12hView.setCardVector(users[2].getCards());
			if (users.length == 4) {
				cards9hView.setCardVector(users[3].getCards());
			}
		}
		// Dragging on the local hand is handled entirely by the animation's listener from here on.
		mainCardsView.setOnTouchListener(animation.dragTouchListener);

		// Opponent views are filled first and hidden afterwards, so they already hold the cards
		// when the settlement code makes them visible.
		hideOpponentCards();
	}

	private void hideOpponentCards() {
		cards3hView.setVisibility(View.GONE);
		cards9hView.setVisibility(View.GONE);
		cards12hView.setVisibility(View.GONE);
		controlLayout2.setVisibility(View.GONE);

	}

	@Override
	public void onQuit() {
		leaveThroughAd();
	}

	/**
	 * Pays an instant win. The winner gains point times betAmount from each other player, and each
	 * loser pays point times betAmount once. Example with three players, point 2 and betAmount
	 * 100: the winner gains 2*100*2 = 400 and both others lose 200, a zero sum. winTotal records
	 * the local player's change. A winner_id outside the listed indexes leaves every balance
	 * unchanged in the four-player branch, and in the two-player branch any nonzero id is treated
	 * as seat 1.
	 */
	private void applyResult(int winner_id, int point) {
		// Reveals the opponents' hands so the player can see them during the eight seconds before
		// the next round.
		cards3hView.setVisibility(View.VISIBLE);
		cards12hView.setVisibility(View.VISIBLE);
		cards9hView.setVisibility(View.VISIBLE);
		long winTotal = 0;
		if (users.length == 2) {
			if (winner_id == 0) {

				users[0].setBalance(users[0].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(selfAnimText, point * betAmount);
				winTotal = point * betAmount * (users.length - 1);
				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, - point * betAmount);
			} else {
				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);
				users[1].setBalance(users[1].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(topAnimText, point * betAmount);
			}

			selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			topMoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));

		} else if (users.length == 3) {

			if (winner_id == 0) {
				users[0].setBalance(users[0].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(selfAnimText, point * betAmount * (users.length - 1));
				winTotal = point * betAmount * (users.length - 1);
				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(rightAnimText, - point * betAmount);

				users[2].setBalance(users[2].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, - point * betAmount);
			} else if (1 == winner_id) {

				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);

				users[1].setBalance(users[1].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(rightAnimText, point * betAmount * (users.length - 1));

				users[2].setBalance(users[2].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, - point * betAmount);
			} else {

				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);

				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(rightAnimText, - point * betAmount);

				users[2].setBalance(users[2].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(topAnimText, point * betAmount * (users.length - 1));
			}

			selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			rightMoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
			topMoneyText.setText(Utils.formatMoneyNormal(users[2]
					.getBalance()));

		} else if (users.length == 4) {
			if (winner_id == 0) {

				users[0].setBalance(users[0].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(selfAnimText, point * betAmount * (users.length - 1));
				winTotal = point * betAmount * (users.length - 1);
				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(rightAnimText, - point * betAmount);

				users[2].setBalance(users[2].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, -  point * betAmount);

				users[3].setBalance(users[3].getBalance() - point
						* betAmount);
				showMoneyGain(leftAnimText, -  point * betAmount);

			} else if (1 == winner_id) {
				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);

				users[1].setBalance(users[1].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(rightAnimText, point * betAmount * (users.length - 1));

				users[2].setBalance(users[2].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, -point * betAmount);

				users[3].setBalance(users[3].getBalance() - point
						* betAmount);
				showMoneyGain(leftAnimText, - point * betAmount);

			} else if (2 == winner_id) {

				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);

				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(rightAnimText, - point * betAmount);

				users[2].setBalance(users[2].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(topAnimText, point * betAmount * (users.length - 1));

				users[3].setBalance(users[3].getBalance() - point
						* betAmount);
				showMoneyGain(leftAnimText, - point * betAmount);

			} else if (3 == winner_id) {

				users[0].setBalance(users[0].getBalance() - point
						* betAmount);
				showMoneyGain(selfAnimText, - point * betAmount);
				winTotal = (-point * betAmount);

				users[1].setBalance(users[1].getBalance() - point
						* betAmount);
				showMoneyGain(rightAnimText, - point * betAmount);

				users[2].setBalance(users[2].getBalance() - point
						* betAmount);
				showMoneyGain(topAnimText, - point * betAmount);

				users[3].setBalance(users[3].getBalance() + point
						* betAmount * (users.length - 1));
				showMoneyGain(leftAnimText, point * betAmount * (users.length - 1));
			}

			selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			rightMoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
			topMoneyText.setText(Utils.formatMoneyNormal(users[2]
					.getBalance()));
			leftMoneyText.setText(Utils.formatMoneyNormal(users[3]
					.getBalance()));

		}
	// Receives the local player's net change for this round: positive when seat 0 won, otherwise
	// minus point times betAmount.
	awardDrawExperience(winTotal);

	// Both settlement paths end by scheduling nextRoundTask eight seconds later; nothing else in
	// this class starts the next round.
	handler.postDelayed(nextRoundTask, 8000);
	}

	/**
	 * Settles a normal round. It splits each hand into rows, marks a hand when its rows are out of
	 * order, compares matching rows for every pair of unmarked hands, shows per-row scores on each
	 * seat view, and then turns the totals into money with an extra penalty for marked hands and
	 * for hands that lost every row.
	 */
	private void compareHands() {
		cards3hView.setVisibility(View.VISIBLE);
		cards12hView.setVisibility(View.VISIBLE);
		cards9hView.setVisibility(View.VISIBLE);
		// kiem tra binh lung
		boolean[] blung = new boolean[4];
		blung[0] = false;
		blung[1] = false;
		blung[2] = false;
		blung[3] = false;

		// Find 2 auto-lost cases: sau > giua or giua > truoc
		// ------------------------- User 0
		Vector<Integer> listbacke0 = mainCardsView.getCardID();
		Vector<Integer> cardOfChitrene0 = new Vector<Integer>();
		cardOfChitrene0.add(listbacke0.get(12));
		cardOfChitrene0.add(listbacke0.get(11));
		cardOfChitrene0.add(listbacke0.get(10));
		cardOfChitrene0.add(listbacke0.get(9));
		cardOfChitrene0.add(listbacke0.get(8));

		Vector<Integer> cardOfChigiua0 = new Vector<Integer>();
		cardOfChigiua0.add(listbacke0.get(7));
		cardOfChigiua0.add(listbacke0.get(6));
		cardOfChigiua0.add(listbacke0.get(5));
		cardOfChigiua0.add(listbacke0.get(4));
		cardOfChigiua0.add(listbacke0.get(3));

		Vector<Integer> cardOfChidau0 = new Vector<Integer>();
		cardOfChidau0.add(listbacke0.get(2));
		cardOfChidau0.add(listbacke0.get(1));
		cardOfChidau0.add(listbacke0.get(0));
		// ---------------------------- User 1
		Vector<Integer> listbacke1 = users[1].getCards();
		Vector<Integer> cardOfChitrene1 = new Vector<Integer>();
		cardOfChitrene1.add(listbacke1.get(12));
		cardOfChitrene1.add(listbacke1.get(11));
		cardOfChitrene1.add(listbacke1.get(10));
		cardOfChitrene1.add(listbacke1.get(9));
		cardOfChitrene1.add(listbacke1.get(8));

		Vector<Integer> cardOfChigiua1 = new Vector<Integer>();
		cardOfChigiua1.add(listbacke1.get(7));
		cardOfChigiua1.add(listbacke1.get(6));
		cardOfChigiua1.add(listbacke1.get(5));
		cardOfChigiua1.add(listbacke1.get(4));
		cardOfChigiua1.add(listbacke1.get(3));

		Vector<Integer> cardOfChidau1 = new Vector<Integer>();
		cardOfChidau1.add(listbacke1.get(2));
		cardOfChidau1.add(listbacke1.get(1));
		cardOfChidau1.add(listbacke1.get(0));

		// compareChiVSChi returns 2 when its second argument wins, so the hand is marked when the
		// first row loses to the second, or when the second loses to the three-card row.
		if (CardsCompare.compareChiVSChi(cardOfChitrene0,
				cardOfChigiua0) == 2
				|| CardsCompare.compareChiVSChi(cardOfChigiua0,
						cardOfChidau0) == 2)
			blung[0] = true;

		if (CardsCompare.compareChiVSChi(cardOfChitrene1,
				cardOfChigiua1) == 2
				|| CardsCompare.compareChiVSChi(cardOfChigiua1,
						cardOfChidau1) == 2)
			blung[1] = true;

		// Seats 2 and 3 keep empty vectors when they are not in play, and the isEmpty checks below
		// rely on that to skip absent seats.
		Vector<Integer> cardOfChitrene2 = new Vector<Integer>();
		Vector<Integer> cardOfChigiua2 = new Vector<Integer>();
		Vector<Integer> cardOfChidau2 = new Vector<Integer>();

		Vector<Integer> cardOfChitrene3 = new Vector<Integer>();
		Vector<Integer> cardOfChigiua3 = new Vector<Integer>();
		Vector<Integer> cardOfChidau3 = new Vector<Integer>();

		if(users.length >= 3){
			Vector<Integer> listbacke2 = users[2].getCards();
			cardOfChitrene2.add(listbacke2.get(12));
			cardOfChitrene2.add(listbacke2.get(11));
			cardOfChitrene2.add(listbacke2.get(10));
			cardOfChitrene2.add(listbacke2.get(9));
			cardOfChitrene2.add(listbacke2.get(8));

			cardOfChigiua2.add(listbacke2.get(7));
			cardOfChigiua2.add(listbacke2.get(6));
			cardOfChigiua2.add(listbacke2.get(5));
			cardOfChigiua2.add(listbacke2.get(4));
			cardOfChigiua2.add(listbacke2.get(3));

			cardOfChidau2.add(listbacke2.get(2));
			cardOfChidau2.add(listbacke2.get(1));
			cardOfChidau2.add(listbacke2.get(0));

			if (CardsCompare.compareChiVSChi(cardOfChitrene2, cardOfChigiua2) == 2
					|| CardsCompare.compareChiVSChi(cardOfChigiua2,
							cardOfChidau2) == 2) {
				blung[2] = true;
			}

			if(users.length == 4){
				Vector<Integer> listbacke3 = users[3].getCards();
				cardOfChitrene3.add(listbacke3.get(12));
				cardOfChitrene3.add(listbacke3.get(11));
				cardOfChitrene3.add(listbacke3.get(10));
				cardOfChitrene3.add(listbacke3.get(9));
				cardOfChitrene3.add(listbacke3.get(8));

				cardOfChigiua3.add(listbacke3.get(7));
				cardOfChigiua3.add(listbacke3.get(6));
				cardOfChigiua3.add(listbacke3.get(5));
				cardOfChigiua3.add(listbacke3.get(4));
				cardOfChigiua3.add(listbacke3.get(3));

				cardOfChidau3.add(listbacke3.get(2));
				cardOfChidau3.add(listbacke3.get(1));
				cardOfChidau3.add(listbacke3.get(0));

				if (CardsCompare.compareChiVSChi(cardOfChitrene3, cardOfChigiua3) == 2
						|| CardsCompare
								.compareChiVSChi(cardOfChigiua3, cardOfChidau3) == 2) {
					blung[3] = true;
				}

			}

		}
		// tinh tong quat

		int tongboloc0 = 0;
		int tongboloc1 = 0;

		// Seats 0 and 1 always exist, so their first rows are compared unless either hand is
		// marked.
		if (!(blung[0] || blung[1])) {
			int[] result = computeChiPayout(cardOfChitrene0, cardOfChitrene1, 1);
			tongboloc0 += result[0];
			tongboloc1 += result[1];

		}

		int tongboloc2 = 0;
		// Each present, unmarked seat is compared with every lower seat that is also unmarked, so
		// each pair is scored exactly once per row and the two entries of every result cancel out.
		if (!cardOfChitrene2.isEmpty() && !blung[2]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChitrene0,
						cardOfChitrene2, 1);
				tongboloc0 += result2[0];
				// Plain assignment is equivalent to += here because tongboloc2 is still 0 at this
				// point.
				tongboloc2 = result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChitrene1,
						cardOfChitrene2, 1);
				tongboloc1 += result2[0];
				tongboloc2 += result2[1];
			}
		}

		int tongboloc3 = 0;
		if (!cardOfChitrene3.isEmpty() && !blung[3]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChitrene0,
						cardOfChitrene3, 1);
				tongboloc0 += result2[0];
				tongboloc3 += result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChitrene1,
						cardOfChitrene3, 1);
				tongboloc1 += result2[0];
				tongboloc3 += result2[1];
			}
			if (!blung[2]) {
				int[] result2 = computeChiPayout(cardOfChitrene2,
						cardOfChitrene3, 1);
				tongboloc2 += result2[0];
				tongboloc3 += result2[1];
			}
		}
		int tongbogiua0 = 0;
		int tongbogiua1 = 0;

		// Second rows follow the same pairing rules as the first rows, with row type 2 for the
		// multipliers.
		if (!(blung[0] || blung[1])) {
			int[] result = computeChiPayout(cardOfChigiua0, cardOfChigiua1, 2);
			tongbogiua0 += result[0];
			tongbogiua1 += result[1];

		}

		int tongbogiua2 = 0;

		if (!cardOfChigiua2.isEmpty() && !blung[2]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChigiua0, cardOfChigiua2,
						2);
				tongbogiua0 += result2[0];
				tongbogiua2 = result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChigiua1, cardOfChigiua2,
						2);
				tongbogiua1 += result2[0];
				tongbogiua2 += result2[1];
			}
		}

		int tongbogiua3 = 0;
		if (!cardOfChigiua3.isEmpty() && !blung[3]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChigiua0, cardOfChigiua3,
						2);
				tongbogiua0 += result2[0];
				tongbogiua3 += result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChigiua1, cardOfChigiua3,
						2);
				tongbogiua1 += result2[0];
				tongbogiua3 += result2[1];
			}
			if (!blung[2]) {
				int[] result2 = computeChiPayout(cardOfChigiua2, cardOfChigiua3,
						2);
				tongbogiua2 += result2[0];
				tongbogiua3 += result2[1];
			}
		}

		int tongbodau0 = 0;
		int tongbodau1 = 0;

		// Three-card rows follow the same pairing rules, with row type 3.
		if (!blung[0] && !blung[1]) {
			int[] result = computeChiPayout(cardOfChidau0, cardOfChidau1, 3);
			tongbodau0 += result[0];
			tongbodau1 += result[1];

		}

		int tongbodau2 = 0;

		if (!cardOfChidau2.isEmpty() && !blung[2]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChidau0, cardOfChidau2, 3);
				tongbodau0 += result2[0];
				tongbodau2 = result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChidau1, cardOfChidau2, 3);
				tongbodau1 += result2[0];
				tongbodau2 += result2[1];
			}
		}

		int tongbodau3 = 0;

		if (!cardOfChidau3.isEmpty() && !blung[3]) {
			if (!blung[0]) {
				int[] result2 = computeChiPayout(cardOfChidau0, cardOfChidau3, 3);
				tongbodau0 += result2[0];
				tongbodau3 += result2[1];
			}
			if (!blung[1]) {
				int[] result2 = computeChiPayout(cardOfChidau1, cardOfChidau3, 3);
				tongbodau1 += result2[0];
				tongbodau3 += result2[1];
			}
			if (!blung[2]) {
				int[] result2 = computeChiPayout(cardOfChidau2, cardOfChidau3, 3);
				tongbodau2 += result2[0];
				tongbodau3 += result2[1];
			}
		}

		// Total row points per seat across all pairings. Without multipliers, a seat that loses
		// every row to each of n-1 opponents totals -(n-1)*3, which is the value tested for the
		// penalty below.
		int win0 = tongboloc0 + tongbogiua0 + tongbodau0;
		int win1 = tongboloc1 + tongbogiua1 + tongbodau1;
		int win2 = tongboloc2 + tongbogiua2 + tongbodau2;
		int win3 = tongboloc3 + tongbogiua3 + tongbodau3;

		// The order is three-card row, second row, first row, and startCompare receives it in that
		// order.
		ArrayList<String> arrayListwin0 = new ArrayList<String>();
		arrayListwin0.add(String.valueOf(tongbodau0));
		arrayListwin0.add(String.valueOf(tongbogiua0));
		arrayListwin0.add(String.valueOf(tongboloc0));

		ArrayList<String> arrayListwin1 = new ArrayList<String>();
		arrayListwin1.add(String.valueOf(tongbodau1));
		arrayListwin1.add(String.valueOf(tongbogiua1));
		arrayListwin1.add(String.valueOf(tongboloc1));

		// A marked seat shows the setBinhLung state instead of row scores; the same choice is made
		// for every opponent view below.
		if (!blung[0])
			mainCardsView.startCompare(arrayListwin0);
		else
			mainCardsView.setBinhLung();

		if (users.length == 2) {
			if (!blung[1])
				cards12hView.startCompare(arrayListwin1);
			else
				cards12hView.setBinhLung();

		} else if (users.length >= 3) {
			if (!blung[1])
				cards3hView.startCompare(arrayListwin1);
			else
				cards3hView.setBinhLung();

			if (!blung[2]) {
				ArrayList<String> arrayListwin2 = new ArrayList<String>();
				arrayListwin2.add(String.valueOf(tongbodau2));
				arrayListwin2.add(String.valueOf(tongbogiua2));
				arrayListwin2.add(String.valueOf(tongboloc2));
				cards12hView.startCompare(arrayListwin2);
			} else
				cards12hView.setBinhLung();

			if (users.length == 4) {
				if (!blung[3]) {
					ArrayList<String> arrayListwin3 = new ArrayList<String>();
					arrayListwin3.add(String.valueOf(tongbodau3));
					arrayListwin3.add(String.valueOf(tongbogiua3));
					arrayListwin3.add(String.valueOf(tongboloc3));
					cards9hView.startCompare(arrayListwin3);
				} else
					cards9hView.setBinhLung();
			}

		}
		long betAmount3 = 0;
		long betAmount2 = 0;
		long betAmount1 = 0;
		long betAmount0 = 0;

		// players that lost every chi or have binh lung pay triple
		int boolanspecial = 0;
		boolean[] blungspecial = new boolean[4];
		// The penalty applies when the hand is marked or its total is exactly -(n-1)*3. Such a
		// seat pays (n-1)*3*3 times betAmount instead of its row total: 27*betAmount with four
		// players, 18 with three, 9 with two. Every other seat starts from win times betAmount.
		if (blung[0] || win0 == -(users.length - 1) * 3) {
			// han dau
			blungspecial[0] = true;
			betAmount0 = (-(users.length - 1) * 3) * betAmount
					* 3L;
			boolanspecial++;
		} else {
			betAmount0 = win0 * betAmount;
			blungspecial[0] = false;
		}

		if (blung[1] || win1 == -(users.length - 1) * 3) {
			// han dau
			blungspecial[1] = true;
			betAmount1 = (-(users.length - 1) * 3) * betAmount
					* 3L;
			boolanspecial++;
		} else {
			betAmount1 = win1 * betAmount;
			blungspecial[1] = false;
		}
		if (users.length >= 3) {
			if (blung[2] || win2 == -(users.length - 1) * 3) {
				// han dau
				blungspecial[2] = true;
				betAmount2 =  (-(users.length - 1) * 3)
						* betAmount * 3L;
				boolanspecial++;
			} else {
				betAmount2 = win2 * betAmount;
				blungspecial[2] = false;
			}

			if (users.length == 4) {
				if (blung[3] || win3 == -(users.length - 1) * 3) {
					// han dau
					blungspecial[3] = true;
					betAmount3 =  (-(users.length - 1) * 3)
							* betAmount * 3L;
					boolanspecial++;
				} else {
					betAmount3 = win3 * betAmount;
					blungspecial[3] = false;
				}
				if (boolanspecial != 0) {

					// The penalty pool is (n-1)*count*9*betAmount, split among the seats without
					// the penalty. With one penalised seat the pool is 27*betAmount and each of
					// the other three gains 9*betAmount. With two, the pool is 54*betAmount and
					// each of the remaining two gains 27*betAmount. With three, the remaining seat
					// gains all 81*betAmount, which matches what the penalised seats pay.
					long betAmount_temp=(users.length-1)*(boolanspecial)*3*betAmount*3L;
					if(boolanspecial==1){
						if(blungspecial[0]){
							betAmount1+=betAmount_temp/3;
							betAmount2+=betAmount_temp/3;
							betAmount3+=betAmount_temp/3;
						}else if(blungspecial[1]){
							betAmount0+=betAmount_temp/3;
							betAmount2+=betAmount_temp/3;
							betAmount3+=betAmount_temp/3;
						}else if(blungspecial[2]){
							betAmount0+=betAmount_temp/3;
							betAmount1+=betAmount_temp/3;
							betAmount3+=betAmount_temp/3;
						}else if(blungspecial[3]){
							betAmount0+=betAmount_temp/3;
							betAmount1+=betAmount_temp/3;
							betAmount2+=betAmount_temp/3;
						}

					}else if(boolanspecial==2){
						if(blungspecial[0]&&blungspecial[1]){
							betAmount2+=betAmount_temp/2;
							betAmount3+=betAmount_temp/2;
						}else if(blungspecial[0]&&blungspecial[2]){
							betAmount1+=betAmount_temp/2;
							betAmount3+=betAmount_temp/2;
						}else if(blungspecial[0]&&blungspecial[3]){
							betAmount1+=betAmount_temp/2;
							betAmount2+=betAmount_temp/2;
						}else if(blungspecial[1]&&blungspecial[2]){
							betAmount0+=betAmount_temp/2;
							betAmount3+=betAmount_temp/2;
						}else if(blungspecial[1]&&blungspecial[3]){
							betAmount0+=betAmount_temp/2;
							betAmount2+=betAmount_temp/2;
						}else if(blungspecial[2]&&blungspecial[3]){
							betAmount0+=betAmount_temp/2;
							betAmount1+=betAmount_temp/2;
						}
					}else if(boolanspecial==3){
						if(blungspecial[0]==false)
							betAmount0+=betAmount_temp;
						else if(blungspecial[1]==false)
							betAmount1+=betAmount_temp;
						else if(blungspecial[2]==false)
							betAmount2+=betAmount_temp;
						else if(blungspecial[3]==false)
							betAmount3+=betAmount_temp;
					}

				}
				// Balances, floating gain labels and money texts are updated in seat order, using
				// the right, top and left views for seats 1, 2 and 3.
				users[0].setBalance(users[0].getBalance()
						+ betAmount0);
				users[1].setBalance(users[1].getBalance()
						+ betAmount1);
				users[2].setBalance(users[2].getBalance()
						+ betAmount2);
				users[3].setBalance(users[3].getBalance()
						+ betAmount3);

				showMoneyGain(selfAnimText, betAmount0);
				showMoneyGain(rightAnimText, betAmount1);
				showMoneyGain(topAnimText, betAmount2);
				showMoneyGain(leftAnimText, betAmount3);

				selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
						.getBalance()));
				rightMoneyText.setText(Utils.formatMoneyNormal(users[1]
						.getBalance()));
				topMoneyText.setText(Utils.formatMoneyNormal(users[2]
						.getBalance()));
				leftMoneyText.setText(Utils.formatMoneyNormal(users[3]
						.getBalance()));

			} else {
				// Three-player split: one penalised seat gives a pool of 2*1*9 = 18*betAmount, so
				// each of the two others gains 9*betAmount. Two penalised seats give 36*betAmount,
				// all of which goes to the one remaining seat.
				if (boolanspecial != 0) {
					long betAmount_temp = (users.length - 1) * (boolanspecial) * 3
							* betAmount * 3L;
					if (boolanspecial == 1) {
						if (blungspecial[0]) {
							betAmount1 += betAmount_temp / 2;
							betAmount2 += betAmount_temp / 2;
						} else if (blungspecial[1]) {
							betAmount0 += betAmount_temp / 2;
							betAmount2 += betAmount_temp / 2;
						} else if (blungspecial[2]) {
							betAmount0 += betAmount_temp / 2;
							betAmount1 += betAmount_temp / 2;
						}

					} else if (boolanspecial == 2) {
						if (blungspecial[0] == false)
							betAmount0 += betAmount_temp;
						else if (blungspecial[1] == false)
							betAmount1 += betAmount_temp;
						else if (blungspecial[2] == false)
							betAmount2 += betAmount_temp;
					}
				}
				users[0].setBalance(users[0].getBalance()
						+ betAmount0);
				users[1].setBalance(users[1].getBalance()
						+ betAmount1);
				users[2].setBalance(users[2].getBalance()
						+ betAmount2);
				showMoneyGain(selfAnimText, betAmount0);
				showMoneyGain(rightAnimText, betAmount1);
				showMoneyGain(topAnimText, betAmount2);
				selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
						.getBalance()));
				rightMoneyText.setText(Utils.formatMoneyNormal(users[1]
						.getBalance()));
				topMoneyText.setText(Utils.formatMoneyNormal(users[2]
						.getBalance()));

			}

		} else {
			// Two-player case: the pool of 9*betAmount per penalised seat goes to the first seat
			// without the penalty, and seat 1 is shown on the top labels.
			if (boolanspecial != 0) {
				long betAmount_temp = boolanspecial * (users.length - 1) * 3
						* betAmount * 3L;
				if (blungspecial[0] == false)
					betAmount0 += betAmount_temp;
				else if (blungspecial[1] == false)
					betAmount1 += betAmount_temp;
			}
			users[0].setBalance(users[0].getBalance()
					+ betAmount0);
			users[1].setBalance(users[1].getBalance()
					+ betAmount1);
			showMoneyGain(selfAnimText, betAmount0);
			showMoneyGain(topAnimText, betAmount1);
			selfMoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			topMoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
		}

		// The local player's final amount, including any penalty share, is passed on, the same way
		// applyResult passes winTotal.
		awardDrawExperience(betAmount0);

		handler.postDelayed(nextRoundTask, 8000);

	}

	/**
	 * Scores one row between two seats as {first, second}. A win by the first seat gives {1,-1}, a
	 * win by the second gives {-1,1}, and any other compare result gives {0,0}. The scores are
	 * then multiplied by the row type and the getLevelChi of either row. For type 1, level 14
	 * gives x5 and 13 gives x4. For type 2, 14 gives x10, 13 gives x8 and 12 gives x2. For type 3,
	 * level 9 gives x3. Example: second rows where the first seat wins and one row has level 13
	 * give {8,-8}. The else-if chains apply only the highest matching multiplier, and a tie stays
	 * {0,0} whatever the level.
	 */
	private int[] computeChiPayout(Vector<Integer> chirene1,
			Vector<Integer> chirene2, int typ) {
		int[] result = new int[2];
		int winLose = CardsCompare.compareChiVSChi(chirene1, chirene2);
		if (winLose == 0) {
			result[0] = 1;
			result[1] = -1;
		} else if (winLose == 2) {
			result[0] = -1;
			result[1] = 1;
		} else {
			result[0] = 0;
			result[1] = 0;
		}

		if (typ == 1) {
			if (CardsCompare.getLevelChi(chirene1) == 14 || CardsCompare.getLevelChi(chirene2) == 14) {
				result[0] *= 5;
				result[1] *= 5;
			} else if (CardsCompare.getLevelChi(chirene1) == 13 || CardsCompare.getLevelChi(chirene2) == 13) {
				result[0] *= 4;
				result[1] *= 4;
			}

		} else if (typ == 2) {
			if (CardsCompare.getLevelChi(chirene1) == 14 || CardsCompare.getLevelChi(chirene2) == 14) {
				result[0] *= 10;
				result[1] *= 10;
			} else if (CardsCompare.getLevelChi(chirene1) == 13 || CardsCompare.getLevelChi(chirene2) == 13) {
				result[0] *= 8;
				result[1] *= 8;
			} else if (CardsCompare.getLevelChi(chirene1) == 12 || CardsCompare.getLevelChi(chirene2) == 12) {
				result[0] *= 2;
				result[1] *= 2;
			}

		} else if (typ == 3) {
			if (CardsCompare.getLevelChi(chirene1) == 9 || CardsCompare.getLevelChi(chirene2) == 9) {
				result[0] *= 3;
				result[1] *= 3;
			}

		}
		return result;
	}

	@Override
	public void startNewGame(boolean showAd) {
		// Resets the table for the next deal: it hides the opponents and the arrange controls,
		// empties each user's card vector in place and clears all four seat views.
		hideOpponentCards();
		// Pha bai
		for (User user : users) {
			user.getCards().clear();
		}

		mainCardsView.clearAllCard();
		cards3hView.clearAllCard();
		cards12hView.clearAllCard();
		cards9hView.clearAllCard();

		// Only a true showAd advances the ad counter; ResultHandler's END_GAME message always
		// passes true.
		if (showAd)
			updateAdCounter();

		// Balances are refreshed through the parent's rewardUsers and refreshOpponentBalances
		// before the local balance is checked below.
		rewardUsers(users);
		refreshOpponentBalances();

		// A broke local player gets a toast and no play button, so no new deal can start from this
		// screen until the balance changes elsewhere.
		if (isBroke(users[0])) {
			Utils.showToast(getApplicationContext(),
					getString(R.string.empty_money));
			playButton.setVisibility(View.GONE);
		} else {
			playButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Decides how the round is settled once arranging ends; is_auto is not used. checkWinMB
	 * returns the winner index in check[0] and the points in check[1], with -1 in check[0] meaning
	 * no instant win. Sending through the handler lets the current call finish before settlement
	 * or the arrange controls run.
	 */
	@Override
	public void endCard(boolean is_auto) {

		 int[] check = CardsWin.checkWinMB(users);
		 DebugTool.loge(check[0]+"  "+check[1]);
		if (check[0] != -1) {
			Message ms = handler
					.obtainMessage(HandlerConst.WHITE_WIN, check[0],
							check[1]);
			handler.sendMessage(ms);
		} else {
			// With no instant win, message 5 shows the arrange controls and hand names, so the
			// player confirms with the complete button before the normal comparison.
			handler.sendEmptyMessage(5);
		}
	}

	@Override
	public void dispatchEvent(GameEvent event) {
		switch (event.getService()) {
		case Services.SERVICE_START_GAME:
			playButton.setVisibility(View.GONE);
			 startTime = System.currentTimeMillis();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this game's screen name each time the activity returns to the foreground, after
		// the parent's own onResume.
		sendScreenView(getString(R.string.ga_screen_mau_binh));
	}
}

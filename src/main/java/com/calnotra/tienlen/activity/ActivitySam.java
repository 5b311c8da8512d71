/*
 * Runs a local round of the Sam card game between the device player in seat 0 and one RobotSam per
 * remaining seat. dealCards gives each seat ten cards and opens a declaration round, where the two
 * buttons send samCard; after that they send playCard instead. Every play or declaration comes
 * back through dispatchEvent, which updates the shared state (cardReceiver, lastPlayedCards,
 * passCount, the sam flags) and hands the turn on through moveToNextPos. Turns are paced by
 * samHandler, which posts the five runnables after 1 to 2 second delays and handles the UI
 * messages 1, 3, 4, 5 and 11. calculateWinnings then turns the final hands or the declaration
 * outcome into per-seat amounts before settleRound.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.animation.AnimationCard;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.object.CardReceiver;
import com.calnotra.tienlen.object.CardSam;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.server.Services;
import com.calnotra.tienlen.server.SessionManager;
import com.calnotra.tienlen.utils.Cards;
import com.calnotra.tienlen.utils.CardsCheck;
import com.calnotra.tienlen.utils.CardsSort;
import com.calnotra.tienlen.utils.CardsUtils;
import com.calnotra.tienlen.utils.CardsWin;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.CardView;
import com.calnotra.tienlen.view.GroupCards;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.GameSettleRunnable;
import unnamed.ShowWinRunnable;
import unnamed.RobotDeclareRunnable;
import unnamed.RobotLeadRunnable;
import unnamed.RobotAnswerRunnable;

/**
 * SAM GAME MANAGER
 */
public class ActivitySam extends PlayGame implements View.OnClickListener, EndCardListener {

	/**
	 * One robot per entry of users, kept in the same index order, so players.get(i) mirrors
	 * users[i]; dispatchEvent copies each robot's end flag and current cards back into users[i].
	 */
	private List<RobotSam> players;
	/**
	 * True from dealing until the local player answers the declaration; while set, the play and
	 * pass buttons send samCard(true/false) instead of playing or passing.
	 */
	private boolean isSamTurn = false;
	/**
	 * Counts declines during the declaration round; moveToNextPos treats passCount == users.length
	 * as "declaration over" and then runs real turns instead of scheduling the next seat's
	 * declaration step.
	 */
	private int passCount = 0;
	/**
	 * Overwritten by every SAM_CARD answer, and set to true again when the local player ends with
	 * a play for which checkHeoInStraight returns true.
	 */
	private boolean isSamPlayed = false;
	/**
	 * Set when a declaration is accepted and cleared when the sam fails; with isSamPlayed it
	 * selects the declared-sam branch of calculateWinnings, which uses showResultDialog while it
	 * is true and charges the declarer 20x the bet per opponent once it is false.
	 */
	private boolean isEndedSam = false;
	private int posSam = POS_6H; // voi pos la cua ai
	private TextView oneCard3hText, oneCard12hText, oneCard9hText;
	private boolean isLastCardDropped = false;
	private Integer[] samPositions = null;

	/**
	 * Each runnable gets this activity and reaches its private state through the static accessors
	 * below; onDestroy removes all five from samHandler.
	 */
	private final SamHandler samHandler = new SamHandler(this);
	private final Runnable showNextTurn = new GameSettleRunnable(this);
	private final Runnable  showWinner= new ShowWinRunnable(this);
	private final Runnable  showNextPlayer = new RobotDeclareRunnable(this);
	private final Runnable  showEndGame = new RobotLeadRunnable(this);
	private final Runnable  showTurn = new RobotAnswerRunnable(this);

	public static SamHandler getSamHandler(ActivitySam activity) {
		return activity.samHandler;
	}

	public static List getPlayers(ActivitySam activity) {
		return activity.players;
	}

	public static boolean isLastCardDropped(ActivitySam activity) {
		return activity.isLastCardDropped;
	}


	//Handle UI with handler
    public static class SamHandler extends Handler {
        private final WeakReference<ActivitySam> mActivity;

        public SamHandler(ActivitySam activity) {
            mActivity = new WeakReference<ActivitySam>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivitySam activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Sent by endCard at the end of a round: the dropped-card area is emptied and
                    // shown, and controls return only if the local seat won the last trick.
                    case 1:
                        if (activity.lastWinnerPos == POS_6H) {
                            activity.showControls();
                        }
                        Vector<Integer> lastCards = new Vector<Integer>();
                        activity.droppedCards.setCardVector(lastCards);
                        activity.droppedCards.setVisibility(View.VISIBLE);
                        break;
                    // arg1 is the seat index returned by CardsWin.checkWinSam; the winner's full
                    // hand is shown with controls hidden, and showWinner runs 2 seconds later.
                    case 4:
                        int pos = msg.arg1;
                        activity.lastWinnerPos = activity.users[pos].getPos();
                        activity.showTurnLight(activity.lastWinnerPos);

                        activity.winnerCards.setCardVector(activity.users[pos].getCards());
                        activity.hideControls();
                        postDelayed(activity.showWinner, 2000L);
                        break;
                    // Computes the payouts and hides the dropped-card area.
                    case 3:
                        activity.calculateWinnings();
                        activity.droppedCards.setVisibility(View.GONE);
                        break;
                    // Clears the winner's cards and posts showNextTurn after 1 second.
                    case 5:
                        activity.winnerCards.clearAllCard();
                        postDelayed(activity.showNextTurn, 1000L);
                        break;
                    // Lights the seat whose index is in gameState, so gameState must be set before
                    // this message is sent, as scheduleTurn does.
                    case 11:
                        activity.showTurnLight(activity.users[activity.gameState].getPos());
                        break;

                    default:
                        break;
                }
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The card groups and overlays must be looked up before AnimationCard is built, because it
		// receives them in its constructor.
		findCardGroups();

		findControlViews();
		setControlClickListeners();
		findTurnLights();
		// Set up the animation
		cardAnimation = new AnimationCard(getApplicationContext(), tableLayout,
				myCards, playedGroup, tableOverlay, turnOverlay, this,
				droppedCards);
		gameCode = Constant.ID_GAME_SAM;
		if (HistoryTable.checkGameExists(database, gameCode)) {
			HistoryTable.insertHistory(database, 0L, 0L, 0, 0, "", userId,
					gameCode);
		}

		// Relies on users having been filled by super.onCreate; each seat gets a fresh robot.
		players = new ArrayList<>();
		for (User ignored : users) {
			players.add(new RobotSam());
		}

	}

	private void findCardGroups() {
		myCards = (GroupCards) findViewById(R.id.cards_6h);
		topCards = (GroupCards) findViewById(R.id.cards_12h);
		rightCards = (GroupCards) findViewById(R.id.cards_3h);
		winnerCards = (GroupCards) findViewById(R.id.cards_win);
		playedGroup = (GroupCards) findViewById(R.id.cards_6h_tmp_tlmn);
		droppedCards = (GroupCards) findViewById(R.id.cards_dropped);
		tableOverlay = findViewById(R.id.card_moving_tlmn);
		turnOverlay = findViewById(R.id.card_animation_tlmn);
		myCards.setOnClick(this);
		oneCard3hText = (TextView) findViewById(R.id.oneCard3h);
		oneCard12hText = (TextView) findViewById(R.id.oneCard12h);
		oneCard9hText = (TextView) findViewById(R.id.oneCard9h);
		winnerCards.setVisibility(View.VISIBLE);
		// Makes turnOverlay exactly one card wide and high, using the size myCards reports.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				myCards.getwCard(), myCards.gethCard());
		turnOverlay.setLayoutParams(params);
		rightCards.setVisibility(View.GONE);
		topCards.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Card views use their card id (0 to 51) as the view id, so a click on one toggles its
		// focus before the button ids are checked.
		if (v.getId() < 52 && v.getId() >= 0) {
			myCards.setFocus(v.getId());
		}
		switch (v.getId()) {

		case R.id.btPlayGame: // CHOI GAME
			startGame();
			break;


		// During the declaration round this button declines (samCard false); afterwards it passes.
		// The labels are switched back to play/pass right away.
		case R.id.rlThoiDanh:
			if (isSamTurn) {
				SessionManager.getInstance().samCard(users[0].getUsername(),
						users[0].getPos(), false);
				playCardButton.setText(getString(R.string.btn_play_card));
				skipButton.setText(getString(R.string.btn_pass_card));
				isSamTurn = false;
				hideControls();
			} else {

				passTurn();
			}
			break;

		// During the declaration round this button declares a sam (samCard true); afterwards it
		// plays the focused cards.
		case R.id.rlDanh:
			if (isSamTurn) {
				SessionManager.getInstance().samCard(users[0].getUsername(),
						users[0].getPos(), true);
				playCardButton.setText(getString(R.string.btn_play_card));
				skipButton.setText(getString(R.string.btn_pass_card));
				isSamTurn = false;
				hideControls();
			} else {

				playSelectedCards();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A pass is sent as a replay of the last received cards (cardReceiver.cardID), so cardReceiver
	 * must not be null here; moveToNextPos hides the pass button when it is null. dropReceivedCard
	 * ignores the replay because this seat is now marked as skipped.
	 */
	private void passTurn() {
		users[0].setIsSkip(true);
		hideControls();
		SessionManager.getInstance().playCard(users[0].getUsername(),
				users[0].getPos(), cardReceiver.cardID);
	}

	private void startGame() {
		dealCards();
		SessionManager.getInstance().startGameTLMN();

		clearSkips();

	}

	private void dealCards() {
		playButton.setVisibility(View.GONE);
		// chiaBai is asked for one hand per seat; the ten-card hand size matches the full-hand
		// check in calculatePlayerScore.
		List<Vector<Integer>> mListCard = CardsWin.chiaBai(users.length, 0, 10);
		for (int i = 0; i < users.length; i++) {
			users[i].setCards(CardsSort.sortCardSuit(mListCard.get(i)));

			// The robot for seat 0 is also initialised with the local hand, so the sync loop in
			// dispatchEvent works over every index.
			players.get(i).init(mListCard.get(i));
		}
		// Condition to let all players pass.
		allSkipped = true;
		isSamTurn = true;
		passCount = 0;
		skipButton.setVisibility(View.VISIBLE);
		skipButton.setText(getString(R.string.btn_sam_not_card));
		playCardButton.setText(getString(R.string.btn_sam_card));
		cardAnimation.setMyCards(users[0].getCards(), users);
		// With 2 players the single opponent is drawn at the top; with 3, seat 1 is drawn on the
		// right and seat 2 at the top. Four-player hands get no view here.
		if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
			topCards.setCardVector(users[1].getCards());
		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 3) {
			rightCards.setCardVector(users[1].getCards());
			topCards.setCardVector(users[2].getCards());
		}
		myCards.setOnTouchListener(cardAnimation.dragTouchListener);
	}

	private void playSelectedCards() {
		droppedCards.setVisibility(View.VISIBLE);
		// Gathers the ids of every focused card in hand order; an empty selection is still passed
		// to checkCardSam, which decides if it is valid.
		selectedCards = new Vector<>();
		ArrayList<CardView> cards = myCards.getCards();
		int cardsSize = cards.size();
		for (int index = 0; index < cardsSize; index++) {
			if (cards.get(index).focus == true) {
				selectedCards.add(cards.get(index).getId());
			}
		}
		// Neu khong the previous pass
		if (!allSkipped) {
			// neu cards chosen hop le
			if (CardsUtils.checkCardSam(selectedCards, lastPlayedCards)) {
				hideControls();
				SessionManager.getInstance().playCard("Player", POS_6H,
						selectedCards.toArray(new Integer[selectedCards.size()]));
			} else {
				Utils.showToast(getApplicationContext(),
						getString(R.string.error_card));
			}
		} else {

			clearSkips();
			cardReceiver = null;
			// After everyone has passed, the selection is checked against an empty vector, meaning
			// any valid combination may lead; cardReceiver is cleared because there is no previous
			// play left to beat.
			if (CardsUtils.checkCardSam(selectedCards, new Vector<Integer>())) {
				hideControls();
				SessionManager.getInstance().playCard("Player", POS_6H,
						selectedCards.toArray(new Integer[selectedCards.size()]));
			} else {
				Utils.showToast(getApplicationContext(),
						getString(R.string.error_card));
			}

		}
	}

	@Override
	public void dispatchEvent(GameEvent evt) {
		Object[] arg = evt.getArgs();

		switch (evt.getService()) {
		case Services.SERVICE_START_GAME:
			playButton.setVisibility(View.GONE);
			startTime = System.currentTimeMillis();
			break;
		case Services.SERVICE_PLAY_CARD:

			// Order matters here: the drop is animated and lastPlayedCards updated first, then
			// bonuses are settled against the previous play's cards, and only then are skip state,
			// hands and end conditions checked.
			cardReceiver = (CardReceiver) arg[0];
			DebugTool.loge("POS ==== " + cardReceiver.pos + "  USEE = "
					+ cardReceiver.username);

			dropReceivedCard(cardReceiver);
			settleBonusMoney(cardReceiver);

			checkAllSkipped();
			// Copies each robot's end flag and remaining cards into users, which is what
			// calculateWinnings later reads for seats 1 and up.
			for (int i = 0; i < users.length; i++) {
				// Once any robot is down to one card, isLastCardDropped stays set until the
				// next game starts.
				if (players.get(i).countRemainingCards() == 1) {
					isLastCardDropped = true;
				}
				//setup flag in players
				users[i].setIsEnd(players.get(i).isEndGame());
				users[i].setCardsCurrent(players.get(i).getCardCurrent());

			}
			showOneCardWarning(cardReceiver.pos);
			boolean isEnd = checkGameEnd();
			// Once a sam has been declared, any other seat having played a card ends the game at
			// once, with the current player as winner and isEndedSam cleared, so the declarer
			// pays.
			if (isSamPlayed) {
				if (isSamOnTable()) {
					isEnd = true;
					lastWinnerPos = cardReceiver.pos;
					isEndedSam = false;
				}

			}
			// When the game ends on a local play whose cards pass checkHeoInStraight, the sam
			// flags are set so settlement takes the declared branch with isEndedSam false.
			if (isEnd) {
				if (cardReceiver.pos == POS_6H) {
					lastPlayedCards = new Vector<>(
							Arrays.asList(cardReceiver.cardID));
					if (CardsCheck.checkHeoInStraight(lastPlayedCards)) {

						isSamPlayed = true;
						isEndedSam = false;
					}
				}

			}

			if (!isEnd) {
				moveToNextPos(cardReceiver.pos);
			} else {
				// WINNER ::::
				samHandler.postDelayed(showNextTurn, 1000L);
			}
			break;

		case Services.SERVICE_SAM_CARD:
			// A decline increments passCount and asks the next seat; an acceptance records the
			// declarer's position and starts play. isSamPlayed takes the value of each answer, so
			// later declines overwrite an earlier value.
			CardSam cardSam = (CardSam) arg[0];
			isSamPlayed = Utils.getBoolean(cardSam.sam);
			if (!Utils.getBoolean(cardSam.sam)) {
				passCount++;
				moveToNextPos(cardSam.pos);
			} else {
				posSam = cardSam.pos;
				isSamTurn = false;
				isEndedSam = true;
				startSamPlay();
			}
			break;

		default:
			break;
		}
	}

	private void dropReceivedCard(CardReceiver receiver) {
		boolean isSkip = false;

		// Finds the sender's skip flag by position; if several users shared a position, the last
		// match wins.
		for (User user1 : users) {
			if (user1.getPos() == receiver.pos) {
				isSkip = user1.isSkip();
			}
		}

		// A skipped seat's replayed cards are neither animated nor stored, so lastPlayedCards
		// keeps the play that the next seat must beat.
		if (!isSkip) {
			lastPlayedCards = new Vector<>(Arrays.asList(receiver.cardID));
			cardAnimation.dropCard(lastPlayedCards, receiver.pos, users);

			if (receiver.pos == POS_6H) {
				cardAnimation.setMyDroppedCards(lastPlayedCards);
			} else if (receiver.pos == POS_12H) {
				topCards.dropcard(lastPlayedCards);
			} else if (receiver.pos == POS_3H) {
				rightCards.dropcard(lastPlayedCards);
			}
		}
	}

	/**
	 * Turn order by position: 6H to seat 1, 3H to seat 2, 12H to seat 3 with four players or back
	 * to the local seat otherwise, 9H back to the local seat. Before the declaration round ends,
	 * robots are scheduled with scheduleTurn; afterwards they play through playTurnForPlayer.
	 */
	private void moveToNextPos(int pos) {
		switch (pos) {
		case POS_6H: // 6 danh bai

			if (passCount == users.length) {
				playTurnForPlayer(1);
			} else {
				scheduleTurn(1);
			}
			break;

		case POS_12H:

			if (passCount == users.length) {
				if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
					playTurnForPlayer(3);
				} else {
					if (!users[0].isSkip()) {
						// With no previous play to beat, the local player is leading, so the pass
						// button is hidden.
						if (cardReceiver == null)
							skipButton.setVisibility(View.GONE);
						showControls();
					} else {
						// A local player who has already passed passes again automatically by
						// replaying the received cards.
						SessionManager.getInstance().playCard(
								users[0].getUsername(), users[0].getPos(),
								cardReceiver.cardID);
					}
				}

			} else {
				if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
					scheduleTurn(3);
				} else {
					showControls();
				}

			}
			break;

		case POS_9H:
			if (passCount == users.length) {
				if (!users[0].isSkip()) {
					if (cardReceiver == null)
						skipButton.setVisibility(View.GONE);
					showControls();
				} else {
					SessionManager.getInstance().playCard(users[0].getUsername(),
							users[0].getPos(), cardReceiver.cardID);
				}

			} else {
				showControls();

			}
			break;

		case POS_3H:
			if (passCount == users.length) {
				playTurnForPlayer(2);
			} else {

				scheduleTurn(2);
			}
			break;
		}
	}

	/**
	 * Sets gameState first because message 11 reads it to light the seat; showNextPlayer runs 1
	 * second later.
	 */
	private void scheduleTurn(int i) {
		gameState = i;
		samHandler.sendEmptyMessage(11);
		samHandler.postDelayed(showNextPlayer, 1000L);
	}

	/**
	 * The sam has failed once any player other than the sam player has fewer than 10 cards, which
	 * means that player got to play a card. The local player's hand (seat 0) is the one in
	 * myCards, since its robot never plays.
	 */
	private boolean isSamOnTable() {
		boolean isSamOnTable = false;

		for (int i = 0; i < users.length; i++) {
			if (users[i].getPos() != posSam)
				if ((i == 0 ? myCards.getCardID() : players.get(i).getCardCurrent()).size() < 10) {
					isSamOnTable = true;
					break;
				}
		}

		return isSamOnTable;
	}

	private void startSamPlay() {

		// Setting passCount to users.length ends the declaration round, so moveToNextPos runs real
		// turns from here on.
		passCount = users.length;
		if (posSam != POS_6H) {

			// The declarer leads. samSeat stays 0 if no user has posSam, and the last matching
			// index is used if several do.
			int samSeat = 0;
			for (int i = 0; i < users.length; i++) {
				if (users[i].getPos() == posSam) {
					samSeat = i;
				}
			}

			playCardButton.setText(getString(R.string.btn_play_card));
			skipButton.setText(getString(R.string.btn_pass_card));
			playTurnForPlayer(samSeat);
		} else {
			// The local declarer must lead, so only the play button is offered.
			skipButton.setVisibility(View.GONE);
			showControls();
		}

	}

	/**
	 * A seat that has not passed gets its turn light. If every other seat has passed, the trick
	 * resets (skips cleared, cardReceiver nulled) and showEndGame runs after 1 second; otherwise
	 * showTurn runs after 1 second. A seat that has passed replays cardReceiver.cardID at once.
	 */
	private void playTurnForPlayer(int turnIndex) {
		User user = users[turnIndex];
		gameState = turnIndex;
		if (!user.isSkip()) {
			showTurnLight(user.getPos());
			if (allSkipped) {
				clearSkips();
				cardReceiver = null;
				endTurn();
			} else {
				samHandler.postDelayed(showTurn, 1000L);
			}
		} else {
			SessionManager.getInstance().playCard(user.getUsername(),
					user.getPos(), cardReceiver.cardID);
		}
	}

	private void endTurn() {
		samHandler.postDelayed(showEndGame, 1000L);
	}

	/**
	 * Maps the position that just played to its robot index (3H to 1, 9H to 3, 12H to 1 with two
	 * players or to 2 otherwise) and shows that seat's one-card label when one card is left.
	 * Labels are only ever shown here and are hidden again in startNewGame.
	 */
	private void showOneCardWarning(int posPlayed) {
		if (posPlayed == POS_3H) {

			if (players.get(1).getCardCurrent().size() == 1) {
				oneCard3hText.setVisibility(View.VISIBLE);
			}

		} else {
			if (posPlayed == POS_9H) {
				if (players.get(3).getCardCurrent().size() == 1) {
					oneCard9hText.setVisibility(View.VISIBLE);
				}
			} else {
				if (posPlayed == POS_12H) {
					if (users.length == 2) {
						if (players.get(1).getCardCurrent().size() == 1) {
							oneCard12hText.setVisibility(View.VISIBLE);
						}
					} else {
						if (players.get(2).getCardCurrent().size() == 1) {
							oneCard12hText.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}

	@Override
	public void startNewGame(boolean showAd) {
		// Empties every robot's grouped card lists so the next deal starts from scratch.
		for (RobotSam robot : players) {
			robot.listCards.clear();
			robot.listHeo.clear();
			robot.listThreeKind.clear();
			robot.listFourKind.clear();
			robot.listPairs.clear();
			robot.listStraight.clear();

		}
		for (User user : users) {
			user.getCards().clear();
			user.setIsSkip(false);

			user.getCardsCurrent().clear();
		}
		oneCard12hText.setVisibility(View.GONE);
		oneCard9hText.setVisibility(View.GONE);
		oneCard3hText.setVisibility(View.GONE);
		cardReceiver = null;
		isLastCardDropped = false;
		lastPlayedCards.clear();
		myCards.clearAllCard();
		clearAllCards();
		hideControls();
		if (showAd) {
			updateAdCounter();
		}
		rewardUsers(users);
		refreshOpponentBalances();
		// A player who can no longer afford to play is told so and the screen closes; otherwise
		// the play button comes back for the next deal.
		if (isBroke(users[0])) {
			Utils.showToast(getApplicationContext(),
					getString(R.string.empty_money));
			playButton.setVisibility(View.GONE);
			finish();
		} else {
			// Game is not broke
			playButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onQuit() {
		leaveThroughAd();
	}

	/**
	 * Only a reset call does anything. checkWinSam returns a winning seat index or -1; on a win
	 * isStarted is set, so calculateWinnings pays out through showResultDialog. Otherwise the last
	 * trick's winner leads again: 3H is seat 1, 12H is seat 1 with two players or seat 2, 9H is
	 * seat 3, and the local seat was already given controls by message 1.
	 */
	@Override
	public void endCard(boolean isReset) {
		if (isReset) {
			Message msg = samHandler.obtainMessage(1);
			samHandler.sendMessage(msg);
			int position = CardsWin.checkWinSam(users);
			if (position != -1) {
				isStarted = true;
				Message msgLast = samHandler.obtainMessage(4,
						position, 0);
				samHandler.sendMessage(msgLast);
			} else {
				isStarted = false;
				if (lastWinnerPos == POS_3H) {
					gameState = 1;
					scheduleTurn(gameState);
				} else if (lastWinnerPos == POS_12H) {
					if (MyPreference
							.getNumberPlayers(getApplicationContext()) == 2) {
						gameState = 1;
						scheduleTurn(gameState);
					} else {
						gameState = 2;
						scheduleTurn(gameState);
					}
				} else if (lastWinnerPos == POS_9H) {
					gameState = 3;
					scheduleTurn(gameState);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		sendScreenView(getString(R.string.ga_screen_sam));
	}

	/**
	 * isStarted marks an instant win found by checkWinSam. Without a declaration, the winner
	 * collects the absolute sum of every loser's calculatePlayerScore. For example, with three
	 * players, a bet of 100 and seat 1 winning, the local player's -700 and seat 2's -300 give
	 * seat 1 +1000.
	 */
	private void calculateWinnings() {
		resetWinnings();
		if (!isStarted) {
			if (!isSamPlayed) {
				if (users.length == 2) {
					if (users[0].getPos() == lastWinnerPos) {
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						selfWinnings = Math.abs(player1Winnings);
					} else {
						// The local player's remaining cards are read from myCards rather than
						// from users[0], so that view has to stay in step with the hand.
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player1Winnings = Math.abs(selfWinnings);
					}
				} else if (users.length == 3) {
					if (users[0].getPos() == lastWinnerPos) {
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						player2Winnings = calculatePlayerScore(users[2]
								.getCardsCurrent());
						selfWinnings = Math.abs(player1Winnings
								+ player2Winnings);
					} else if (users[1].getPos() == lastWinnerPos) {
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player2Winnings = calculatePlayerScore(users[2]
								.getCardsCurrent());
						player1Winnings = Math.abs(selfWinnings
								+ player2Winnings);
					} else {
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						player2Winnings = Math.abs(selfWinnings
								+ player1Winnings);
					}
				} else if (users.length == 4) {
					if (users[0].getPos() == lastWinnerPos) {
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						player2Winnings = calculatePlayerScore(users[2]
								.getCardsCurrent());
						player3Winnings = calculatePlayerScore(users[3]
								.getCardsCurrent());
						selfWinnings = Math.abs(player1Winnings
								+ player2Winnings + player3Winnings);
					} else if (users[1].getPos() == lastWinnerPos) {
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player2Winnings = calculatePlayerScore(users[2]
								.getCardsCurrent());
						player3Winnings = calculatePlayerScore(users[3]
								.getCardsCurrent());
						player1Winnings = Math.abs(selfWinnings
								+ player2Winnings + player3Winnings);
					} else if (users[2].getPos() == lastWinnerPos) {
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						player3Winnings = calculatePlayerScore(users[3]
								.getCardsCurrent());
						player2Winnings = Math.abs(selfWinnings
								+ player1Winnings + player3Winnings);
					} else {
						selfWinnings = calculatePlayerScore(myCards
								.getCardID());
						player1Winnings = calculatePlayerScore(users[1]
								.getCardsCurrent());
						player2Winnings = calculatePlayerScore(users[2]
								.getCardsCurrent());
						player3Winnings = Math.abs(selfWinnings
								+ player1Winnings + player2Winnings);
					}
				}
			} else {
				if (isEndedSam) {
					showResultDialog();
				} else {
					// Failed declaration: the declarer pays 20x the bet for each opponent, split
					// equally. For example, with four players and a bet of 100, the declarer gets
					// -6000 and each of the others +2000.
					if (users.length == 2) {
						if (users[1].getPos() == posSam) {
							player1Winnings = -betAmount
									* 20L;
							selfWinnings = Math.abs(player1Winnings);
						} else {
							selfWinnings = -betAmount
									* 20L;
							player1Winnings = Math.abs(selfWinnings);

						}
					} else if (users.length == 3) {
						if (users[0].getPos() == posSam) {
							selfWinnings = -betAmount *
									20L * 2L;
							player1Winnings = Math.abs(selfWinnings / 2L);
							player2Winnings = Math.abs(selfWinnings / 2L);
						} else if (users[1].getPos() == posSam) {
							player1Winnings = -betAmount
									* 20L * 2L;
							selfWinnings = Math.abs(player1Winnings / 2L);
							player2Winnings = Math.abs(player1Winnings / 2L);

						} else {
							player2Winnings = -betAmount
									* 20L * 2L;
							selfWinnings = Math.abs(player2Winnings / 2L);
							player1Winnings = Math.abs(player2Winnings / 2L);
						}
					} else if (users.length == 4) {
						if (users[0].getPos() == posSam) {
							selfWinnings = -betAmount
									* 20L * 3L;
							player1Winnings = Math.abs(selfWinnings / 3L);
							player2Winnings = Math.abs(selfWinnings / 3L);
							player3Winnings = Math.abs(selfWinnings / 3L);
						} else if (users[1].getPos() == posSam) {
							player1Winnings = -betAmount
									* 20L * 3L;
							selfWinnings = Math.abs(player1Winnings / 3L);
							player2Winnings = Math.abs(player1Winnings / 3L);
							player3Winnings = Math.abs(player1Winnings / 3L);

						} else if (users[2].getPos() == posSam) {
							player2Winnings = -betAmount
									* 20L * 3L;
							selfWinnings = Math.abs(player2Winnings / 3L);
							player1Winnings = Math.abs(player2Winnings / 3L);
							player3Winnings = Math.abs(player2Winnings / 3L);
						} else {
							player3Winnings = -betAmount
									* 20L * 3L;
							selfWinnings = Math.abs(player3Winnings / 3L);
							player1Winnings = Math.abs(player3Winnings / 3L);
							player2Winnings = Math.abs(player3Winnings / 3L);
						}
					}
				}

			}
		} else {
			showResultDialog();

		}
		// Runs after every branch, including both showResultDialog paths.
		settleRound(1L);

	}

	/**
	 * Score for one hand, never positive when betAmount is non-negative. Holding all ten cards
	 * costs 15x the bet instead of 10x; each heo for which checkThoiHeo returns true adds 4x; a
	 * pair straight or a four of a kind adds 8x. For example, with a bet of 100, four cards
	 * including one such heo give -400 - 400 = -800.
	 */
	private long calculatePlayerScore(Vector<Integer> cards) {
		long result = 0;
		if(cards.size() == 10 ) {
			result += -betAmount * 15L;
		} else {
			result += -betAmount * cards.size();
		}
		// extra penalty for each heo
		if (CardsCheck.checkThoiHeo(cards, Cards.HEO_BICH)) {
			result += -betAmount * 4L;
		}
		if (CardsCheck.checkThoiHeo(cards, Cards.HEO_TEP)) {
			result += -betAmount * 4L;
		}
		if (CardsCheck.checkThoiHeo(cards, Cards.HEO_RO)) {
			result += -betAmount * 4L;
		}
		if (CardsCheck.checkThoiHeo(cards, Cards.HEO_CO)) {
			result += -betAmount * 4L;
		}
		// Chap Cang hoac Tu Quy
		if (CardsCheck.checkPairStraight(cards)
				|| CardsCheck.checkFourKind(cards)) {
			result += -betAmount * 8L;
		}
		return result;

	}

	/**
	 * Only sets the winnings fields: every seat except the one at lastWinnerPos gets -20x the bet
	 * and the winner gets the absolute sum. For example, with four players and a bet of 100, three
	 * seats get -2000 and the winner +6000.
	 */
	private void showResultDialog() {

		if (users.length == 2) {
			if (users[0].getPos() == lastWinnerPos) {
				player1Winnings = -betAmount * 20L;
				selfWinnings = Math.abs(player1Winnings);
			} else {
				selfWinnings = -betAmount * 20L;
				player1Winnings = Math.abs(selfWinnings);

			}
		} else if (users.length == 3) {
			if (users[0].getPos() == lastWinnerPos) {
				player1Winnings = -betAmount * 20L;
				player2Winnings = -betAmount * 20L;
				selfWinnings = Math.abs(player1Winnings + player2Winnings);
			} else if (users[1].getPos() == lastWinnerPos) {
				selfWinnings = -betAmount * 20L;
				player2Winnings = -betAmount * 20L;
				player1Winnings = Math.abs(selfWinnings + player2Winnings);
			} else {
				selfWinnings = -betAmount * 20L;
				player1Winnings = -betAmount * 20L;
				player2Winnings = Math.abs(selfWinnings + player1Winnings);
			}
		} else if (users.length == 4) {
			if (users[0].getPos() == lastWinnerPos) {
				player1Winnings = -betAmount * 20L;
				player2Winnings = -betAmount * 20L;
				player3Winnings = -betAmount * 20L;
				selfWinnings = Math.abs(player1Winnings + player2Winnings
						+ player3Winnings);
			} else if (users[1].getPos() == lastWinnerPos) {
				selfWinnings = -betAmount * 20L;
				player2Winnings = -betAmount * 20L;
				player3Winnings = -betAmount * 20L;
				player1Winnings = Math.abs(selfWinnings + player2Winnings
						+ player3Winnings);
			} else if (users[2].getPos() == lastWinnerPos) {
				selfWinnings = -betAmount * 20L;
				player1Winnings = -betAmount * 20L;
				player3Winnings = -betAmount * 20L;
				player2Winnings = Math.abs(selfWinnings + player1Winnings
						+ player3Winnings);
			} else {
				selfWinnings = -betAmount * 20L;
				player1Winnings = -betAmount * 20L;
				player2Winnings = -betAmount * 20L;
				player3Winnings = Math.abs(selfWinnings + player1Winnings
						+ player2Winnings);
			}
		}
	}

	private void settleBonusMoney(CardReceiver received) {
		long moreMoney = 0;
		// The player who just played earns 15x the bet if its four-of-a-kind-beats-heo flag is
		// set, or 1x for the four-of-a-kind-beats-four-of-a-kind flag. The flag is cleared so each
		// bonus is counted once. The local seat's flags are static fields on CardsUtils, while
		// robots keep theirs per instance.
		switch (received.pos) {
		case POS_6H:
			if (CardsUtils.isTuQuyChatHeo) {
				CardsUtils.isTuQuyChatHeo = false;
				moreMoney = betAmount * 15L;
			} else if (CardsUtils.isTuQuyChatTuQuy) {
				moreMoney = betAmount;
				CardsUtils.isTuQuyChatTuQuy = false;
			}
			users[0].setBalance(users[0].getBalance() + moreMoney);
			showMoneyGain(selfAnimText, moreMoney);
			break;
		case POS_9H:
			if (players.get(3).isTuQuyChatHeo()) {
				moreMoney = betAmount * 15L;
				players.get(3).setIsTuQuyChatHeo(false);
			} else if (players.get(3).isTuQuyChatTuQuy()) {
				moreMoney = betAmount;
				players.get(3).setIsTuQuyChatTuQuy(false);
			}
			users[3].setBalance(users[3].getBalance() + moreMoney);
			showMoneyGain(leftAnimText, moreMoney);
			break;
		case POS_12H:
			if (users.length == 2) {
				if (players.get(1).isTuQuyChatHeo()) {
					moreMoney = betAmount * 15L;
					players.get(1).setIsTuQuyChatHeo(false);
				} else if (players.get(1).isTuQuyChatTuQuy()) {
					moreMoney = betAmount;
					players.get(1).setIsTuQuyChatTuQuy(false);
				}
				users[1].setBalance(users[1].getBalance() + moreMoney);
			} else {
				if (players.get(2).isTuQuyChatHeo()) {
					moreMoney = betAmount * 15L;
					players.get(2).setIsTuQuyChatHeo(false);
				} else if (players.get(2).isTuQuyChatTuQuy()) {
					moreMoney = betAmount;
					players.get(2).setIsTuQuyChatTuQuy(false);
				}
				users[2].setBalance(users[2].getBalance() + moreMoney);
			}
			showMoneyGain(topAnimText, moreMoney);
			break;
		case POS_3H:
			if (players.get(1).isTuQuyChatHeo()) {
				moreMoney = betAmount * 15L;
				players.get(1).setIsTuQuyChatHeo(false);
			} else if (players.get(1).isTuQuyChatTuQuy()) {
				moreMoney = betAmount;
				players.get(1).setIsTuQuyChatTuQuy(false);
			}
			users[1].setBalance(users[1].getBalance() + moreMoney);
			showMoneyGain(rightAnimText, moreMoney);
			break;
		default:
			break;
		}
		// The payer is any user whose getCards() still contains every card of the previous play
		// (cardRanks). Each such user is charged, the last one's position is used for the loss
		// animation, and it falls back to POS_6H when none matches.
		if (moreMoney != 0) {
			int loserPos = POS_6H;
			if (cardRanks != null) {
				for (User user : users) {
					if (user.getCards().containsAll(
							new Vector<>(Arrays.asList(cardRanks)))) {
						user.setBalance(user.getBalance() - moreMoney);
						loserPos = user.getPos();

					}
				}
			}
			switch (loserPos) {
			case POS_6H:
				showMoneyLoss(selfAnimText, -moreMoney);
				break;
			case POS_12H:
				showMoneyLoss(topAnimText, -moreMoney);
				break;
			case POS_9H:
				showMoneyLoss(leftAnimText, -moreMoney);
				break;
			case POS_3H:
				showMoneyLoss(rightAnimText, -moreMoney);
				break;
			}

			// Refreshes the balance labels using the same seat-to-view layout as dealCards.
			selfMoneyText.setText(Utils.formatMoneyNormal(users[0].getBalance()));
			if (users.length == 2) {
				topMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
			} else if (users.length >= 3) {
				rightMoneyText.setText(Utils
						.formatMoneyNormal(users[1].getBalance()));
				topMoneyText.setText(Utils.formatMoneyNormal(users[2].getBalance()));
				if (users.length == 4) {
					leftMoneyText.setText(Utils
							.formatMoneyNormal(users[3].getBalance()));
				}
			}
		}
		// Stored after the payout so that the next call compares against this play.
		cardRanks = received.cardID;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed runnables so none run against a destroyed activity; queued
        // what-messages are not removed and are handled only while the weak reference still
        // resolves.
        samHandler.removeCallbacks(showEndGame);
        samHandler.removeCallbacks(showWinner);
        samHandler.removeCallbacks(showTurn);
        samHandler.removeCallbacks(showNextTurn);
        samHandler.removeCallbacks(showNextPlayer);
    }
}

/*
 * Runs a Ba Cay table. A play tap starts a countdown and places bets, and the countdown's end
 * deals three cards per seat. The card animation then reports back through endCard and
 * endShowCard. BaCayHandler turns those callbacks and the queued runnables into reveal, scoring
 * and save steps, and posts the settle and round-end tasks on delays. Balances, listBet,
 * listCheckWin and bankSeat are shared by the settlement code and by showBet, which takes a seat's
 * stake off its balance. The first round only picks bankSeat and pays it the pot; later rounds
 * settle every other seat against it.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.AnimationThreeCard;
import com.calnotra.tienlen.animation.CountDownAnimation;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.interfaces.EndShowCard;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.utils.CardsCal;
import com.calnotra.tienlen.utils.CardsCheck;
import com.calnotra.tienlen.utils.CardsCompare;
import com.calnotra.tienlen.utils.CardsUtils;
import com.calnotra.tienlen.utils.CardsWin;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.threecard.ThreeCardGroup;
import com.calnotra.tienlen.widget.vibration.view.AviaryWheel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

import unnamed.ShowCardRunnable;
import unnamed.ShowCardDoneRunnable;
import unnamed.RoundSettleRunnable;
import unnamed.RoundEndRunnable;

/**
 * Ba Cay table screen. bankSeat marks the seat that settles against every other player: it is
 * set to the strongest hand in the first round, and later only changes when the strongest hand
 * scores 10.
 */
public class ScreenBaCay extends PlayPoker implements View.OnClickListener, EndCardListener, EndShowCard, AviaryWheel.OnWheelChangeListener {

    /**
     * True until computeResults has run once. It decides whether the reveal step picks bankSeat or
     * waits for the player, and it blocks raising in the first round.
     */
    private boolean isFirstRound = true;
    /**
     * Set by endShowCard when the show animation finishes; the put-down button reads it to know
     * whether that animation is already over.
     */
    private boolean isShow = false;
    private AviaryWheel betCircle;
    private Button btDownCard, btRaiseMoney;
    private TextView textMoneyBetOwner;
    /**
     * Bet picked on the wheel; onCreate replaces this start value with the amount saved in
     * preferences, and changeCircle recomputes it on every wheel move.
     */
    private long amountEntered = betUnit;
    private final BaCayHandler handler = new BaCayHandler(this);

    /**
     * Holds the activity only weakly so queued messages do not keep a finished screen alive; a
     * message that arrives after the activity is gone is dropped.
     */
    public static class BaCayHandler extends Handler {
        private final WeakReference<ScreenBaCay> mActivity;

        public BaCayHandler(ScreenBaCay activity) {
            mActivity = new WeakReference<ScreenBaCay>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenBaCay activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case HandlerConst.START_NEW_GAME:
                        activity.refreshPlayerNames();
                        // Seat 0 is the local player. When the local player holds bankSeat,
                        // they cannot raise against themselves.
                        if (activity.bankSeat == 0) {
                            activity.btRaiseMoney.setEnabled(false);
                        }
                        break;
                    case HandlerConst.SHOW_CARD_3C:
                        // The first round only reveals all hands and picks bankSeat (message
                        // 20 leads to computeResults). Later rounds wait for the player to put
                        // the cards down.
                        if (activity.isFirstRound) {
                            activity.showAllCards();
                            sendEmptyMessage(HandlerConst.CAL_CARD);
                        } else {
                            activity.btDownCard.setEnabled(true);
                            activity.movingCardAnimation.showCard();
                        }
                        break;
                    // Results are saved first; roundEndTask then runs two seconds later.
                    case HandlerConst.UPDATE_DATABASE:
                        activity.saveAllResults();
                        postDelayed(activity.roundEndTask, 2000L);
                        break;
                    case HandlerConst.CAL_CARD:
                        activity.computeResults();
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * All four tasks run on the handler and are removed again in onDestroy.
     */
    private final Runnable showCardTask = new ShowCardRunnable(this);
    private final Runnable showCardDoneTask = new ShowCardDoneRunnable(this);
    private final Runnable roundSettleTask = new RoundSettleRunnable(this);
    private final Runnable roundEndTask = new RoundEndRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBetViews();
        setupViews();
        movingCardAnimation = new AnimationThreeCard(getApplicationContext(), tableLayout, cardGroups, cardMovingView, ScreenBaCay.this,
                betLayouts, betTexts, betAllLayout, betAllText, this, resultTexts);
        gameId = Constant.ID_GAME_BA_CAY;
        // The amount the lobby wheel saved replaces betUnit before the label and the wheel are set
        // up.
        amountEntered = MyPreference.getAmount(getApplicationContext());
        textMoneyBetOwner.setText(Utils.formatMoneyNormal(amountEntered));
        setupBetWheel();
    }

    /**
     * Setup views
     */
    private void setupViews() {
        btDownCard = (Button) findViewById(R.id.btnDownCard);
        btDownCard.setOnClickListener(this);
        btRaiseMoney = (Button) findViewById(R.id.btnRaiseMoney);
        btRaiseMoney.setOnClickListener(this);
        // Both buttons stay off until a round reaches the point where they apply.
        btDownCard.setEnabled(false);
        btRaiseMoney.setEnabled(false);
        textMoneyBetOwner = (TextView) findViewById(R.id.textMoneyBetOwner);
        textMoneyBetOwner.setText(Utils.formatMoneyNormal(amountEntered));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btPlayGame:
                startTime = System.currentTimeMillis();
                startCountDownTimer();
                playButton.setVisibility(View.GONE);
                // In the first round there is no bankSeat yet, so raising is only allowed from
                // the second round on, and never for the seat that holds bankSeat.
                if (bankSeat != 0 && !isFirstRound) {
                    btRaiseMoney.setEnabled(true);
                }
                btDownCard.setEnabled(false);
                // computeBets must fill listBet before the animation moves a chip for each bet.
                computeBets();
                // find list bet to move chip
                movingCardAnimation.betMoney(users, listBet, bankSeat);
                break;
            case R.id.btnDownCard:
                // Flips the hand only when it is still face down, so a hand already shown is not
                // flipped again.
                if (!cardGroups[0].checkShowCard()) {
                    cardGroups[0].showCard();
                }
                resultTexts[0].setVisibility(View.VISIBLE);
                resultTexts[0].setText(Utils.formatScore(getApplicationContext(), CardsCal.calScoreBaCay(
                        cardGroups[0].getListCards())));
                // If the show animation has already ended, putting the cards down is the last
                // step, so the done task is posted here; otherwise endShowCard posts it later.
                if (isShow) {
                    handler.post(showCardDoneTask);
                }
                btDownCard.setEnabled(false);
                break;
            case R.id.btnRaiseMoney:
                // The wheel amount becomes the local seat's bet; its chip label is shown only when
                // the local seat is not bankSeat.
                listBet[0] = amountEntered;
                if(bankSeat != 0) {
                    betLayouts[0].setVisibility(View.VISIBLE);
                    betTexts[0].setText(Utils.formatMoneyNormal(listBet[0]));
                }
                btRaiseMoney.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shuffle cards and share it to all players
     */
    private void shuffleCardAndSend() {
        // Deals three cards per hand. The cardSets index matches the users index for the
        // first numPlayers entries.
        List<Vector<Integer>> cardSets = CardsWin.shareCardBaCay(
                CardsUtils.shuffleCardBaCay(), 3);
        for (int i = 0; i < numPlayers; i++) {
            users[i].setCards(cardSets.get(i));
        }
        movingCardAnimation.setMyCards(users, -1);
        // Cleared for the new deal, so a put-down does not post the done task before this round's
        // show animation has ended.
        isShow = false;
    }

    /**
     * Compute the result of the round
     */
    private void computeResults() {
        if (isFirstRound) {
            // First round: the best hand takes the whole pot and gains numPlayers experience (4
            // with four players), while every other seat gains 1 and is marked as losing.
            bankSeat = findBestSeat();
            users[bankSeat].setBalance(users[bankSeat]
                    .getBalance() + totalPot);
            users[bankSeat]
                    .setExperience(users[bankSeat].getExperience()
                            + numPlayers * 1L);
            listCheckWin[bankSeat] = true;
            // The pot becomes bankSeat's displayed amount.
            listBet[bankSeat] = totalPot;
            for (int i = 0; i < numPlayers; i++) {
                if (users[i].getPos() != bankSeat) {
                    users[i].setExperience(users[i]
                            .getExperience() + 1L);
                    listCheckWin[i] = false;
                }
                showSeatScore(users[i].getPos(), CardsCal.calScoreBaCay(users[i].getCards()), false);
            }
            isFirstRound = false;
        } else {
            // Stakes were already taken off in showBet. So a losing seat pays only the extra
            // multiple, and a winning seat gets its stake back plus the winnings.
            Vector<Integer> cardRef = users[bankSeat].getCards();
            long amountEnd = 0;
            for (int i = 0; i < numPlayers; i++) {
                if (users[i].getPos() != bankSeat) {
                    // bankSeat holding three of a kind pays out at 3x. Example with a 1000 bet
                    // against a plain hand: the seat pays 2000 more (3000 in all), and amountEnd
                    // grows by 3000.
                    if (CardsCheck.checkThreeKindBC(cardRef)) {
                        if (CardsCheck.checkThreeKindBC(users[i].getCards())) {
                            // both have three of a kind
                            if (CardsCheck.compareTwoSapBC(cardRef,
                                    users[i].getCards())) {
                                // compareBaCay and compareTwoSapBC return true when the first hand
                                // (bankSeat) wins.
                                amountEnd += listBet[i] * 3;
                                listCheckWin[i] = false;
                                users[i].setBalance(users[i]
                                        .getBalance() - (2 * listBet[i])
                                );
                                listBet[i] = 3 * listBet[i];
                            } else {
                                // The seat's three of a kind wins: it gets 4x back (its stake plus
                                // 3x), and bankSeat loses 3x.
                                amountEnd -= listBet[i] * 3;
                                listCheckWin[i] = true;
                                users[i].setBalance(users[i]
                                        .getBalance() + (4 * listBet[i])
                                );
                                listBet[i] = 3 * listBet[i];
                            }
                        } else {
                            amountEnd += listBet[i] * 3;
                            listCheckWin[i] = false;
                            users[i].setBalance(users[i]
                                    .getBalance() - (listBet[i] * 2)
                            );
                            listBet[i] = listBet[i] * 3;
                        }
                    } else {
                        if (CardsCompare.compareBaCay(cardRef,
                                users[i].getCards())) {
                            // bankSeat wins with 9 or more: the seat pays one extra bet and
                            // bankSeat gains 2x. Below 9, bankSeat gains just the stake already
                            // taken.
                            if (CardsCal.calScoreBaCay(cardRef) >= 9) {
                                amountEnd += listBet[i] * 2;
                                users[i].setBalance(users[i]
                                        .getBalance() - listBet[i]
                                );
                                listBet[i] = 2 * listBet[i];
                            } else {
                                amountEnd += listBet[i];
                            }
                            listCheckWin[i] = false;
                        } else {
                            // Seat wins. With 9 or more it gets 3x back; for a 1000 bet that is
                            // balance +3000, amountEnd -2000 and a displayed 2000. Below 9 it gets
                            // 2x back and bankSeat loses 1x.
                            if (CardsCal.calScoreBaCay(users[i].getCards()) >= 9) {
                                amountEnd -= listBet[i] * 2;
                                users[i].setBalance(users[i]
                                        .getBalance() + (3 * listBet[i])
                                );
                                listBet[i] = 2 * listBet[i];
                            } else {
                                amountEnd -= listBet[i];
                                users[i].setBalance(users[i]
                                        .getBalance() + (2 * listBet[i])
                                );
                            }
                            listCheckWin[i] = true;
                        }
                    }
                }
            }
            // amountEnd is the net result for bankSeat: positive is a win. The absolute value
            // is stored as that seat's displayed amount.
            users[bankSeat].setBalance(users[bankSeat]
                    .getBalance() + amountEnd);
            // A net result of zero counts as a loss for bankSeat.
            listCheckWin[bankSeat] = amountEnd > 0;
            listBet[bankSeat] = Math.abs(amountEnd);
            // Every seat, bankSeat included, gains one experience point per settled round.
            for (int i = 0; i < numPlayers; i++) {
                users[i].setExperience(users[i].getExperience()
                        + 1L);
            }
            // bankSeat moves only when the new best hand scores exactly 10; otherwise the same
            // seat holds it next round.
            int shift = findBestSeat();
            if (CardsCal.calScoreBaCay(users[shift].getCards()) == 10) {
                bankSeat = shift;
            }
        }
        // The settled scores stay on screen for five seconds before roundSettleTask runs.
        handler.postDelayed(roundSettleTask, 5000L);
    }

    /**
     * Find seat who has highest card to notify
     *
     * @return id of pos
     */
    private int findBestSeat() {
        // Starts from seat 0. A later hand replaces the current best whenever compareBaCay(best,
        // later) returns false, and the users array index of the final best is returned.
        int idPos = 0;
        Vector<Integer> cardRef = users[0].getCards();
        for (int i = 1; i < numPlayers; i++) {
            if (!CardsCompare.compareBaCay(cardRef,
                    users[i].getCards())) {
                cardRef = users[i].getCards();
                idPos = i;
            }
        }
        return idPos;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendScreenView(getString(R.string.ga_screen_ba_cay));
    }

    @Override
    public void dispatchEvent(GameEvent event) {
    }

    @Override
    public void startNewGame(boolean isNextGame) {
        clearAllCards();
        hideAllBetViews();
        rewardUsers(users);

        refreshMoneyTexts();

        // check if player has enough moneyTexts to bet
        if (isBelowMinBalance(users[0])) {
            Utils.showToast(getApplicationContext(),
                    getString(R.string.empty_money));
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isCountDownEnd(CountDownAnimation countDownAnimation) {
        // When the local seat is not bankSeat, its bet is shown and raising is closed before the
        // cards are dealt.
        if (bankSeat != 0) {
            betLayouts[0].setVisibility(View.VISIBLE);
            betTexts[0].setText(Utils.formatMoneyNormal(listBet[0]));
            btRaiseMoney.setEnabled(false);
        }
        shuffleCardAndSend();
    }

    /**
     * Called when all cards have ended
     */
    @Override
    public void endCard(boolean endCard) {
        // Once the deal animation ends, showCardTask is posted to start the reveal step.
        if (endCard) {
            if (isFirstRound) {
                handler.post(showCardTask);
            } else {
                handler.post(showCardTask);
            }
        }
    }

    /**
     * Show the cards of all groups
     */
    private void showAllCards() {
        // Flips every group, the local seat's included.
        for (ThreeCardGroup view : cardGroups) {
            view.showCard();
        }
    }

    /**
     * Notify to users when player finish show card
     *
     * @param isShow set is show
     */
    @Override
    public void endShowCard(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            // In the first round the done task follows the show animation at once. Later it also
            // waits for the put-down, and whichever of the two comes last posts it.
            if (isFirstRound) {
                handler.post(showCardDoneTask);
            } else {
                if (!btDownCard.isEnabled()) { // card has already been put down
                    handler.post(showCardDoneTask);
                }
            }
        }
    }

    @Override
    public void showBet(int pos) {
        // -1 names no seat. Otherwise the matching seat's stake is taken off, written to the
        // database at once, and its money label refreshed.
        if (pos != -1)
            for (int i = 0; i < numPlayers; i++) {
                if (users[i].getPos() == pos) {
                    users[i].setBalance(users[i].getBalance()
                            - listBet[i]);
                    UserTable.updateMoneyExperience(database, users[i].getId(),
                            users[i].getBalance(), users[i].getExperience());
                    refreshSeatMoney(users[i].getPos());
                }
            }
    }

    private void setupBetWheel() {
        betCircle = (AviaryWheel) findViewById(R.id.aviary_wheel);
        // The wheel starts at 0, the betUnit end of the range changeCircle maps.
        betCircle.setValue(0);
        betCircle.setOnWheelChangeListener(this);
        betCircle.setVibrationEnabled(true);
    }

    protected void setValue(int value) {
        betCircle.setValue(value);
    }

    protected void decreaseValue() {
        betCircle.setValue(betCircle.getValue() - 1);
    }

    protected void increaseValue() {
        betCircle.setValue(betCircle.getValue() + 1);
    }

    @Override
    public void onStartTrackingTouch(AviaryWheel wheel) {
        // All three wheel callbacks recompute the bet from the wheel's current value.
        changeCircle(wheel.getValue());
    }

    @Override
    public void OnValueChanged(AviaryWheel wheel, int index) {
        changeCircle(wheel.getValue());
    }

    @Override
    public void onStopTrackingTouch(AviaryWheel wheel) {
        changeCircle(wheel.getValue());
    }

    private void changeCircle(int indexChange) {
        // Maps index 0..100 onto betUnit..5*betUnit, 4% of betUnit per step. Example with betUnit
        // 1000 and index 50: 1000 + 50*4000/100 = 3000.
        amountEntered = betUnit + (indexChange * (5 * betUnit - betUnit)) / 100;
        textMoneyBetOwner.setText(Utils.formatMoneyNormal(amountEntered));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending tasks and round messages so they do not run against a destroyed
        // activity.
        handler.removeCallbacks(showCardTask);
        handler.removeCallbacks(showCardDoneTask);
        handler.removeCallbacks(roundSettleTask);
        handler.removeCallbacks(roundEndTask);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets code outside this class reach the private handler.
     */
    public static BaCayHandler getHandler(ScreenBaCay activity) {
        return activity.handler;
    }
}

/*
 * Runs a Tien Len table where the local player in users[0] plays against robot-driven seats, with
 * one RobotTLMN made for every user. A button press or card click sends a play or pass through
 * SessionManager.playCard, and the result comes back in dispatchEvent. dispatchEvent shows the
 * cards, applies any chat bonus and then either hands the turn to the next seat or schedules the
 * settlement. Robot turns and the end-of-game steps run as delayed runnables and numbered messages
 * on TlmnHandler. They share fields that must be set before the delay fires: gameState picks the
 * seat to play, cardReceiver holds the last play (null means the next play leads), and
 * lastWinnerPos and isStarted choose how calculateWinnings pays out.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.android.RobotTLMN;
import com.calnotra.tienlen.animation.AnimationCard;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.object.CardReceiver;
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
import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * this is handed to AnimationCard as its last listener argument, and endCard is called once a card
 * animation finishes.
 */
public class ActivityTLMN extends PlayGame implements
        View.OnClickListener, EndCardListener {

    /**
     * Handler for delayed UI updates
     */
    private final TlmnHandler handler = new TlmnHandler(this);

    /**
     * Static class for separate UI logic and Activity context instance
     */
    public static class TlmnHandler extends Handler {

        /**
         * Because the reference is weak, a queued message does not keep a closed activity alive,
         * and messages that arrive after it is collected are dropped at the null check below.
         */
        private final WeakReference<ActivityTLMN> activityRef;

        public TlmnHandler(ActivityTLMN activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Message codes form a fixed chain. 1 follows the deal, and 4 carries in arg1 the users
         * index of a player who won on the deal. 5 follows 4 after 2 s, and 3 runs the settlement
         * 1 s after 5 or after a normal game end.
         */
        @Override
        public void handleMessage(Message msg) {
            final ActivityTLMN activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Position 6 is the local player's seat (the same value playSelectedCards passes as
                    // its own pos), so the controls come back only when the local player made the
                    // last winning play.
                    if (activity.lastWinnerPos == POS_6H) {
                        activity.showControls();
                    }
                    // Message 1 is sent from endCard once the deal has finished, so the dropped
                    // cards of the last game are emptied here before the first play is shown.
                    activity.droppedCards.setCardVector(new Vector<>());
                    activity.droppedCards.setVisibility(View.VISIBLE);
                    break;
                // The settlement is calculated before the dropped-card group is hidden, so the
                // final table stays on screen until the money is worked out.
                case 3:
                    activity.calculateWinnings();
                    activity.droppedCards.setVisibility(View.GONE);
                    break;

                case 4:
                    // arg1 is the users index returned by checkWinTLMN, so its seat becomes
                    // lastWinnerPos. With isStarted true, calculateWinnings charges every other
                    // seat the flat 20x bet.
                    activity.lastWinnerPos = activity.users[msg.arg1].getPos();
                    activity.showTurnLight(activity.lastWinnerPos);
                    activity.winnerCards.setCardVector(activity.users[msg.arg1].getCards());
                    activity.hideControls();
                    // This opens the end-of-game chain: scoreRunnable sends message 5 after 2 s,
                    // and message 5 schedules the settlement (scheduleSettlement) 1 s later.
                    postDelayed(activity.scoreRunnable, 2000);
                    break;
                case 5:
                    activity.winnerCards.clearAllCard();
                    activity.scheduleSettlement();
                    break;
            }
        }
    }

    /**
     * Filled once in onCreate and never resized, so index i always belongs to users[i]. Only the
     * list contents are cleared in startNewGame.
     */
    private ArrayList<RobotTLMN> robots;

    /*
     * @function: init listener and prepare some things to start game
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findCardGroups must run before the AnimationCard is built below, because that
        // constructor receives myCards, playedGroup, droppedCards and the overlays that it
        // assigns.
        findCardGroups();
        findControlViews();
        setControlClickListeners();
        findTurnLights();

        // One robot is made per user, so robots.get(i) always lines up with users[i], and the
        // loops in dealCards and dispatchEvent rely on that match.
        robots = new ArrayList<>();
        for (User user : users) {
            robots.add(new RobotTLMN());
        }

        cardAnimation = new AnimationCard(getApplicationContext(), tableLayout,
                myCards, playedGroup, tableOverlay, turnOverlay, this,
                droppedCards);

        // gameCode is assigned before the history check because HistoryTable.checkGameExists reads
        // it.
        gameCode = Constant.ID_GAME_TLMN;
        // When checkGameExists returns true, a row with zero counts and an empty string is
        // inserted for userId and this game code.
        if (HistoryTable.checkGameExists(database, gameCode))
            HistoryTable.insertHistory(database, 0, 0, 0, 0, new String(),
                    userId, gameCode);

        // Closing the interstitial ends the activity. onQuit relies on this so that quitting while
        // an ad shows still finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Find the card groups and overlays
     */
    private void findCardGroups() {

        // cards_6h is the local hand (seat 6). cards_12h and cards_3h show opponents, cards_win
        // shows a deal winner's hand, and cards_dropped shows the table.
        myCards = (GroupCards) findViewById(R.id.cards_6h);
        topCards = (GroupCards) findViewById(R.id.cards_12h);
        rightCards = (GroupCards) findViewById(R.id.cards_3h);
        winnerCards = (GroupCards) findViewById(R.id.cards_win);
        playedGroup = (GroupCards) findViewById(R.id.cards_6h_tmp_tlmn);
        droppedCards = (GroupCards) findViewById(R.id.cards_dropped);

        tableOverlay = findViewById(R.id.card_moving_tlmn);
        turnOverlay = findViewById(R.id.card_animation_tlmn);

        myCards.setOnClick(this);
        winnerCards.setVisibility(View.VISIBLE);

        // The turn overlay is sized to exactly one card of the local hand, using that group's card
        // width and height.
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
                myCards.getwCard(), myCards.gethCard());
        turnOverlay.setLayoutParams(parms);
        // Right and top groups start hidden and get card vectors only in dealCards, depending on
        // the player count.
        rightCards.setVisibility(View.GONE);
        topCards.setVisibility(View.GONE);
    }

    // =====================START CLICK EVENT HANDLER=====================================

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Card views use their card number 0 to 51 as view id, so a click on a card toggles its
        // focus. Generated resource ids are far larger, so the button cases below never clash with
        // a card.
        if (v.getId() < 52 && v.getId() >= 0)
            myCards.setFocus(v.getId());

        switch (v.getId()) {
            case R.id.btPlayGame:
                startGame();
                break;
            case R.id.rlThoiDanh:
                passTurn();
                break;
            case R.id.rlDanh:
                playSelectedCards();
                break;
            default:
                break;
        }
    }

    /**
     * Pass the turn for the local player
     */
    private void passTurn() {
        // A pass is sent as a play of the current table cards (cardReceiver.cardID).
        // showDroppedCard then ignores it because the sender's skip flag is already set.
        final User user = users[0];
        // The skip flag stays set until clearSkips runs; while it is set, moveTurn and
        // playComputerTurn pass on the local player's later turns by themselves.
        user.setIsSkip(true);
        hideControls();
        SessionManager.getInstance().playCard(user.getUsername(),
                user.getPos(), cardReceiver.cardID);
    }

    /**
     * Setup game and start screens
     */
    private void startGame() {
        // Cards are dealt locally before the server start call, and skips are cleared last so that
        // no flag from the previous game survives into the new one.
        dealCards();
        SessionManager.getInstance().startGameTLMN();
        clearSkips();
    }

    /**
     * Deal the cards and show the hands
     */
    private void dealCards() {
        playButton.setVisibility(View.GONE);
        // chiaBai returns one vector per user, 13 cards each. The user gets a sortCardSuit result
        // for display, and the matching robot is initialised with the vector as dealt.
        final List<Vector<Integer>> descCards = CardsWin.chiaBai(users.length,
                0, 13);
        for (int i = 0; i < users.length; i++) {
            users[i].setCards(CardsSort.sortCardSuit(descCards.get(i)));
            robots.get(i).init(descCards.get(i));
        }
        // A new deal starts with allSkipped set, so the first play is checked against an empty
        // table in playSelectedCards.
        allSkipped = true;
        skipButton.setVisibility(View.GONE);
        cardAnimation.setMyCards(users[0].getCards(), users);

        // The preference player count picks the opponent views. With 2 players users[1] sits on
        // top. With 3 players users[1] is on the right and users[2] on top. With any other count
        // neither group is filled here.
        if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
            topCards.setCardVector(users[1].getCards());
        } else if (MyPreference.getNumberPlayers(getApplicationContext()) == 3) {
            rightCards.setCardVector(users[1].getCards());
            topCards.setCardVector(users[2].getCards());
        }
        // Dragging on the local hand is enabled only after the hand has been placed, so the drag
        // listener works on the new cards.
        myCards.setOnTouchListener(cardAnimation.dragTouchListener);
    }

    /**
     * Play the focused cards if they are valid against the last played cards
     */
    private void playSelectedCards() {
        // The play is built from every focused card view. Since view ids are card numbers,
        // focusing cards 0 and 1 yields selectedCards [0, 1].
        droppedCards.setVisibility(View.VISIBLE);
        selectedCards = new Vector(); // selected bai
        final ArrayList<CardView> gCards = myCards.getCards();
        for (int i = 0, size = gCards.size(); i < size; i++) {
            final CardView gCard = gCards.get(i);
            if (gCard.focus == true) {
                selectedCards.add(gCard.getId());
            }
        }
        if (!allSkipped) {
            // Over an existing table, checkCardTLMN must accept the selection against
            // lastPlayedCards. If it fails, only a toast is shown and the controls stay visible so
            // the player can choose again.
            if (CardsUtils.checkCardTLMN(selectedCards, lastPlayedCards)) {
                hideControls();
                SessionManager.getInstance().playCard(users[0].getUsername(), POS_6H,
                        selectedCards.toArray(new Integer[selectedCards.size()]));
            } else {
                Utils.showToast(getApplicationContext(),
                        getString(R.string.error_card));
            }
        } else {
            // Leading a fresh round: skips are cleared and cardReceiver is nulled so the following
            // robot answers this play rather than an older one, and the selection is checked
            // against an empty vector.
            clearSkips();
            cardReceiver = null;
            /*
             * check bai danh
             */
            if (CardsUtils.checkCardTLMN(selectedCards, new Vector<Integer>())) {
                hideControls();
                SessionManager.getInstance().playCard(users[0].getUsername(), POS_6H,
                        selectedCards.toArray(new Integer[selectedCards.size()]));
            } else {
                Utils.showToast(getApplicationContext(),
                        getString(R.string.error_card));
            }
        }
    }

    // End card animation
    // /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void endCard(boolean isEvent) {
        if (isEvent) {
            // Message 1 is queued before message 4, so the handler empties the dropped cards
            // before showing a deal winner's hand.
            Message msg = handler.obtainMessage(1);
            handler.sendMessage(msg);
            int indexWin = CardsWin.checkWinTLMN(users);
            // checkWinTLMN returns -1 while no one has won. Otherwise it returns a users index,
            // and isStarted = true makes calculateWinnings use the flat 20x bet settlement.
            if (indexWin != -1) {
                isStarted = true;
                msg = handler.obtainMessage(4, indexWin, 0);
                handler.sendMessage(msg);
            } else {
                isStarted = false;
                // With no winner, lastWinnerPos picks which users index gameState points at, and
                // that robot leads after 1 s (playTurnRunnable). At seat 12, two players use
                // index 1 and more players use index 2.
                if (lastWinnerPos == POS_3H) {
                    gameState = 1;
                    handler.postDelayed(playTurnRunnable, 1000);
                } else if (lastWinnerPos == POS_12H) {
                    if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
                        gameState = 1;
                        handler.postDelayed(playTurnRunnable, 1000);
                    } else {
                        gameState = 2;
                        handler.postDelayed(playTurnRunnable, 1000);
                    }
                } else if (lastWinnerPos == POS_9H) {
                    gameState = 3;
                    handler.postDelayed(playTurnRunnable, 1000);
                }
            }
        }
    }

    @Override
    public void onQuit() {
        // If an interstitial is ready it is shown and its onAdClosed finishes the activity.
        // Otherwise the activity finishes at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendScreenView(getString(R.string.ga_screen_tlmn));
    }

    /*
     * ================================================ LAY DU LIEU TU SERVER
     * ================================================
     */
    @Override
    public void dispatchEvent(final GameEvent sfe) {
        // getArgs supplies the payload. For a played card, param[0] is the CardReceiver with the
        // seat pos, username and cardID array.
        final Object[] param = sfe.getArgs();
        switch (sfe.getService()) {
            case Services.SERVICE_START_GAME:
                playButton.setVisibility(View.GONE);
                // startTime marks when the server confirmed the game start.
                startTime = System.currentTimeMillis();
                break;
            case Services.SERVICE_PLAY_CARD:
                // cardReceiver is replaced on every play event, so moveTurn, passTurn and
                // playTurnRunnable all answer this latest play.
                cardReceiver = (CardReceiver) param[0];
                DebugTool.loge("POS ==== " + cardReceiver.pos + "USEE = "
                        + cardReceiver.username);
                showDroppedCard(cardReceiver);
                // applyChatBonus must run before anything else overwrites cardRanks, because it
                // compares the previous play, stored in cardRanks, with the hands before saving
                // this one.
                applyChatBonus(cardReceiver);
                checkAllSkipped();
                // Each robot's end flag and remaining cards are copied onto the user at the same
                // index. calculateWinnings later reads those remaining cards through
                // getCardsCurrent.
                for (int i = 0; i < users.length; i++) {
                    users[i].setIsEnd(robots.get(i).isEndGame());
                    users[i].setCardsCurrent(robots.get(i).getCardCurrent());
                }
                if (!checkGameEnd()) {
                    moveTurn();
                } else {
                    // Once the game is over, the turn does not advance; the settlement follows
                    // after 1 s instead.
                    scheduleSettlement();
                }
                break;
        }
    }

    /*
     * @function: Show the card has discarded
     */
    private void showDroppedCard(CardReceiver cardReceiver) {
        // The sender is found by seat. If no user sits at cardReceiver.pos, isSkip stays false and
        // the cards are shown.
        boolean isSkip = false;
        for (User user : users) {
            if (user.getPos() == cardReceiver.pos) {
                isSkip = user.isSkip();
            }
        }
        // A skipping seat resends the table cards, so skipping leaves lastPlayedCards untouched
        // and nothing is animated.
        if (!isSkip) {
            lastPlayedCards = new Vector(Arrays.asList(cardReceiver.cardID));
            // Every shown play is animated from its seat. A play from seat 9 gets only this
            // animation and no extra group update below.
            cardAnimation.dropCard(lastPlayedCards, cardReceiver.pos, users);
            if (cardReceiver.pos == POS_6H) {
                cardAnimation.setMyDroppedCards(lastPlayedCards);
            } else if (cardReceiver.pos == POS_12H) {
                topCards.dropcard(lastPlayedCards);
            } else if (cardReceiver.pos == POS_3H) {
                rightCards.dropcard(lastPlayedCards);
            }
        }
    }

    /*
     * @function: Handle card pos
     */
    private void moveTurn() {
        // Turn order by seat is 6, 3, 12, 9, then 6 again. With fewer than 4 players, seat 12
        // hands the turn back to the local player, and in a 2-player game seat 6 goes to users[1]
        // on top.
        switch (cardReceiver.pos) {
            case POS_9H: // left
                // When the local player has already passed, their turn is answered at once by
                // resending the table cards, without showing the controls.
                if (users[0].isSkip()) {
                    SessionManager.getInstance().playCard(users[0].getUsername(),
                            users[0].getPos(), cardReceiver.cardID);
                } else {
                    showControls();
                }
                break;
            case POS_12H:
                if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
                    playComputerTurn(3);
                } else // Nguoi phia tren
                {
                    if (users[0].isSkip()) {
                        SessionManager.getInstance().playCard(
                                users[0].getUsername(), users[0].getPos(),
                                cardReceiver.cardID);
                    } else {
                        showControls();
                    }
                }
                break;
            case POS_6H:
                playComputerTurn(1);
                break;
            case POS_3H: // right
                playComputerTurn(2);
                break;
        }
    }

    /**
     * Handle computer players turn logic
     *
     * @param turnIndex index of the player in users
     */
    private void playComputerTurn(int turnIndex) {
        final User user = users[turnIndex];
        // gameState is set before any delay is posted because playTurnRunnable reads it when it
        // fires to pick the robot and user.
        gameState = turnIndex;
        if (!user.isSkip()) {
            showTurnLight(user.getPos());
            // If everyone else passed, the robot won the round: the skips and the table are
            // cleared and it leads.
            if (allSkipped) {
                clearSkips();
                cardReceiver = null;
            }
            // The 1 s delay only paces the robot's move on screen, and any later call that changes
            // gameState first will redirect it.
            handler.postDelayed(playTurnRunnable, 1000);
        } else {
            // A robot that already passed answers immediately, without the delay, by resending the
            // table cards.
            SessionManager.getInstance().playCard(user.getUsername(),
                    user.getPos(), cardReceiver.cardID);
        }
    }

    /*
     * @function: Check chat 4 doi thong, 3 doi thong, tu quy
     */
    private void applyChatBonus(CardReceiver cardReceiver) {
        // The seat that just played maps to a users index: 3 to 1, 12 to 1 with two users or else
        // 2, 9 to 3, and 6 to 0. For the local seat the flags are read from CardsUtils' static
        // fields.
        long chatPrice = 0;
        switch (cardReceiver.pos) {
            case POS_3H:
                // Flags are checked in the order four-pair, three-pair, four-kind. The first one
                // set earns 15x the bet and is cleared, so one play pays at most once. For
                // example, betAmount 100 gives 1500.
                if (robots.get(1).isChatFourPair()) {
                    chatPrice = betAmount * 15L;
                    robots.get(1).setIsChatFourPair(false);
                } else {
                    if (robots.get(1).isChatThreePair()) {
                        chatPrice = betAmount * 15L;
                        robots.get(1).setIsChatThreePair(false);
                    } else {
                        if (robots.get(1).isChatFourKind()) {
                            chatPrice = betAmount * 15L;
                            robots.get(1).setIsChatFourKind(false);
                        }
                    }
                }
                // The balance and gain text are updated even when chatPrice is 0, which adds
                // nothing to the balance.
                users[1].setBalance(users[1].getBalance() + chatPrice);
                showMoneyGain(rightAnimText, chatPrice);
                break;
            case POS_12H:
                if (users.length == 2) {
                    if (robots.get(1).isChatFourPair()) {
                        chatPrice = betAmount * 15L;
                        robots.get(1).setIsChatFourPair(false);
                    } else {
                        if (robots.get(1).isChatThreePair()) {
                            chatPrice = betAmount * 15L;
                            robots.get(1).setIsChatThreePair(false);
                        } else {
                            if (robots.get(1).isChatFourKind()) {
                                chatPrice = betAmount * 15L;
                                robots.get(1).setIsChatFourKind(false);
                            }
                        }
                    }
                    users[1].setBalance(users[1].getBalance() + chatPrice);
                } else {
                    if (robots.get(2).isChatFourPair()) {
                        chatPrice = betAmount * 15L;
                        robots.get(2).setIsChatFourPair(false);
                    } else {
                        if (robots.get(2).isChatThreePair()) {
                            chatPrice = betAmount * 15L;
                            robots.get(2).setIsChatThreePair(false);
                        } else {
                            if (robots.get(2).isChatFourKind()) {
                                chatPrice = betAmount * 15L;
                                robots.get(2).setIsChatFourKind(false);
                            }
                        }
                    }
                    users[2].setBalance(users[2].getBalance() + chatPrice);
                }
                showMoneyGain(topAnimText, chatPrice);
                break;
            case POS_9H:
                if (robots.get(3).isChatFourPair()) {
                    chatPrice = betAmount * 15L;
                    robots.get(3).setIsChatFourPair(false);
                } else {
                    if (robots.get(3).isChatThreePair()) {
                        chatPrice = betAmount * 15L;
                        robots.get(3).setIsChatThreePair(false);
                    } else {
                        if (robots.get(3).isChatFourKind()) {
                            chatPrice = betAmount * 15L;
                            robots.get(3).setIsChatFourKind(false);
                        }
                    }
                }
                users[3].setBalance(users[3].getBalance() + chatPrice);
                showMoneyGain(leftAnimText, chatPrice);
                break;
            case POS_6H:
                if (CardsUtils.isChatFourPair) {
                    CardsUtils.isChatFourPair = false;
                    chatPrice = betAmount * 15L;
                } else {
                    if (CardsUtils.isChatThreePair) {
                        chatPrice = betAmount * 15L;
                        CardsUtils.isChatThreePair = false;
                    } else {
                        if (CardsUtils.isChatFourKind) {
                            chatPrice = betAmount * 15L;
                            CardsUtils.isChatFourKind = false;
                        }
                    }
                }
                users[0].setBalance(users[0].getBalance() + chatPrice);
                showMoneyGain(selfAnimText, chatPrice);
                break;
        }
        if (chatPrice != 0) {
            int posChat = POS_6H;
            // The payer is any user whose hand still contains every card of cardRanks, the play
            // before this one. If none matches, or cardRanks is null, posChat stays at seat 6 for
            // the loss text.
            if (cardRanks != null) {
                for (User user : users) {
                    if (user.getCards().containsAll(new Vector(Arrays
                            .asList(cardRanks)))) {
                        user.setBalance(user.getBalance() - chatPrice);
                        posChat = user.getPos();
                    }
                }
            }
            // The loss animation is shown for posChat only, and the amount is negated so a 1500
            // gain shows as -1500.
            switch (posChat) {
                case POS_6H:
                    showMoneyLoss(selfAnimText, -chatPrice);
                    break;
                case POS_9H:
                    showMoneyLoss(leftAnimText, -chatPrice);
                    break;
                case POS_12H:
                    showMoneyLoss(topAnimText, -chatPrice);
                    break;
                case POS_3H:
                    showMoneyLoss(rightAnimText, -chatPrice);
                    break;
            }
            // After a chat payment every visible balance is redrawn, mapping users by count in the
            // same way as dealCards.
            selfMoneyText
                    .setText(Utils.formatMoneyNormal(users[0].getBalance()));
            if (users.length == 2) {
                topMoneyText.setText(Utils.formatMoneyNormal(users[1]
                        .getBalance()));
            } else if (users.length >= 3) {
                rightMoneyText.setText(Utils.formatMoneyNormal(users[1]
                        .getBalance()));
                topMoneyText.setText(Utils.formatMoneyNormal(users[2]
                        .getBalance()));
                if (users.length == 4) {
                    leftMoneyText.setText(Utils.formatMoneyNormal(users[3]
                            .getBalance()));
                }
            }
        }
        // This play is saved as the reference for the next call's payer check.
        cardRanks = cardReceiver.cardID;
    }

    /**
     * Schedule the round settlement after a short delay.
     */
    private void scheduleSettlement() {
        // After 1 s calculateRunnable sends message 3, which runs calculateWinnings and hides the
        // table.
        handler.postDelayed(calculateRunnable, 1000);
    }

    // START RESET GAME
    // ///////////////////////////////////////////////////////////////////////
    @Override
    public void startNewGame(boolean showAd) {
        // Each robot keeps its hand and its grouped combinations in public lists, and all of them
        // are emptied so the next init starts from nothing.
        for (RobotTLMN robot : robots) {
            robot.listCards.clear();
            robot.listHeo.clear();
            robot.listPairStraight.clear();
            robot.listThreeKind.clear();
            robot.listFourKind.clear();
            robot.listPairs.clear();
            robot.listStraight.clear();
        }
        // Only opponents (index 1 and up) are reset here. The local hand is cleared through
        // myCards and clearAllCards below.
        for (int i = 1; i < users.length; i++) {
            users[i].getCards().clear();
            users[i].setIsSkip(false);
            users[i].getCardsCurrent().clear();
            if (users[i].getBalance() < 0) {
            }
        }
        cardReceiver = null;
        lastPlayedCards.clear();
        myCards.clearAllCard();
        clearAllCards();
        hideControls();
        // Balances are rewarded and redrawn before the broke check, so the play button reflects
        // the updated local balance.
        rewardUsers(users);
        refreshOpponentBalances();
        if (isBroke(users[0])) {
            Utils.showToast(getApplicationContext(),
                    getString(R.string.empty_money));
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    private void calculateWinnings() {
        // resetWinnings runs first so no amount from the last game carries over. playerNWinnings
        // always belongs to users[N], and settleRound applies them at the end.
        resetWinnings();
        // In a normal finish each loser pays calculatePenalty on their remaining cards, and the
        // winner gets the absolute sum. Example with 3 players and bet 100, local winner: users[1]
        // pays -100 and users[2], holding HEO_CO, pays -800, so selfWinnings is 900.
        if (!isStarted) {
            if (users.length == 2) {
                if (users[0].getPos() == lastWinnerPos) {
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    selfWinnings = Math.abs(player1Winnings);
                } else {
                    // The local player's remaining cards come from the myCards view, not from
                    // users[0].getCardsCurrent as for the robots.
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player1Winnings = Math.abs(selfWinnings);
                }
            } else if (users.length == 3) {
                if (users[0].getPos() == lastWinnerPos) {
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    player2Winnings = calculatePenalty(users[2].getCardsCurrent());
                    selfWinnings = Math.abs(player1Winnings + player2Winnings);
                } else if (users[1].getPos() == lastWinnerPos) {
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player2Winnings = calculatePenalty(users[2].getCardsCurrent());
                    player1Winnings = Math.abs(selfWinnings + player2Winnings);
                } else {
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    player2Winnings = Math.abs(selfWinnings + player1Winnings);
                }
            } else if (users.length == 4) {
                if (users[0].getPos() == lastWinnerPos) {
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    player2Winnings = calculatePenalty(users[2].getCardsCurrent());
                    player3Winnings = calculatePenalty(users[3].getCardsCurrent());
                    selfWinnings = Math.abs(player1Winnings + player2Winnings
                            + player3Winnings);
                } else if (users[1].getPos() == lastWinnerPos) {
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player2Winnings = calculatePenalty(users[2].getCardsCurrent());
                    player3Winnings = calculatePenalty(users[3].getCardsCurrent());
                    player1Winnings = Math.abs(selfWinnings + player2Winnings
                            + player3Winnings);
                } else if (users[2].getPos() == lastWinnerPos) {
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    player3Winnings = calculatePenalty(users[3].getCardsCurrent());
                    player2Winnings = Math.abs(selfWinnings + player1Winnings
                            + player3Winnings);
                } else {
                    selfWinnings = calculatePenalty(myCards.getCardID());
                    player1Winnings = calculatePenalty(users[1].getCardsCurrent());
                    player2Winnings = calculatePenalty(users[2].getCardsCurrent());
                    player3Winnings = Math.abs(selfWinnings + player1Winnings
                            + player2Winnings);
                }
            }
        } else {
            // After a deal win (isStarted true) every loser pays -20x the bet. With 4 players and
            // bet 100 that is -2000 each, and the winner gets 6000.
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
        settleRound(1L);
    }

    /*
     * @function: Calculate end card money
     */
    private long calculatePenalty(Vector<Integer> cardsCurrent) {
        // Starts at one bet lost. Holding all 13 cards adds 15 bets, and each HEO card found by
        // checkThoiHeo adds 4 to 7 bets. A pair straight or four of a kind adds 8 bets once.
        // Example with bet 100, all 13 cards and HEO_BICH: -100 - 1500 - 400 = -2000.
        long score = -betAmount;
        if (cardsCurrent.size() == 13) {
            score += -betAmount * 15L;
        }
        if (CardsCheck.checkThoiHeo(cardsCurrent, Cards.HEO_BICH)) {
            score += -betAmount * 4L;
        }
        if (CardsCheck.checkThoiHeo(cardsCurrent, Cards.HEO_TEP)) {
            score += -betAmount * 5L;
        }
        if (CardsCheck.checkThoiHeo(cardsCurrent, Cards.HEO_RO)) {
            score += -betAmount * 6L;
        }
        if (CardsCheck.checkThoiHeo(cardsCurrent, Cards.HEO_CO)) {
            score += -betAmount * 7L;
        }
        if (CardsCheck.checkPairStraight(cardsCurrent)
                || CardsCheck.checkFourKind(cardsCurrent)) {
            score += -betAmount * 8L;
        }
        return score;
    }

    private final Runnable playTurnRunnable = new Runnable() {

        @Override
        public void run() {
            // The seat to play comes from gameState, which is set when the delay is posted. Its
            // robot leads when the table is empty (cardReceiver null), else answers the table;
            // with no answer it passes, sent like the player's own pass.
            Vector<Integer> play = cardReceiver == null
                    ? robots.get(gameState).getCardPlay(myCards.getCardID().size())
                    : robots.get(gameState).masterCardPlay(cardReceiver.cardID, users.length);
            // The skip flag keeps this robot passing on later turns, through playComputerTurn,
            // until clearSkips runs.
            if (play.isEmpty())
                users[gameState].setIsSkip(true);
            SessionManager.getInstance().playCard(
                    users[gameState].getUsername(), users[gameState].getPos(),
                    play.isEmpty() ? cardReceiver.cardID : play.toArray(new Integer[play.size()]));
        }
    };

    /**
     * Runs 2 s after message 4 and only forwards message 5 to the handler, so the deal winner's
     * hand stays visible for that time.
     */
    private final Runnable scoreRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = handler.obtainMessage(5);
            handler.sendMessage(msg);
        }
    };

    /**
     * Sends message 3 so calculateWinnings runs inside handleMessage, after the activity reference
     * has been checked for null.
     */
    private final Runnable calculateRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = handler.obtainMessage(3);
            handler.sendMessage(msg);

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending robot turns and settlement steps are removed so none of them fires against a
        // destroyed activity.
        handler.removeCallbacks(calculateRunnable);
        handler.removeCallbacks(scoreRunnable);
        handler.removeCallbacks(playTurnRunnable);
    }
}

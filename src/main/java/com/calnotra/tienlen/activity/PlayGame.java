/*
 * Runs a card table with up to four seats. It binds the shared views, loads the bet and seat count
 * from preferences, fills the seats from the local user table, and passes game events to
 * subclasses. Events reach dispatch, which posts them to GameHandler so that dispatchEvent runs on
 * the handler's thread. The winnings fields hold per-round amounts; settleRound adds them to the
 * balances, redraws the labels, stores experience and history, and opens the result dialog, and
 * closing that dialog calls startNewGame. users is indexed by seat with 0 as the local player, and
 * every per-player label update repeats the seat mapping chosen in setupPlayers.
 */
package com.calnotra.tienlen.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.AnimationCard;
import com.calnotra.tienlen.dialog.ExitGameDialog;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.CardReceiver;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.EventListener;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.server.SessionManager;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.GroupCards;
import com.calnotra.tienlen.view.ShowCards;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

/**
 * Acts as the click listener for the top bar and control buttons, as the exit-dialog listener, and
 * as the session event listener registered at the end of onCreate.
 */
public abstract class PlayGame extends BaseGame implements
        View.OnClickListener, ExitGameDialog.ExitGameListener, EventListener {

    /**
     * Receives every GameEvent posted by dispatch, one at a time, in the order the messages were
     * queued.
     */
    protected abstract void dispatchEvent(GameEvent event);

    private ImageView exitButton;
    private ImageView settingButton;
    private ImageView coinIcon;
    private ImageView cameraButton;
    private TextView amountText;
    private TextView gameNameText;
    /**
     * Read from the TYPE_GAME intent extra; shown as the table title and passed to takePicture.
     */
    private String gameTypeName;

    /**
     * Per-seat views are named by clock position: self at 6, right at 3, left at 9 and top at 12,
     * matching the POS_* values stored on each User.
     */
    private TextView selfNameText;
    private TextView rightNameText;
    private TextView leftNameText;
    private TextView topNameText;

    TextView selfMoneyText;
    TextView rightMoneyText;
    TextView leftMoneyText;
    TextView topMoneyText;

    TextView selfAnimText;
    TextView rightAnimText;
    TextView leftAnimText;
    TextView topAnimText;

    private ImageView selfAvatar;
    private ImageView rightAvatar;
    private ImageView leftAvatar;
    private ImageView topAvatar;

    private RelativeLayout selfLayout;
    private RelativeLayout rightPlayerLayout;
    private RelativeLayout leftPlayerLayout;
    private RelativeLayout topPlayerLayout;

    private ImageView selfTurnLight;
    private ImageView rightTurnLight;
    private ImageView leftTurnLight;
    private ImageView topTurnLight;

    /**
     * Loaded in setupPlayerInfo and replaced by a fresh instance on every showMoneyGain or
     * showMoneyLoss call.
     */
    private Animation moneyAnimation;

    // dialog_result.xml
    private TextView resultName1, resultName2, resultName3, resultName4;
    /**
     * Rebound by findResultViews each time a result dialog is built, so they always point into the
     * newest dialog.
     */
    private TextView resultMoney1, resultMoney2, resultMoney3, resultMoney4;
    private ShowCards resultCards1, resultCards2, resultCards3, resultCards4;

    private RelativeLayout controlLayout;
    RelativeLayout tableLayout;
    View tableOverlay, turnOverlay;
    AnimationCard cardAnimation;

    Button playButton, skipButton, playCardButton;
    private Button arrangeButton;
    /**
     * Index 0 is the local player and indexes 1 to n-1 are opponents; the length is the final
     * numberOfPlayers from setupPlayers.
     */
    public User[] users;
    /**
     * The default is overwritten by the preference in loadSettings, capped at 4 there, and lowered
     * in setupPlayers when too few opponents exist.
     */
    private int numberOfPlayers = 2;
    Integer[] cardRanks;
    GroupCards rightCards;
    GroupCards topCards;
    public GroupCards myCards;
    GroupCards winnerCards;
    GroupCards droppedCards;
    GroupCards playedGroup;
    /**
     * Per-round amounts for users[0] to users[3]; settleRound adds them to balances and
     * resetWinnings zeroes them.
     */
    long selfWinnings, player1Winnings, player2Winnings, player3Winnings;
    /**
     * Replaced by the stored preference in loadSettings.
     */
    long betAmount = 1000;// DEFAULT BET

    Vector<Integer> selectedCards = new Vector<Integer>();
    Vector<Integer> lastPlayedCards = new Vector<Integer>();

    /**
     * Written by checkAllSkipped each time it runs.
     */
    boolean allSkipped = false;

    /**
     * Ten times the bet, set in loadSettings; isBroke compares balances against it.
     */
    private long minimumBalance = 0;

    /**
     * When set, the next onResume reloads the local player's balance from the database and clears
     * the flag.
     */
    private boolean needRefresh = false;
    final String defaultName = "Hoa";
    public CardReceiver cardReceiver = null;

    /**
     * Set by checkGameEnd and read by updateUserExperience to give the winner the larger
     * experience share.
     */
    int lastWinnerPos = POS_6H;// self
    boolean isStarted = false;
    public int gameState = 0;
    long gameCode = -1;// 1-samloc, 2-tlmn, 3-maubinh

    /**
     * Taken when the activity instance is created; history rows record elapsed milliseconds from
     * here.
     */
    long startTime = System.currentTimeMillis();

    /**
     * Static, so the value is shared by all instances and overwritten on every onCreate.
     */
    private static int screenWidth;
    public static int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;
        Window w = getWindow();
        // Keeps the display on for as long as this window is visible.
        w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before initViews, because every findViewById call depends on it.
        setContentView(R.layout.game_main);
        initViews();
        setTopClickListeners();
        // loadSettings must run before setupPlayers, which reads numberOfPlayers and writes the
        // reduced count back to it.
        loadSettings();
        setupPlayers();
        // Registered last, so events can only arrive once the seats and labels exist.
        SessionManager.getInstance().setEventListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            User user = UserTable.getOneUser(database, userId);
            // If the user row is missing, the old in-memory balance stays, but the label is still
            // redrawn.
            if (user != null)
                users[0].setBalance(user.getBalance());
            selfMoneyText.setText(Utils.formatMoneyNormal(users[0].getBalance()));
            needRefresh = false;
        }
    }

    private void loadSettings() {
        numberOfPlayers = MyPreference.getNumberPlayers(getApplicationContext());
        // Example: a stored value of 6 becomes 4 and is saved back, so later reads already see 4.
        if (numberOfPlayers > 4) {
            numberOfPlayers = 4;
            MyPreference.setNumberPlayers(getApplicationContext(), numberOfPlayers);
        }
        betAmount = MyPreference.getAmount(getApplicationContext());
        // Example: a bet of 1000 gives a minimum balance of 10000.
        minimumBalance = betAmount * 10;
        amountText.setText(Utils.formatMoneyNormal(betAmount));
        gameTypeName = getIntent().getStringExtra(Constant.TYPE_GAME);
        gameNameText.setText(gameTypeName);
    }

    private void setupPlayers() {
        // Asks for up to numberOfPlayers - 1 users other than the local one.
        List<User> otherPlayers = UserTable.getPlayer(database, numberOfPlayers - 1, userId);
        // With fewer opponents than asked for, the table and the setting shrink to those seats.
        if (otherPlayers.size() < numberOfPlayers - 1) {
            // Example: a request for 4 seats with only 2 opponents found gives 3 seats, and that
            // count is saved to preferences.
            numberOfPlayers = otherPlayers.size() + 1;
            MyPreference.setNumberPlayers(getApplicationContext(), numberOfPlayers);
        }
        users = new User[numberOfPlayers];
        User s = UserTable.getOneUser(database, userId);
        // If the local user is not found, users[0] stays null and the self seat stays hidden.
        if (s != null) {
            users[0] = s;
            users[0].setPos(POS_6H);
            selfLayout.setVisibility(View.VISIBLE);
        }
        // otherPlayers holds numberOfPlayers - 1 users here.
        if (numberOfPlayers == 2) {
            topPlayerLayout.setVisibility(View.VISIBLE);
            users[1] = otherPlayers.get(0);
            users[1].setPos(POS_12H);
        } else if (numberOfPlayers >= 3) {
            rightPlayerLayout.setVisibility(View.VISIBLE);
            topPlayerLayout.setVisibility(View.VISIBLE);
            users[1] = otherPlayers.get(0);
            users[1].setPos(POS_3H);
            users[2] = otherPlayers.get(1);
            users[2].setPos(POS_12H);
            if (numberOfPlayers == 4) {
                leftPlayerLayout.setVisibility(View.VISIBLE);
                users[3] = otherPlayers.get(2);
                users[3].setPos(POS_9H);
            }
        }
        // Needs users to be filled first, because it reads each seat's name, balance and avatar.
        setupPlayerInfo();
    }

    /**
     * Redraws only the opponent balances, using the same seat mapping as setupPlayers; the self
     * label is updated elsewhere.
     */
    void refreshOpponentBalances() {
        if (numberOfPlayers == 2) {
            topMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
        } else if (numberOfPlayers >= 3) {
            rightMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
            topMoneyText.setText(Utils.formatMoneyNormal(users[2].getBalance()));
            if (numberOfPlayers == 4) {
                leftMoneyText.setText(Utils.formatMoneyNormal(users[3].getBalance()));
            }
        }
    }

    /**
     * Binds only the top bar, the player seats and the table. onCreate does not call
     * findControlViews or findTurnLights.
     */
    private void initViews() {
        findTopViews();
        findPlayerViews();
        findTableView();
    }

    private void findPlayerViews() {
        rightPlayerLayout = (RelativeLayout) findViewById(R.id.rlPlayer3);
        rightNameText = (TextView) findViewById(R.id.tvNamePlayer3);
        rightMoneyText = (TextView) findViewById(R.id.tvMoneyPlayer3);
        rightAnimText = (TextView) findViewById(R.id.tvAnimation3h);
        rightAvatar = (ImageView) findViewById(R.id.imvAvatarPlayer3);

        selfLayout = (RelativeLayout) findViewById(R.id.rlPlayer6);
        selfNameText = (TextView) findViewById(R.id.tvNamePlayer6);
        selfMoneyText = (TextView) findViewById(R.id.tvMoneyPlayer6);
        selfAnimText = (TextView) findViewById(R.id.tvAnimation6h);
        selfAvatar = (ImageView) findViewById(R.id.imvAvatarPlayer6);

        leftPlayerLayout = (RelativeLayout) findViewById(R.id.rlPlayer9);
        leftNameText = (TextView) findViewById(R.id.tvNamePlayer9);
        leftMoneyText = (TextView) findViewById(R.id.tvMoneyPlayer9);
        leftAnimText = (TextView) findViewById(R.id.tvAnimation9h);
        leftAvatar = (ImageView) findViewById(R.id.imvAvatarNamePlayer9);

        topPlayerLayout = (RelativeLayout) findViewById(R.id.rlPlayer12);
        topNameText = (TextView) findViewById(R.id.tvNamePlayer12);
        topMoneyText = (TextView) findViewById(R.id.tvMoneyPlayer12);
        topAnimText = (TextView) findViewById(R.id.tvAnimation12h);
        topAvatar = (ImageView) findViewById(R.id.imvAvatarPlayer12);
    }

    /**
     * Has to run before setControlClickListeners, showControls, hideControls or checkAllSkipped,
     * because those dereference these fields.
     */
    void findControlViews() {
        playButton = (Button) findViewById(R.id.btPlayGame);
        controlLayout = (RelativeLayout) findViewById(R.id.rlControl);
        skipButton = (Button) findViewById(R.id.rlThoiDanh);
        arrangeButton = (Button) findViewById(R.id.rlXepBai);
        playCardButton = (Button) findViewById(R.id.rlDanh);
    }

    private void findTopViews() {
        exitButton = (ImageView) findViewById(R.id.btMenuExit);
        settingButton = (ImageView) findViewById(R.id.btSetting);
        coinIcon = (ImageView) findViewById(R.id.imvXu);
        cameraButton = (ImageView) findViewById(R.id.imvCamera);
        amountText = (TextView) findViewById(R.id.tvAmount);
        gameNameText = (TextView) findViewById(R.id.nameGame);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        settingButton.setVisibility(View.INVISIBLE);
    }

    private void findTableView() {
        tableLayout = (RelativeLayout) findViewById(R.id.table);
    }

    /**
     * Has to run before showTurnLight or showControls, because hideTurnLights touches all four
     * lights.
     */
    void findTurnLights() {
        selfTurnLight = (ImageView) findViewById(R.id.turnLight6);
        rightTurnLight = (ImageView) findViewById(R.id.turnLight3);
        topTurnLight = (ImageView) findViewById(R.id.turnLight12);
        leftTurnLight = (ImageView) findViewById(R.id.turnLight9);
    }

    /**
     * GONE removes the lights from the layout; showTurnLight calls this first so at most one light
     * shows.
     */
    private void hideTurnLights() {
        selfTurnLight.setVisibility(View.GONE);
        rightTurnLight.setVisibility(View.GONE);
        topTurnLight.setVisibility(View.GONE);
        leftTurnLight.setVisibility(View.GONE);
    }

    /**
     * settingButton and coinIcon have no case in onClick, so clicks on them do nothing.
     */
    private void setTopClickListeners() {
        exitButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        coinIcon.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
    }

    void setControlClickListeners() {
        playButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        arrangeButton.setOnClickListener(this);
        playCardButton.setOnClickListener(this);
    }

    /**
     * Looks the views up inside the given dialog, not the activity, so the result fields follow
     * the latest dialog.
     */
    private void findResultViews(Dialog dialog) {

        resultName1 = (TextView) dialog.findViewById(R.id.user1);
        resultName2 = (TextView) dialog.findViewById(R.id.user2);
        resultName3 = (TextView) dialog.findViewById(R.id.user3);
        resultName4 = (TextView) dialog.findViewById(R.id.user4);

        resultMoney1 = (TextView) dialog.findViewById(R.id.money1);
        resultMoney2 = (TextView) dialog.findViewById(R.id.money2);
        resultMoney3 = (TextView) dialog.findViewById(R.id.money3);
        resultMoney4 = (TextView) dialog.findViewById(R.id.money4);

        resultCards1 = ((ShowCards) dialog.findViewById(R.id.cards_user1));
        resultCards2 = ((ShowCards) dialog.findViewById(R.id.cards_user2));
        resultCards3 = ((ShowCards) dialog.findViewById(R.id.cards_user3));
        resultCards4 = ((ShowCards) dialog.findViewById(R.id.cards_user4));
    }

    private void setupPlayerInfo() {
        // rewardUsers runs on the users before any balance is drawn, so the labels show its
        // outcome.
        rewardUsers(users);

        moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_money);
        // USER 0 SELF PLAYER
        selfNameText.setText(users[0].getUsername());
        selfMoneyText.setText(Utils.formatMoneyNormal(users[0].getBalance()));

        selfAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[0].getAvatar()));

        // Seat counts other than 2, 3 or 4 draw only the self seat.
        if (numberOfPlayers == 2) {// 2 PLAYERS ARE USER 0 AND 1
            topNameText.setText(users[1].getUsername());
            topMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
            topAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[1].getAvatar()));
        } else if (numberOfPlayers == 3) {// THREE PLAYERS HAVE USER 0,1,2
            rightNameText.setText(users[1].getUsername());
            rightMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
            rightAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[1].getAvatar()));

            topNameText.setText(users[2].getUsername());
            topMoneyText.setText(Utils.formatMoneyNormal(users[2].getBalance()));
            topAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[2].getAvatar()));
        } else if (numberOfPlayers == 4) {// FOUR PLAYERS HAVE USER 0,1,2,3

            rightNameText.setText(users[1].getUsername());
            rightMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
            rightAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[1].getAvatar()));

            topNameText.setText(users[2].getUsername());
            topMoneyText.setText(Utils.formatMoneyNormal(users[2].getBalance()));
            topAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[2].getAvatar()));

            leftNameText.setText(users[3].getUsername());
            leftMoneyText.setText(Utils.formatMoneyNormal(users[3].getBalance()));
            leftAvatar.setImageResource(Utils.getResourceFromName(getApplicationContext(), users[3].getAvatar()));
        }

    }

    /**
     * Zeroes all four per-round amounts before a new round accumulates into them.
     */
    void resetWinnings() {
        selfWinnings = player1Winnings = player2Winnings = player3Winnings = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btMenuExit:
                // Each known game code sends its own quit event; any other code sends none, and
                // the exit dialog is shown in every case.
                if (gameCode == Constant.ID_GAME_MAU_BINH) {
                    trackEvent(
                            getString(R.string.ga_category_mau_binh),
                            getString(R.string.ga_action_quit_mau_binh));
                } else if (gameCode == Constant.ID_GAME_TLMN) {
                    trackEvent(
                            getString(R.string.ga_category_tlmn),
                            getString(R.string.ga_action_quit_tlmn));
                } else if (gameCode == Constant.ID_GAME_SAM) {
                    trackEvent(
                            getString(R.string.ga_category_sam),
                            getString(R.string.ga_action_quit_sam));
                }
                ExitGameDialog.getInstance().show(getFragmentManager(), ExitGameDialog.class.getSimpleName());
                break;
            case R.id.imvCamera:
                // One picture at a time: the toast message (what 6) re-arms the button.
                if (toastPending) {
                    toastPending = false;
                    // The text returned by takePicture travels as the message object; the handler
                    // shows it as a toast and re-arms the button only when that text is non-null.
                    messageHandler.obtainMessage(HandlerConst.TAKE_PICTURE,
                            Utils.takePicture(this, getWindow().getDecorView(), gameTypeName)).sendToTarget();
                }
                break;
        }
    }

    /**
     * May be called from the session's thread; the event is queued instead of handled here, and
     * the return value is always false.
     */
    public boolean dispatch(GameEvent event) {
        // 7: game event, handled on the main thread
        Message message = messageHandler.obtainMessage(HandlerConst.CARD_EVENT, event);
        messageHandler.sendMessage(message);
        return false;
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs it, and
     * activities are constructed on the main thread.
     */
    private final GameHandler messageHandler = new GameHandler(this);

    /**
     * Static, with only a weak reference to the activity, so queued messages do not keep a
     * finished activity in memory.
     */
    static class GameHandler extends Handler {
        private final WeakReference<PlayGame> gameRef;

        public GameHandler(PlayGame game) {
            gameRef = new WeakReference<PlayGame>(game);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayGame game = gameRef.get();
            // Once the activity has been collected, both picture and event messages are dropped.
            if (game != null) {
                // 6: toast message
                if (msg.what == HandlerConst.TAKE_PICTURE) {
                    String text = (String) msg.obj;
                    if (text != null) {
                        Utils.showToast(game, text);
                        game.toastPending = true;
                    }
                }

                // 7: game event
                if (msg.what == HandlerConst.CARD_EVENT) {

                    game.dispatchEvent((GameEvent) msg.obj);
                }
            }
        }
    }

    /**
     * Hides all four lights first, so only the light for pos stays on; an unknown pos leaves all
     * of them off.
     */
    void showTurnLight(int pos) {
        hideTurnLights();
        switch (pos) {
            case POS_3H:
                rightTurnLight.setVisibility(View.VISIBLE);
                break;
            case POS_6H:
                selfTurnLight.setVisibility(View.VISIBLE);
                break;
            case POS_9H:
                leftTurnLight.setVisibility(View.VISIBLE);
                break;
            case POS_12H:
                topTurnLight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts true so the first camera tap works; it is cleared per picture and set again by the
     * handler.
     */
    private boolean toastPending = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ExitGameDialog.getInstance().show(getFragmentManager(), ExitGameDialog.class.getSimpleName());
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    public abstract void startNewGame(boolean showAd);

    /**
     * A zero gain shows nothing. A fresh Animation is loaded for each call because an Animation
     * holds a single listener, so reusing one instance would replace the earlier view's
     * hide-on-end listener. The view shows formatMoney of the value as passed and hides when the
     * animation ends.
     */
    void showMoneyGain(final TextView tv, long gain) {
        if (gain != 0) {
            moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_money);
            tv.setVisibility(View.VISIBLE);
            tv.setText(Utils.formatMoney(gain));
            moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tv.startAnimation(moneyAnimation);
        }
    }

    /**
     * Works like showMoneyGain: a zero loss does nothing, and any other value is shown through
     * formatMoney exactly as passed.
     */
    void showMoneyLoss(final TextView tv, long loss) {
        if (loss != 0) {
            moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_money);
            tv.setVisibility(View.VISIBLE);
            tv.setText(Utils.formatMoney(loss));
            moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tv.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tv.startAnimation(moneyAnimation);
        }
    }

    /**
     * Showing the controls also moves the turn light to the self seat.
     */
    void showControls() {
        controlLayout.setVisibility(View.VISIBLE);
        showTurnLight(POS_6H);
    }

    void hideControls() {
        controlLayout.setVisibility(View.GONE);
    }

    /**
     * CHECK IF ALL OTHER PLAYERS SKIPPED
     */
    boolean checkAllSkipped() {
        // Counts skip flags across every user, the local player included; the result is true only
        // when exactly users.length - 1 are set. Example: with 4 users and 3 skipped it returns
        // true and hides the skip button; with 2 skipped it shows the button.
        int count = 0;
        for (User user : users) {
            if (user.isSkip())
                count++;
        }
        if (count == users.length - 1) {
            allSkipped = true;
            skipButton.setVisibility(View.GONE);
        } else {
            allSkipped = false;
            skipButton.setVisibility(View.VISIBLE);
        }
        return count == users.length - 1;
    }

    /**
     * Clears every user's skip flag, the local player's included.
     */
    void clearSkips() {
        for (User user : users) {
            user.setIsSkip(false);
        }
    }

    /**
     * CHECK IF SOMEONE HAS NO CARDS LEFT IN HAND
     */
    boolean checkGameEnd() {
        // Checked in array order, so when several users report isEnd, the lowest index wins and
        // sets lastWinnerPos.
        for (User user : users) {
            if (user.isEnd()) {
                lastWinnerPos = user.getPos();
                return true;
            }
        }

        // Reached only when no user reports isEnd(). An empty self hand in myCards also ends
        // the game, and the win is credited to position 6, the local player.
        if (myCards.getCardID().size() == 0) {
            lastWinnerPos = POS_6H;
            return true;
        } else
            return false;
    }

    /**
     * Order matters: balances are updated first, then labels, then experience and database rows
     * (which store the new balances), and the result dialog opens last.
     */
    void settleRound(long experience) {

        users[0].setBalance(users[0].getBalance() + selfWinnings);
        // users[1] is updated unconditionally, so this requires at least two seats.
        users[1].setBalance(users[1].getBalance() + player1Winnings);

        selfMoneyText.setText(Utils.formatMoneyNormal(users[0].getBalance()));
        // Uses the same seat mapping as setupPlayers: with 2 users the opponent is top; with 3 or
        // more it is right then top, plus left for the fourth.
        if (users.length == 2) {
            topMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
        } else if (users.length >= 3) {
            users[2].setBalance(users[2].getBalance() + player2Winnings);
            rightMoneyText.setText(Utils.formatMoneyNormal(users[1].getBalance()));
            topMoneyText.setText(Utils.formatMoneyNormal(users[2].getBalance()));

            if (users.length == 4) {
                users[3].setBalance(users[3].getBalance() + player3Winnings);

                leftMoneyText.setText(Utils.formatMoneyNormal(users[3].getBalance()));

            }
        }
        // Runs after the balance updates because it writes those balances to the database.
        updateUserExperience(experience);
        showResultDialog();
    }

    /**
     * The winner gains users.length times experience and every other user gains experience once.
     * Example: 4 users and experience 5 give the winner 20 and the others 5 each.
     */
    private void updateUserExperience(long experience) {
        for (User user : users) {
            if (lastWinnerPos == user.getPos()) {
                user.setExperience(user.getExperience() + (users.length * experience));
                // A negative balance is stored as 0, while the in-memory balance keeps its
                // negative value.
                UserTable.updateMoneyExperience(database, user.getId(), (user.getBalance() < 0) ? 0 : user.getBalance(), user.getExperience());
            } else {
                user.setExperience(user.getExperience() + experience);
                UserTable.updateMoneyExperience(database, user.getId(), (user.getBalance() < 0) ? 0 : user.getBalance(), user.getExperience());
            }
        }

        // The history row holds the elapsed time since startTime and selfWinnings; the win flag is
        // set only when selfWinnings is above zero.
        HistoryTable.updateHistory(database, gameCode, userId,
                System.currentTimeMillis() - startTime, selfWinnings, selfWinnings > 0, "");
    }

    /**
     * Every user gains a fixed 2 experience, and balances are stored as they are; the experience
     * argument is written to the history row as its amount, with the flag set when it is positive.
     */
    void awardDrawExperience(long experience) {
        for (User user : users) {
            user.setExperience(user.getExperience() + 2);
            UserTable.updateMoneyExperience(database, user.getId(), user.getBalance(), user.getExperience());
        }

        HistoryTable.updateHistory(database, gameCode, userId,
                System.currentTimeMillis() - startTime, experience, experience > 0, "");
    }

    /**
     * Example: with a bet of 1000 the limit is 10000, so a balance of 9999 counts as broke and
     * 10000 does not.
     */
    boolean isBroke(User user) {
        return user.getBalance() < minimumBalance;
    }

    /**
     * Builds a new full-screen dialog each time. The result* fields are rebound to that dialog, so
     * clearAllCards acts on the most recent one. Closing it (its button or Back) starts the next
     * game.
     */
    private void showResultDialog() {
        // Full-screen and translucent, so the table stays visible behind the result.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_result);
        findResultViews(dialog);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        // A zero result counts as a loss: the title reads win only when selfWinnings is above
        // zero.
        if (selfWinnings > 0)
            title.setText(getString(R.string.txt_win));
        else
            title.setText(getString(R.string.txt_lose));

        resultName1.setText(users[0].getUsername());
        // The self row shows the cards left in myCards, while the other rows use each user's
        // current cards.
        resultCards1.setCardVector(myCards.getCardID());
        resultMoney1.setText(Utils.formatMoney(selfWinnings));
        // The nested length checks fill only the rows for seats that exist; rows for absent seats
        // keep their layout defaults.
        if (users.length >= 2) {
            resultName2.setText(users[1].getUsername());
            resultCards2.setCardVector(users[1].getCardsCurrent());
            resultMoney2.setText(Utils.formatMoney(player1Winnings));
            if (users.length >= 3) {
                resultName3.setText(users[2].getUsername());
                resultCards3.setCardVector(users[2].getCardsCurrent());
                resultMoney3.setText(Utils.formatMoney(player2Winnings));
                if (users.length == 4) {
                    resultName4.setText(users[3].getUsername());
                    resultCards4.setCardVector(users[3].getCardsCurrent());
                    resultMoney4.setText(Utils.formatMoney(player3Winnings));
                }
            }
        }
        // dismiss does not trigger the cancel listener, so this path calls startNewGame exactly
        // once.
        Button btnReplay = (Button) dialog.findViewById(R.id.btnCloseTable);
        btnReplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startNewGame(true);
            }

        });
        // Back or a touch outside cancels the dialog, which also starts the next game.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                startNewGame(true);
            }
        });
        // The dialog is not shown while the activity is finishing, but updateAdCounter still runs.
        if (!isFinishing())
            dialog.show();
        updateAdCounter();
    }

    /**
     * Clears the card rows of the most recent result dialog, with the same nesting by
     * users.length; at least one result dialog must have been built first, since the result fields
     * are null before that.
     */
    void clearAllCards() {
        resultCards1.clearAllCard();
        if (users.length >= 2) {
            resultCards2.clearAllCard();
            if (users.length >= 3) {
                resultCards3.clearAllCard();
                if (users.length == 4) {
                    resultCards4.clearAllCard();
                }
            }
        }
    }
}

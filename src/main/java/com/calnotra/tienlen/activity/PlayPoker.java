/*
 * Runs the shared table screen for two card games. It reads the table size, bet unit and game
 * type, seats the local user and opponents loaded from the database, and gives each filled seat
 * its views and a card group. Game events handed to dispatch are queued on UiHandler and reach the
 * subclass's dispatchEvent on the handler's thread; the countdown's end is passed on to
 * isCountDownEnd. Round helpers such as computeBets, saveAllResults and the refresh methods read
 * users, listBet and listCheckWin and write into the seat views. onCreate fixes the setup order:
 * views first, then settings, then players, then the event listener.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.AnimationThreeCard;
import com.calnotra.tienlen.animation.CountDownAnimation;
import com.calnotra.tienlen.dialog.ExitGameDialog;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.EventListener;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.server.SessionManager;
import com.calnotra.tienlen.utils.Cards;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.threecard.ThreeCardGroup;
import com.calnotra.tienlen.view.threecard.ThreeCardPool;
import com.calnotra.tienlen.view.threecard.ThreeCardPoolFactory;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.TextAnimationListener;

/**
 * Base activity for the card table. Seats are numbered 0 to 8 and a user's seat number is also its
 * index into users, listBet, listCheckWin and the per-seat view arrays. Subclasses supply the game
 * rules through startNewGame, dispatchEvent and isCountDownEnd.
 */
public abstract class PlayPoker extends BaseGame implements View.OnClickListener,
        CountDownAnimation.CountDownListener, EventListener, ExitGameDialog.ExitGameListener {
    /**
     * Display width in pixels, set in onCreate from the default display's metrics. It is static,
     * so every instance writes the same field and the last onCreate to run decides its value.
     */
    private static int screenWidth;
    /**
     * Display height in pixels, set in onCreate like screenWidth. It is public and static, so
     * other code can read it, but it stays 0 until an instance has run onCreate.
     */
    public static int height;

    /**
     * Turn indicator for each seat, found in findPlayerViews. On a four-player table
     * shiftSeatViews repoints turnLight2, turnLight3 and turnLight4 at the lights found for
     * turnLight3, turnLight6 and turnLight7.
     */
    ImageView turnLight1, turnLight2, turnLight3, turnLight4, turnLight5,
            turnLight6, turnLight7, turnLight8, turnLight9;

    RelativeLayout tableLayout, betAllLayout;
    TextView betAllText;

    /**
     * Requested table size. loadSettings replaces it with the preference value, and initPlayers
     * then lowers it to the number of seats actually filled. Every per-seat loop in this class
     * uses it as its bound.
     */
    int numPlayers = 2;
    /**
     * Stake for one bet unit. loadSettings overwrites it with the preference value before any bet
     * is computed.
     */
    long betUnit = 1000l;
    /**
     * Ten bet units, set in loadSettings: a unit of 1000 gives 10000. isBelowMinBalance compares a
     * balance against it.
     */
    private long minBalance = 0;

    /**
     * Seat that holds the bank. -5 matches no seat, so until it is set to a seat index computeBets
     * gives no seat a zero bet.
     */
    int bankSeat = -5;

    /**
     * Compared with Constant.ID_GAME_BA_CAY and Constant.ID_GAME_POKER in onClick to choose the
     * quit event to track, and passed to HistoryTable in saveAllResults.
     */
    long gameId = -1;
    /**
     * Taken when the activity object is constructed. saveAllResults subtracts it from the current
     * time to get the duration in milliseconds that it writes to history.
     */
    long startTime = System.currentTimeMillis();

    /**
     * Source of the random bet multiples drawn in computeBets.
     */
    final Random random = new Random();
    /**
     * Running sum of bets. computeBets adds each seat's bet to it and does not set it back to 0
     * itself.
     */
    long totalPot = 0;

    View cardMovingView;
    /**
     * One card group per seat, created by setupSeat. initPlayers first sizes it to the requested
     * table and then trims it to the filled seats, so clearAllCards only visits seats that have a
     * group.
     */
    ThreeCardGroup[] cardGroups = null;
    /**
     * Per-seat text views that show scores and round results, registered by setupSeat.
     */
    TextView[] resultTexts = null;
    AnimationThreeCard movingCardAnimation;

    /**
     * Cards per seat: 3 or 2 depending on the game type, and 0 if the type matched neither game
     * string.
     */
    private int cardGroupSize = 0;
    int seatCursor = 0;
    int turnCursor = 0;
    /**
     * Created as a field, so the no-argument Handler constructor binds it to the looper of the
     * thread that constructs the activity, which is the main thread.
     */
    private final UiHandler uiHandler = new UiHandler(this);

    /**
     * Moves message handling onto its looper's thread. It reaches the activity only through a
     * WeakReference, so queued messages do not keep a finished activity reachable. A message that
     * arrives after the activity has been collected is dropped.
     */
    static class UiHandler extends Handler {
        private final WeakReference<PlayPoker> pokerRef;

        public UiHandler(PlayPoker poker) {
            this.pokerRef = new WeakReference<PlayPoker>(poker);
        }

        @Override
        public void handleMessage(Message message) {
            PlayPoker poker = pokerRef.get();
            if (poker != null) {
                // A TAKE_PICTURE message carries an optional String. A null obj shows no toast.
                if (message.what == HandlerConst.TAKE_PICTURE) {
                    String msg = (String) message.obj;

                    if (msg != null) {
                        Utils.showToast(poker, msg);
                    }

                }
                // Hands the GameEvent that dispatch queued to the subclass, now on the handler's
                // thread rather than on the thread that called dispatch.
                if (message.what == HandlerConst.CARD_EVENT) {
                    poker.dispatchEvent((GameEvent) message.obj);
                }
            }
        }
    }

    private ImageView menuExitButton;
    private ImageView settingButton;
    private ImageView xuIcon;
    private ImageView cameraIcon;
    private TextView amountText;
    private TextView gameNameText;

    private RelativeLayout player1Layout;
    private TextView player1NameText;
    private TextView player1MoneyText;
    private TextView player1AnimationText;
    private ImageView player1Avatar;
    private TextView player1BetText;
    private RelativeLayout player1BetLayout;
    private RelativeLayout player1CardLayout;

    private RelativeLayout player2Layout;
    private TextView player2NameText;
    private TextView player2MoneyText;
    private TextView player2AnimationText;
    private ImageView player2Avatar;
    private TextView player2BetText;
    private RelativeLayout player2BetLayout;
    private RelativeLayout player2CardLayout;

    private RelativeLayout player3Layout;
    private TextView player3NameText;
    private TextView player3MoneyText;
    private TextView player3AnimationText;
    private ImageView player3Avatar;
    private TextView player3BetText;
    private RelativeLayout player3BetLayout;
    private RelativeLayout player3CardLayout;

    private RelativeLayout player4Layout;
    private TextView player4NameText;
    private TextView player4MoneyText;
    private TextView player4AnimationText;
    private ImageView player4Avatar;
    private TextView player4BetText;
    private RelativeLayout player4BetLayout;
    private RelativeLayout player4CardLayout;

    private RelativeLayout player5Layout;
    private TextView player5NameText;
    private TextView player5MoneyText;
    private TextView player5AnimationText;
    private ImageView player5Avatar;
    private TextView player5BetText;
    private RelativeLayout player5BetLayout;
    private RelativeLayout player5CardLayout;

    private RelativeLayout player6Layout;
    private TextView player6NameText;
    private TextView player6MoneyText;
    private TextView player6AnimationText;
    private ImageView player6Avatar;
    private TextView player6BetText;
    private RelativeLayout player6BetLayout;
    private RelativeLayout player6CardLayout;

    private RelativeLayout player7Layout;
    private TextView player7NameText;
    private TextView player7MoneyText;
    private TextView player7AnimationText;
    private ImageView player7Avatar;
    private TextView player7BetText;
    private RelativeLayout player7BetLayout;
    private RelativeLayout player7CardLayout;

    private RelativeLayout player8Layout;
    private TextView player8NameText;
    private TextView player8MoneyText;
    private TextView player8AnimationText;
    private ImageView player8Avatar;
    private TextView player8BetText;
    private RelativeLayout player8BetLayout;
    private RelativeLayout player8CardLayout;

    private RelativeLayout player9Layout;
    private TextView player9NameText;
    private TextView player9MoneyText;
    private TextView player9AnimationText;
    private ImageView player9Avatar;
    private TextView player9BetText;
    private RelativeLayout player9BetLayout;
    private RelativeLayout player9CardLayout;

    /**
     * Game type string from the launching intent. It is shown in gameNameText and compared against
     * the game string resources in loadSettings.
     */
    private String gameType;
    /**
     * Most recently loaded money animation. initPlayers, showAnimatedText and assignMoneyAnimation
     * all reassign it.
     */
    private Animation moneyAnimation;

    private TextView countDownText;
    private CountDownAnimation countDownAnimation;
    /**
     * Shrink-and-fade effect built in onCreate and handed to the countdown in startCountDownTimer.
     */
    private AnimationSet countAnimationSet;

    /**
     * Card face images for the current game type. Every seat's pool factory receives this same
     * array.
     */
    private Integer[] cardImageIds;

    /**
     * Seated users. initPlayers trims it to the filled seats, so its length equals numPlayers
     * after setup.
     */
    User[] users;
    /**
     * Bet per seat for the current round, set by computeBets. Its length stays at the requested
     * table size even when fewer seats are filled, because only users and cardGroups are trimmed;
     * loops stop at numPlayers.
     */
    long[] listBet;
    /**
     * Whether each seat won the round. computeBets resets every entry to false, and showSeatResult
     * uses it to choose the sign of the shown amount.
     */
    boolean[] listCheckWin;

    /**
     * Per-seat views registered by setupSeat. Like listBet they keep the requested length, so
     * entries past the filled seats stay null.
     */
    RelativeLayout[] betLayouts;
    TextView[] betTexts;
    TextView[] nameTexts;
    TextView[] moneyTexts;

    /**
     * Clicks go to onClick, whose switch in this class only acts on the exit button.
     */
    Button playButton;

    public abstract void startNewGame(boolean isNextGame);

    /**
     * Handles a game event on the UI thread.
     */
    protected abstract void dispatchEvent(GameEvent event);

    /**
     * EventListener callback. The event is not handled here: it is wrapped in a CARD_EVENT message
     * and queued, so the view updates in dispatchEvent run on the handler's thread whichever
     * thread called this. Returns false in every case.
     */
    @Override
    public boolean dispatch(GameEvent event) {
        Message msg = uiHandler.obtainMessage(HandlerConst.CARD_EVENT, event);
        uiHandler.sendMessage(msg);
        return false;
    }

    /**
     * Stores the animation as the activity's moneyAnimation and returns the same object.
     * showAnimatedText reloads moneyAnimation on each call, so a value set here is replaced by the
     * next animated text.
     */
    public static Animation assignMoneyAnimation(PlayPoker poker, Animation animation) {
        poker.moneyAnimation = animation;
        return animation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Display metrics are read once here. This class does not update screenWidth or height
        // afterwards.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        height = metrics.heightPixels;

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout must be set before the find calls below, because they look up ids in it.
        setContentView(R.layout.player_poker);

        // Order matters: loadSettings writes to amountText and gameNameText and may remap seat
        // fields, and initPlayers needs numPlayers, cardGroupSize and cardImageIds from
        // loadSettings as well as the seat views found here.
        findPlayerViews();
        findMenuViews();
        findTableViews();

        setMenuListeners();

        loadSettings();

        initPlayers();

        // Countdown digit effect: it shrinks from full size to half size around the view's centre
        // with an overshoot, while alphaAnimation fades it from opaque to transparent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        // false lets each child keep its own interpolator, so the overshoot applies only to the
        // scale and the fade keeps its default timing.
        countAnimationSet = new AnimationSet(false);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        countAnimationSet.addAnimation(scaleAnimation);
        countAnimationSet.addAnimation(alphaAnimation);

        // Registered last, so events are only delivered once the seats and views have been set up.
        SessionManager.getInstance().setEventListener(this);
    }

    /**
     * Reads the table size and bet unit from MyPreference and the game type from the launching
     * intent. The intent must carry Constant.TYPE_GAME, since equals is called on the value. A
     * type that matches neither game string leaves cardGroupSize at 0 and cardImageIds null, and
     * setupSeat passes those on to every card pool.
     */
    private void loadSettings() {
        numPlayers = MyPreference.getNumberPlayers(getApplicationContext());
        betUnit = MyPreference.getAmount(getApplicationContext());

        minBalance = betUnit * 10;

        amountText.setText(Utils.formatMoneyNormal(betUnit));

        gameType = getIntent().getStringExtra(Constant.TYPE_GAME);
        gameNameText.setText(gameType);

        // The game_ba_cay type gets groups of 3 using Cards.cards_bc; the game_poker type gets
        // groups of 2 using Cards.cards_mb.
        if (gameType.equals(getString(R.string.game_ba_cay))) {
            cardGroupSize = 3;
            cardImageIds = Cards.cards_bc;
        } else if (gameType.equals(getString(R.string.game_poker))) {
            cardGroupSize = 2;
            cardImageIds = Cards.cards_mb;
        }

        // A four-player table reuses the views of other positions. This must run before
        // initPlayers, because setupSeat reads the player fields that shiftSeatViews rewrites.
        if (numPlayers == 4) {
            shiftSeatViews();
        }
    }

    /**
     * Pins the layouts held in player1Layout, player2Layout and player3Layout to the bottom of
     * their parent, with the MARGIN_BOTTOM gap converted from dp to pixels. After shiftSeatViews,
     * the second and third of these are the layouts found for player3 and player6.
     */
    void adjustBottomLayouts() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player1Layout
                .getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
                getApplicationContext(), Constant.MARGIN_BOTTOM);
        player1Layout.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) player2Layout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
                getApplicationContext(), Constant.MARGIN_BOTTOM);
        player2Layout.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) player3Layout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
                getApplicationContext(), Constant.MARGIN_BOTTOM);
        player3Layout.setLayoutParams(layoutParams);
    }

    /**
     * Builds the seat arrays at the requested size, puts the local user at seat 0 and the
     * opponents in seats 1, 2, 3 and so on, then shrinks numPlayers, users and cardGroups to the
     * seats filled. Example: a preference of 5 with 2 opponents returned gives numPlayers 3 and
     * users and cardGroups of length 3, while listBet and the view arrays keep length 5.
     */
    private void initPlayers() {
        moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.animation_money);

        // Sized to the requested table so setupSeat can index users by seat while seats are still
        // being filled.
        users = new User[numPlayers];

        betLayouts = new RelativeLayout[numPlayers];
        betTexts = new TextView[numPlayers];
        resultTexts = new TextView[numPlayers];
        listBet = new long[numPlayers];
        listCheckWin = new boolean[numPlayers];

        cardMovingView = findViewById(R.id.card_moving);

        cardGroups = new ThreeCardGroup[users.length];

        nameTexts = new TextView[numPlayers];
        moneyTexts = new TextView[numPlayers];

        // Asks for numPlayers - 1 opponents. If fewer come back, the table shrinks to the seats
        // that were filled.
        List<User> opponents = UserTable.getPlayer(database,
                numPlayers - 1, userId);
        // The local user looked up by userId. It must exist, since the opponent loop reads
        // users[0].getPos() to place the first opponent.
        User host = UserTable.getOneUser(database, userId);

        if (host != null) {
            users[0] = host;
            users[0].setPos(0);
            // setupSeat reads users[seat], so the user has to be stored before this call.
            setupSeat(users[0].getPos());

            nameTexts[0] = player1NameText;
            moneyTexts[0] = player1MoneyText;
        }

        int opponentSize = opponents.size();
        // Each opponent takes the seat after the previous user, giving seats 1 to opponentSize in
        // order.
        for (int i = 0; i < opponentSize; i++) {
            users[i + 1] = opponents.get(i);
            users[i + 1].setPos(users[i].getPos() + 1);
            setupSeat(users[i + 1].getPos());
        }
        // From here on numPlayers is the filled count. copyOf truncates users and cardGroups to
        // that length, dropping only slots no seat filled; the other per-seat arrays keep their
        // size.
        numPlayers = opponentSize + 1;
        users = Arrays.copyOf(users, numPlayers);
        cardGroups = Arrays.copyOf(cardGroups, numPlayers);
        rewardUsers(users);
        // Runs after rewardUsers, so the money texts show the balances as they stand after that
        // call.
        refreshMoneyTexts();
    }

    /**
     * Looks up the views of all nine seat positions in the layout. shiftSeatViews may later point
     * some of these fields at other positions' views.
     */
    private void findPlayerViews() {
        player1Layout = (RelativeLayout) findViewById(R.id.rlPlayer1);
        player1NameText = (TextView) findViewById(R.id.tvNamePlayer1);
        player1MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer1);
        player1AnimationText = (TextView) findViewById(R.id.tvAnimation1h);
        player1Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer1);
        turnLight1 = (ImageView) findViewById(R.id.turnLight1);
        player1BetText = (TextView) findViewById(R.id.textMoneyBet1);
        player1BetLayout = (RelativeLayout) findViewById(R.id.rlBet1);
        player1CardLayout = (RelativeLayout) findViewById(R.id.groupCard1);

        player2Layout = (RelativeLayout) findViewById(R.id.rlPlayer2);
        player2NameText = (TextView) findViewById(R.id.tvNamePlayer2);
        player2MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer2);
        player2AnimationText = (TextView) findViewById(R.id.tvAnimation2h);
        player2Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer2);
        turnLight2 = (ImageView) findViewById(R.id.turnLight2);
        player2BetText = (TextView) findViewById(R.id.textMoneyBet2);
        player2BetLayout = (RelativeLayout) findViewById(R.id.rlBet2);
        player2CardLayout = (RelativeLayout) findViewById(R.id.groupCard2);

        player3Layout = (RelativeLayout) findViewById(R.id.rlPlayer3);
        player3NameText = (TextView) findViewById(R.id.tvNamePlayer3);
        player3MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer3);
        player3AnimationText = (TextView) findViewById(R.id.tvAnimation3h);
        player3Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer3);
        turnLight3 = (ImageView) findViewById(R.id.turnLight3);
        player3BetText = (TextView) findViewById(R.id.textMoneyBet3);
        player3BetLayout = (RelativeLayout) findViewById(R.id.rlBet3);
        player3CardLayout = (RelativeLayout) findViewById(R.id.groupCard3);

        player4Layout = (RelativeLayout) findViewById(R.id.rlPlayer4);
        player4NameText = (TextView) findViewById(R.id.tvNamePlayer4);
        player4MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer4);
        player4AnimationText = (TextView) findViewById(R.id.tvAnimation4h);
        player4Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer4);
        turnLight4 = (ImageView) findViewById(R.id.turnLight4);
        player4BetText = (TextView) findViewById(R.id.textMoneyBet4);
        player4BetLayout = (RelativeLayout) findViewById(R.id.rlBet4);
        player4CardLayout = (RelativeLayout) findViewById(R.id.groupCard4);

        player5Layout = (RelativeLayout) findViewById(R.id.rlPlayer5);
        player5NameText = (TextView) findViewById(R.id.tvNamePlayer5);
        player5MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer5);
        player5AnimationText = (TextView) findViewById(R.id.tvAnimation5h);
        player5Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer5);
        turnLight5 = (ImageView) findViewById(R.id.turnLight5);
        player5BetText = (TextView) findViewById(R.id.textMoneyBet5);
        player5BetLayout = (RelativeLayout) findViewById(R.id.rlBet5);
        player5CardLayout = (RelativeLayout) findViewById(R.id.groupCard5);

        player6Layout = (RelativeLayout) findViewById(R.id.rlPlayer6);
        player6NameText = (TextView) findViewById(R.id.tvNamePlayer6);
        player6MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer6);
        player6AnimationText = (TextView) findViewById(R.id.tvAnimation6h);
        player6Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer6);
        turnLight6 = (ImageView) findViewById(R.id.turnLight6);
        player6BetText = (TextView) findViewById(R.id.textMoneyBet6);
        player6BetLayout = (RelativeLayout) findViewById(R.id.rlBet6);
        player6CardLayout = (RelativeLayout) findViewById(R.id.groupCard6);

        player7Layout = (RelativeLayout) findViewById(R.id.rlPlayer7);
        player7NameText = (TextView) findViewById(R.id.tvNamePlayer7);
        player7MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer7);
        player7AnimationText = (TextView) findViewById(R.id.tvAnimation7h);
        player7Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer7);
        turnLight7 = (ImageView) findViewById(R.id.turnLight7);
        player7BetText = (TextView) findViewById(R.id.textMoneyBet7);
        player7BetLayout = (RelativeLayout) findViewById(R.id.rlBet7);
        player7CardLayout = (RelativeLayout) findViewById(R.id.groupCard7);

        player8Layout = (RelativeLayout) findViewById(R.id.rlPlayer8);
        player8NameText = (TextView) findViewById(R.id.tvNamePlayer8);
        player8MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer8);
        player8AnimationText = (TextView) findViewById(R.id.tvAnimation8h);
        player8Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer8);
        turnLight8 = (ImageView) findViewById(R.id.turnLight8);
        player8BetText = (TextView) findViewById(R.id.textMoneyBet8);
        player8BetLayout = (RelativeLayout) findViewById(R.id.rlBet8);
        player8CardLayout = (RelativeLayout) findViewById(R.id.groupCard8);

        player9Layout = (RelativeLayout) findViewById(R.id.rlPlayer9);
        player9NameText = (TextView) findViewById(R.id.tvNamePlayer9);
        player9MoneyText = (TextView) findViewById(R.id.tvMoneyPlayer9);
        player9AnimationText = (TextView) findViewById(R.id.tvAnimation9h);
        player9Avatar = (ImageView) findViewById(R.id.imvAvatarPlayer9);
        turnLight9 = (ImageView) findViewById(R.id.turnLight9);
        player9BetText = (TextView) findViewById(R.id.textMoneyBet9);
        player9BetLayout = (RelativeLayout) findViewById(R.id.rlBet9);
        player9CardLayout = (RelativeLayout) findViewById(R.id.groupCard9);
    }

    /**
     * For a four-player table, points the player2, player3 and player4 fields (seats 1 to 3) at
     * the views found for player3, player6 and player7. The order is required: player2 copies
     * player3's views before player3 is overwritten with player6's. The player5 to player9 fields
     * keep the views they were given.
     */
    private void shiftSeatViews() {
        // Player 2
        player2Layout = player3Layout;
        player2NameText = player3NameText;
        player2MoneyText = player3MoneyText;
        player2AnimationText = player3AnimationText;
        player2Avatar = player3Avatar;
        turnLight2 = turnLight3;
        player2BetText = player3BetText;
        player2BetLayout = player3BetLayout;
        player2CardLayout = player3CardLayout;

        // Player 3
        player3Layout = player6Layout;
        player3NameText = player6NameText;
        player3MoneyText = player6MoneyText;
        player3AnimationText = player6AnimationText;
        player3Avatar = player6Avatar;
        turnLight3 = turnLight6;
        player3BetText = player6BetText;
        player3BetLayout = player6BetLayout;
        player3CardLayout = player6CardLayout;

        // Player 4
        player4Layout = player7Layout;
        player4NameText = player7NameText;
        player4MoneyText = player7MoneyText;
        player4AnimationText = player7AnimationText;
        player4Avatar = player7Avatar;
        turnLight4 = turnLight7;
        player4BetText = player7BetText;
        player4BetLayout = player7BetLayout;
        player4CardLayout = player7CardLayout;

    }

    /**
     * Shows one seat and wires it into the per-seat arrays. It uses the name, balance and avatar
     * from users[seat], registers the seat's bet, result, name and money views, and builds a new
     * card group from cardImageIds and cardGroupSize inside the seat's card layout. users[seat]
     * must be set first. A seat outside 0 to 8 matches no case and nothing happens. Each call
     * creates a fresh factory, pool and group, so calling it twice for a seat adds a second group
     * to that layout.
     */
    private void setupSeat(int seat) {
        switch (seat) {
            case 0:
                player1Layout.setVisibility(View.VISIBLE);
                player1NameText.setText(users[0].getUsername());
                player1MoneyText.setText(Utils
                        .formatMoneyNormal(users[0].getBalance()));
                // The avatar is stored as a resource name and resolved to a drawable id here.
                player1Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[0].getAvatar()));
                betLayouts[0] = player1BetLayout;
                betTexts[0] = player1BetText;
                resultTexts[0] = player1AnimationText;

                nameTexts[0] = player1NameText;
                moneyTexts[0] = player1MoneyText;

                ThreeCardPoolFactory poolFactory1 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool1 = new ThreeCardPool(poolFactory1,
                        cardGroupSize);
                ThreeCardGroup cardGroup1 = new ThreeCardGroup(
                        getApplicationContext(), pool1);

                cardGroup1.setDroppedCardType(true);
                player1CardLayout.addView(cardGroup1);
                cardGroups[0] = cardGroup1;
                break;
            case 1:
                player2Layout.setVisibility(View.VISIBLE);
                player2NameText.setText(users[1].getUsername());
                player2MoneyText.setText(Utils
                        .formatMoneyNormal(users[1].getBalance()));
                player2Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[1].getAvatar()));
                betLayouts[1] = player2BetLayout;
                betTexts[1] = player2BetText;
                resultTexts[1] = player2AnimationText;

                nameTexts[1] = player2NameText;
                moneyTexts[1] = player2MoneyText;

                ThreeCardPoolFactory poolFactory2 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool2 = new ThreeCardPool(poolFactory2,
                        cardGroupSize);
                ThreeCardGroup cardGroup2 = new ThreeCardGroup(
                        getApplicationContext(), pool2);

                cardGroup2.setDroppedCardType(true);
                player2CardLayout.addView(cardGroup2);
                cardGroups[1] = cardGroup2;
                break;
            case 2:
                player3Layout.setVisibility(View.VISIBLE);
                player3NameText.setText(users[2].getUsername());
                player3MoneyText.setText(Utils
                        .formatMoneyNormal(users[2].getBalance()));
                player3Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[2].getAvatar()));
                betLayouts[2] = player3BetLayout;
                betTexts[2] = player3BetText;
                resultTexts[2] = player3AnimationText;

                nameTexts[2] = player3NameText;
                moneyTexts[2] = player3MoneyText;

                ThreeCardPoolFactory poolFactory3 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool3 = new ThreeCardPool(poolFactory3,
                        cardGroupSize);
                ThreeCardGroup cardGroup3 = new ThreeCardGroup(
                        getApplicationContext(), pool3);

                cardGroup3.setDroppedCardType(true);
                player3CardLayout.addView(cardGroup3);
                cardGroups[2] = cardGroup3;
                break;
            case 3:
                player4Layout.setVisibility(View.VISIBLE);
                player4NameText.setText(users[3].getUsername());
                player4MoneyText.setText(Utils
                        .formatMoneyNormal(users[3].getBalance()));
                player4Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[3].getAvatar()));
                betLayouts[3] = player4BetLayout;
                betTexts[3] = player4BetText;
                resultTexts[3] = player4AnimationText;

                nameTexts[3] = player4NameText;
                moneyTexts[3] = player4MoneyText;

                ThreeCardPoolFactory poolFactory4 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool4 = new ThreeCardPool(poolFactory4,
                        cardGroupSize);
                ThreeCardGroup cardGroup4 = new ThreeCardGroup(
                        getApplicationContext(), pool4);

                cardGroup4.setDroppedCardType(true);
                player4CardLayout.addView(cardGroup4);
                cardGroups[3] = cardGroup4;
                break;
            case 4:
                player5Layout.setVisibility(View.VISIBLE);
                player5NameText.setText(users[4].getUsername());
                player5MoneyText.setText(Utils
                        .formatMoneyNormal(users[4].getBalance()));
                player5Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[4].getAvatar()));
                betLayouts[4] = player5BetLayout;
                betTexts[4] = player5BetText;
                resultTexts[4] = player5AnimationText;

                nameTexts[4] = player5NameText;
                moneyTexts[4] = player5MoneyText;

                ThreeCardPoolFactory poolFactory5 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool5 = new ThreeCardPool(poolFactory5,
                        cardGroupSize);
                ThreeCardGroup cardGroup5 = new ThreeCardGroup(
                        getApplicationContext(), pool5);

                cardGroup5.setDroppedCardType(true);
                player5CardLayout.addView(cardGroup5);
                cardGroups[4] = cardGroup5;
                break;
            case 5:
                player6Layout.setVisibility(View.VISIBLE);
                player6NameText.setText(users[5].getUsername());
                player6MoneyText.setText(Utils
                        .formatMoneyNormal(users[5].getBalance()));
                player6Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[5].getAvatar()));
                betLayouts[5] = player6BetLayout;
                betTexts[5] = player6BetText;
                resultTexts[5] = player6AnimationText;

                nameTexts[5] = player6NameText;
                moneyTexts[5] = player6MoneyText;

                ThreeCardPoolFactory poolFactory6 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool6 = new ThreeCardPool(poolFactory6,
                        cardGroupSize);
                ThreeCardGroup cardGroup6 = new ThreeCardGroup(
                        getApplicationContext(), pool6);

                cardGroup6.setDroppedCardType(true);
                player6CardLayout.addView(cardGroup6);
                cardGroups[5] = cardGroup6;
                break;
            case 6:
                player7Layout.setVisibility(View.VISIBLE);
                player7NameText.setText(users[6].getUsername());
                player7MoneyText.setText(Utils
                        .formatMoneyNormal(users[6].getBalance()));
                player7Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[6].getAvatar()));
                betLayouts[6] = player7BetLayout;
                betTexts[6] = player7BetText;
                resultTexts[6] = player7AnimationText;

                nameTexts[6] = player7NameText;
                moneyTexts[6] = player7MoneyText;

                ThreeCardPoolFactory poolFactory7 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool7 = new ThreeCardPool(poolFactory7,
                        cardGroupSize);
                ThreeCardGroup cardGroup7 = new ThreeCardGroup(
                        getApplicationContext(), pool7);

                cardGroup7.setDroppedCardType(true);
                player7CardLayout.addView(cardGroup7);
                cardGroups[6] = cardGroup7;
                break;
            case 7:
                player8Layout.setVisibility(View.VISIBLE);
                player8NameText.setText(users[7].getUsername());
                player8MoneyText.setText(Utils
                        .formatMoneyNormal(users[7].getBalance()));
                player8Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[7].getAvatar()));
                betLayouts[7] = player8BetLayout;
                betTexts[7] = player8BetText;
                resultTexts[7] = player8AnimationText;

                nameTexts[7] = player8NameText;
                moneyTexts[7] = player8MoneyText;

                ThreeCardPoolFactory poolFactory8 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool8 = new ThreeCardPool(poolFactory8,
                        cardGroupSize);
                ThreeCardGroup cardGroup8 = new ThreeCardGroup(
                        getApplicationContext(), pool8);

                cardGroup8.setDroppedCardType(true);
                player8CardLayout.addView(cardGroup8);
                cardGroups[7] = cardGroup8;
                break;
            case 8:
                player9Layout.setVisibility(View.VISIBLE);
                player9NameText.setText(users[8].getUsername());
                player9MoneyText.setText(Utils
                        .formatMoneyNormal(users[8].getBalance()));
                player9Avatar.setImageResource(Utils.getResourceFromName(
                        getApplicationContext(), users[8].getAvatar()));
                betLayouts[8] = player9BetLayout;
                betTexts[8] = player9BetText;
                resultTexts[8] = player9AnimationText;

                nameTexts[8] = player9NameText;
                moneyTexts[8] = player9MoneyText;

                ThreeCardPoolFactory poolFactory9 = new ThreeCardPoolFactory(
                        getApplicationContext(), cardImageIds);
                ThreeCardPool pool9 = new ThreeCardPool(poolFactory9,
                        cardGroupSize);
                ThreeCardGroup cardGroup9 = new ThreeCardGroup(
                        getApplicationContext(), pool9);

                cardGroup9.setDroppedCardType(true);
                player9CardLayout.addView(cardGroup9);
                cardGroups[8] = cardGroup9;
                break;
        }
    }

    /**
     * settingButton is hidden here, but setMenuListeners still gives it a click listener; onClick
     * does not act on its id.
     */
    private void findMenuViews() {
        menuExitButton = (ImageView) findViewById(R.id.btMenuExit);
        settingButton = (ImageView) findViewById(R.id.btSetting);
        xuIcon = (ImageView) findViewById(R.id.imvXu);
        cameraIcon = (ImageView) findViewById(R.id.imvCamera);
        amountText = (TextView) findViewById(R.id.tvAmount);
        gameNameText = (TextView) findViewById(R.id.nameGame);

        settingButton.setVisibility(View.INVISIBLE);

        playButton = (Button) findViewById(R.id.btPlayGame);
        playButton.setOnClickListener(this);
    }

    /**
     * All four menu views share this activity as their listener, so onClick's switch decides what
     * each one does.
     */
    private void setMenuListeners() {
        menuExitButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        xuIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
    }

    /**
     * The countdown counts from 5 on countDownText and reports its end to this activity, which
     * passes it on to isCountDownEnd.
     */
    private void findTableViews() {
        tableLayout = (RelativeLayout) findViewById(R.id.table);
        betAllLayout = (RelativeLayout) findViewById(R.id.rlBetAll);
        betAllText = (TextView) findViewById(R.id.textMoneyBetAll);

        countDownText = (TextView) findViewById(R.id.tvCount);
        countDownAnimation = new CountDownAnimation(countDownText, 5);
        countDownAnimation.setCountDownListener(this);
    }

    /**
     * Only the exit button is handled here. It tracks a quit event chosen by gameId, then opens
     * the exit dialog. If gameId matches neither constant, no event is tracked but the dialog
     * still opens. Other clicks, including playButton, xuIcon, cameraIcon and settingButton, do
     * nothing in this class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenuExit:
                if (gameId == Constant.ID_GAME_BA_CAY) {
                    trackEvent(getString(R.string.ga_category_ba_cay),
                            getString(R.string.ga_action_quit_ba_cay));
                } else if (gameId == Constant.ID_GAME_POKER) {
                    trackEvent(getString(R.string.ga_category_poker),
                            getString(R.string.ga_action_quit_poker));
                }

                ExitGameDialog.getInstance().show(getFragmentManager(),
                        ExitGameDialog.class.getSimpleName());
                break;
        }
    }

    /**
     * Back opens the same exit dialog and returns true, which consumes the key so the default back
     * handling does not close the activity. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ExitGameDialog.getInstance().show(getFragmentManager(),
                        ExitGameDialog.class.getSimpleName());
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * OK in the exit dialog leaves as the card table does.
     */
    @Override
    public void onQuit() {
        leaveThroughAd();
    }

    /**
     * Called by onCountDownEnd when the countdown started by startCountDownTimer finishes.
     */
    protected abstract void isCountDownEnd(CountDownAnimation animation);

    /**
     * Hides the nine bet layouts held in the seat fields. Unlike hideAllBetViews, it leaves
     * betAllLayout as it is.
     */
    void hideBetViews() {
        player1BetLayout.setVisibility(View.GONE);
        player2BetLayout.setVisibility(View.GONE);
        player3BetLayout.setVisibility(View.GONE);
        player4BetLayout.setVisibility(View.GONE);
        player5BetLayout.setVisibility(View.GONE);
        player6BetLayout.setVisibility(View.GONE);
        player7BetLayout.setVisibility(View.GONE);
        player8BetLayout.setVisibility(View.GONE);
        player9BetLayout.setVisibility(View.GONE);
    }

    /**
     * bankSeat must be a valid seat index when this is called. Its starting value of -5 is not
     * one, and indexing nameTexts with it would throw.
     */
    void refreshPlayerNames() {
        // Each filled seat gets the normal name background first, so an earlier bank highlight is
        // cleared before the new one is applied.
        for (int i = 0; i < numPlayers; i++) {
            nameTexts[i].setBackgroundResource(R.drawable.icon_user_top);
            nameTexts[i].setText(users[i].getUsername());
        }
        // highlight the bank seat
        nameTexts[bankSeat]
                .setBackgroundResource(R.drawable.icon_user_top_2);
    }

    /**
     * Updates the balance and name of seats 0 to numPlayers - 1 through the arrays that setupSeat
     * filled.
     */
    void refreshMoneyTexts() {
        for (int i = 0; i < numPlayers; i++) {
            moneyTexts[i].setText(Utils.formatMoneyNormal(users[i].getBalance()));
            nameTexts[i].setText(users[i].getUsername());
        }
    }

    /**
     * Writes each user's balance and experience to UserTable, storing 0 for any balance at or
     * below zero. A balance of -2000 is saved as 0, while the in-memory user keeps -2000 and the
     * seat shows it. It then shows each seat's signed result and logs one history row, for seat 0
     * only.
     */
    void saveAllResults() {
        for (User user : users) {
            UserTable.updateMoneyExperience(database, user.getId(),
                    user.getBalance() <= 0 ? 0 : user.getBalance(),
                    user.getExperience());
            // Uses the user's stored position, which equals its index in users and in the per-seat
            // arrays.
            showSeatResult(user.getPos());
        }

        // The duration is measured from the Play press that started the round (startTime).
        HistoryTable.updateHistory(database, gameId, userId,
                System.currentTimeMillis() - startTime, listBet[0],
                listCheckWin[0], "");
    }

    /**
     * Shows the seat's round amount, positive when listCheckWin is true and negative otherwise,
     * then refreshes the seat's balance. Example: a bet of 3000 on a losing seat shows the
     * formatted -3000. Seats outside 0 to 8 do nothing.
     */
    private void showSeatResult(int seat) {
        switch (seat) {
            case 0:
                showAnimatedText(player1AnimationText,
                        Utils.formatMoney(listCheckWin[0] ? listBet[0] : -listBet[0]));
                player1MoneyText.setText(Utils
                        .formatMoneyNormal(users[0].getBalance()));
                break;
            case 1:
                showAnimatedText(player2AnimationText,
                        Utils.formatMoney(listCheckWin[1] ? listBet[1] : -listBet[1]));
                player2MoneyText.setText(Utils
                        .formatMoneyNormal(users[1].getBalance()));
                break;
            case 2:
                showAnimatedText(player3AnimationText,
                        Utils.formatMoney(listCheckWin[2] ? listBet[2] : -listBet[2]));
                player3MoneyText.setText(Utils
                        .formatMoneyNormal(users[2].getBalance()));
                break;
            case 3:
                showAnimatedText(player4AnimationText,
                        Utils.formatMoney(listCheckWin[3] ? listBet[3] : -listBet[3]));
                player4MoneyText.setText(Utils
                        .formatMoneyNormal(users[3].getBalance()));
                break;
            case 4:
                showAnimatedText(player5AnimationText,
                        Utils.formatMoney(listCheckWin[4] ? listBet[4] : -listBet[4]));
                player5MoneyText.setText(Utils
                        .formatMoneyNormal(users[4].getBalance()));
                break;
            case 5:
                showAnimatedText(player6AnimationText,
                        Utils.formatMoney(listCheckWin[5] ? listBet[5] : -listBet[5]));
                player6MoneyText.setText(Utils
                        .formatMoneyNormal(users[5].getBalance()));
                break;
            case 6:
                showAnimatedText(player7AnimationText,
                        Utils.formatMoney(listCheckWin[6] ? listBet[6] : -listBet[6]));
                player7MoneyText.setText(Utils
                        .formatMoneyNormal(users[6].getBalance()));
                break;
            case 7:
                showAnimatedText(player8AnimationText,
                        Utils.formatMoney(listCheckWin[7] ? listBet[7] : -listBet[7]));
                player8MoneyText.setText(Utils
                        .formatMoneyNormal(users[7].getBalance()));
                break;
            case 8:
                showAnimatedText(player9AnimationText,
                        Utils.formatMoney(listCheckWin[8] ? listBet[8] : -listBet[8]));
                player9MoneyText.setText(Utils
                        .formatMoneyNormal(users[8].getBalance()));
                break;
        }
    }

    /**
     * Show a score or a win name beside player's seat
     * 
     * @param seat
     * @param point
     * @param humanUser
     *            : shows the win name instead of the score
     */
    void showSeatScore(int seat, int point, boolean humanUser) {
        String text = humanUser ? Utils.getNameWin(getApplicationContext(),
                point) : Utils.formatScore(getApplicationContext(), point);
        // Seats outside 0 to 8 match no case, so no text is shown.
        switch (seat) {
            case 0:
                showAnimatedText(player1AnimationText, text);
                break;
            case 1:
                showAnimatedText(player2AnimationText, text);
                break;
            case 2:
                showAnimatedText(player3AnimationText, text);
                break;
            case 3:
                showAnimatedText(player4AnimationText, text);
                break;
            case 4:
                showAnimatedText(player5AnimationText, text);
                break;
            case 5:
                showAnimatedText(player6AnimationText, text);
                break;
            case 6:
                showAnimatedText(player7AnimationText, text);
                break;
            case 7:
                showAnimatedText(player8AnimationText, text);
                break;
            case 8:
                showAnimatedText(player9AnimationText, text);
                break;
        }
    }

    /**
     * Shows the text on the given view with the money animation.
     * 
     * @param textView
     * @param text
     */
    private void showAnimatedText(TextView textView, String text) {
        // Loaded fresh on every call, because an Animation holds a single listener: reusing one
        // instance across seats would replace the listener of a text that is still animating.
        // clearAnimation stops any earlier run on this view before the new one starts.
        moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.animation_money);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.clearAnimation();
        // If moneyAnimation is null, the text is still made visible, only without the animation
        // and its listener.
        if (moneyAnimation != null) {
            moneyAnimation.setAnimationListener(new TextAnimationListener(this,
                    textView));
            textView.startAnimation(moneyAnimation);
        }
    }

    /**
     * Relies on every entry of cardGroups being set. initPlayers trims the array to the filled
     * seats, and setupSeat gave each of them a group.
     */
    void clearAllCards() {
        for (ThreeCardGroup cardGroup : cardGroups) {
            cardGroup.clearAllCard();
        }
    }

    /**
     * Seat 0 bets exactly one unit and the bank seat bets nothing. Every other seat bets 1 to
     * 5 units at random. For example, with a unit of 1000 the bets are 1000, 2000, 3000, 4000 or
     * 5000. If seat 0 itself holds the bank, it bets 0.
     */
    void computeBets() {
        // listCheckWin is cleared for each seat before its bet is set, and each bet is added to
        // totalPot. Example: a unit of 1000, the bank at seat 2 and draws of 0 and 3 for seats 1
        // and 3 give bets of 1000, 1000, 0 and 4000, adding 6000.
        for (int i = 0; i < numPlayers; i++) {
            listCheckWin[i] = false;

            if (users[i].getPos() == bankSeat) {
                listBet[i] = 0;
            } else if (users[i].getPos() == 0 && bankSeat != 0) {
                listBet[i] = betUnit;
            } else {
                listBet[i] = betUnit + betUnit * random.nextInt(5);
            }

            totalPot += listBet[i];
        }
    }

    /**
     * Same as hideBetViews, plus the shared betAllLayout.
     */
    void hideAllBetViews() {
        player1BetLayout.setVisibility(View.GONE);
        player2BetLayout.setVisibility(View.GONE);
        player3BetLayout.setVisibility(View.GONE);
        player4BetLayout.setVisibility(View.GONE);
        player5BetLayout.setVisibility(View.GONE);
        player6BetLayout.setVisibility(View.GONE);
        player7BetLayout.setVisibility(View.GONE);
        player8BetLayout.setVisibility(View.GONE);
        player9BetLayout.setVisibility(View.GONE);
        betAllLayout.setVisibility(View.GONE);
    }

    /**
     * Updates only the balance text of one seat. Seats outside 0 to 8 are ignored.
     */
    void refreshSeatMoney(int seat) {
        switch (seat) {
            case 0:
                player1MoneyText.setText(Utils
                        .formatMoneyNormal(users[0].getBalance()));
                break;
            case 1:
                player2MoneyText.setText(Utils
                        .formatMoneyNormal(users[1].getBalance()));
                break;
            case 2:
                player3MoneyText.setText(Utils
                        .formatMoneyNormal(users[2].getBalance()));
                break;
            case 3:
                player4MoneyText.setText(Utils
                        .formatMoneyNormal(users[3].getBalance()));
                break;
            case 4:
                player5MoneyText.setText(Utils
                        .formatMoneyNormal(users[4].getBalance()));
                break;
            case 5:
                player6MoneyText.setText(Utils
                        .formatMoneyNormal(users[5].getBalance()));
                break;
            case 6:
                player7MoneyText.setText(Utils
                        .formatMoneyNormal(users[6].getBalance()));
                break;
            case 7:
                player8MoneyText.setText(Utils
                        .formatMoneyNormal(users[7].getBalance()));
                break;
            case 8:
                player9MoneyText.setText(Utils
                        .formatMoneyNormal(users[8].getBalance()));
                break;
        }
    }

    /**
     * Restarts the countdown at 5 using the shrink-and-fade set built in onCreate. Its end comes
     * back through onCountDownEnd.
     */
    void startCountDownTimer() {
        countDownAnimation.setAnimation(countAnimationSet);
        countDownAnimation.setStartCount(5);
        countDownAnimation.start();
    }

    /**
     * Strict comparison: with a unit of 1000 and so a minimum of 10000, a balance of 10000 is not
     * below it, but 9999 is.
     */
    boolean isBelowMinBalance(User user) {
        return user.getBalance() < minBalance;
    }

    /**
     * CountDownListener callback, which passes the finished animation on to the subclass.
     */
    @Override
    public void onCountDownEnd(CountDownAnimation animation) {
        isCountDownEnd(animation);
    }

}

/*
 * Robolectric tests drive ActivityMauBinh through dealing, arranging, comparing and paying out, on
 * a landscape 800×480 dp screen. Each test builds the activity with start, which stores the player
 * count and creates the database first. It then either waits for a random deal with deal, or
 * plants fixed hands with hands, which writes both the users' card vectors and the seat views so
 * the model and the display agree. Some game work runs on the main looper and some on the app's
 * own threads, so idle only moves the looper clock while run also sleeps in real time. The labels
 * shown on a hand are checked against names computed from CardsCompare and Utils for the same
 * rows.
 */
package com.calnotra.tienlen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.utils.CardsCompare;
import com.calnotra.tienlen.utils.CardsSort;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.MaubinhCardsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Vector;

/**
 * Mau Binh as the lobby starts it. Cards are rank + 13 * suit, rank 0 = 2 .. 12 = A; a hand lists
 * its rows front (3), middle (5), back (5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MauBinhTest {
    /**
     * Shared application context; start writes the preferences and the database through it before
     * each activity is built.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    // Three 5s; straight 7-J; flush.
    private static final Vector<Integer> MINE = v(3, 16, 29, 5, 19, 33, 47, 9, 39, 41, 43, 49, 50);
    // Pair of aces; the same straight; full house.
    private static final Vector<Integer> ROBOT = v(12, 25, 0, 18, 6, 46, 34, 22, 10, 23, 36, 1, 14);

    /**
     * Stores the player count and creates the database before the activity is built, so both are
     * in place when it sets up; setup() takes the activity through create, start and resume with
     * the "Mau Binh" game type extra.
     */
    private ActivityMauBinh start(int players) {
        MyPreference.setNumberPlayers(context, players);
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        Intent intent = new Intent(context, ActivityMauBinh.class).putExtra("type game", "Mau Binh");
        return Robolectric.buildActivity(ActivityMauBinh.class, intent).setup().get();
    }

    /**
     * Copies the varargs into a new mutable Vector, the collection type the users and card views
     * take.
     */
    static Vector<Integer> v(Integer... cards) {
        return new Vector<>(Arrays.asList(cards));
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every message and delayed
     * post due in that window; a zero duration runs only what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's own threads (deal, reveal) run along with the main looper. */
    private static void run(long millis) throws InterruptedException {
        // Works in 100 ms steps, so millis is rounded up: run(20) still sleeps and idles 100 ms,
        // and run(4000) takes 40 steps.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            idle(100);
        }
    }

    private static MaubinhCardsView view(ActivityMauBinh a, int id) {
        return (MaubinhCardsView) a.findViewById(id);
    }

    private static boolean shown(ActivityMauBinh a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Joins the front, middle and back label texts with bars, for example "3|0|-1" once a
     * comparison has been scored.
     */
    private static String labels(MaubinhCardsView view) {
        return MaubinhCardsView.getFrontLabel(view).getText() + "|" + MaubinhCardsView.getMiddleLabel(view).getText()
                + "|" + MaubinhCardsView.getBackLabel(view).getText();
    }

    /**
     * Builds the expected label text for the view's current order: rows span indices 0–2, 3–7 and
     * 8–12, and each row's level from CardsCompare.getLevelChi is turned into its display name by
     * Utils.getNameWin.
     */
    private String names(MaubinhCardsView view) {
        Vector<Integer> ids = view.getCardID();
        int[] rows = {0, 3, 8, 13};
        String[] names = new String[3];
        for (int r = 0; r < 3; r++) {
            names[r] = Utils.getNameWin(context, CardsCompare.getLevelChi(new Vector<>(ids.subList(rows[r], rows[r + 1]))));
        }
        return String.join("|", names);
    }

    /**
     * Plants fixed hands: hand i goes to users[i] as a copy and to the view of the seat it would
     * be dealt to, so the comparison reads the same cards the screen shows.
     */
    private static void hands(ActivityMauBinh a, Vector<Integer>... hands) {
        // Seats as the deal lays them out: 12h with two players, else 3h, 12h, 9h.
        int[] views = hands.length == 2 ? new int[] {R.id.cards_6h_mb, R.id.cards_12h_mb}
                : new int[] {R.id.cards_6h_mb, R.id.cards_3h_mb, R.id.cards_12h_mb, R.id.cards_9h_mb};
        for (int i = 0; i < hands.length; i++) {
            a.users[i].setCards(new Vector<>(hands[i]));
            view(a, views[i]).setCardVector(hands[i]);
        }
        // Hides the play button, then idle(0) runs any pending main-thread work so the new card
        // views are laid out.
        a.playButton.setVisibility(View.GONE);
        idle(0);
    }

    /**
     * Sends a single-pointer touch at window coordinates through the decor view, so the activity
     * and the card view receive it as they would a real touch; down time and event time are both
     * 0.
     */
    private static void touch(ActivityMauBinh a, int action, float x, float y) {
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Deals until the arrange controls show. A random deal may hold an instant win, which is paid
     * at once without the controls; the next round then clears the hands 8 s later and shows
     * Play again, which deals anew.
     */
    private static ActivityMauBinh deal(ActivityMauBinh a) throws InterruptedException {
        // The counter steps by 20 while each run(20) spends 100 ms, so the 8000 bound allows 400
        // rounds, up to 40 s, before it returns with whatever is shown.
        for (int t = 0; t < 8000 && !shown(a, R.id.rlControlMB); t += 20) {
            if (shown(a, R.id.btPlayGame)) a.findViewById(R.id.btPlayGame).performClick();
            run(20);
        }
        return a;
    }

    /**
     * For 2, 3 and 4 players, checks that everyone holds 13 cards, that the player's view holds
     * the user's cards in the same order, and that they lie in three rows.
     */
    @Test
    public void dealsThirteenEachInRowsOfThreeFiveFive() throws Exception {
        for (int players = 2; players <= 4; players++) {
            ActivityMauBinh a = deal(start(players));
            for (int i = 0; i < players; i++) assertEquals(13, a.users[i].getCards().size());
            MaubinhCardsView mine = view(a, R.id.cards_6h_mb);
            assertEquals(a.users[0].getCards(), mine.getCardID());
            // Rows are told apart by top margin: cards 0–2 share one, 3–7 another, 8–12 a third,
            // each lower than the last.
            int[] tops = new int[13];
            for (int i = 0; i < 13; i++) {
                assertEquals(View.VISIBLE, mine.getCards().get(i).getVisibility());
                tops[i] = ((RelativeLayout.LayoutParams) mine.getCards().get(i).getLayoutParams()).topMargin;
            }
            assertTrue(tops[0] == tops[2] && tops[3] == tops[7] && tops[8] == tops[12]);
            assertTrue(tops[0] < tops[3] && tops[3] < tops[8]);
            // Only a four-player table seats anyone at 9h, so that view stays empty with 2 and 3
            // players.
            assertEquals(players == 4 ? 13 : 0, view(a, R.id.cards_9h_mb).getCards().size());
            assertFalse(shown(a, R.id.btPlayGame));
        }
    }

    @Test
    public void dragSwapsSortArrangesAndLabelsNameTheRows() throws Exception {
        ActivityMauBinh a = deal(start(2));
        MaubinhCardsView mine = view(a, R.id.cards_6h_mb);
        assertEquals(names(mine), labels(mine));
        Vector<Integer> before = mine.getCardID();
        int[] at = new int[2];
        // getLocationInWindow gives the card's top-left position in the window; touching 5 px
        // inside lands on the card itself.
        mine.getCards().get(0).getLocationInWindow(at);
        touch(a, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        // The finger moves 35 px off the first card and is then lifted on card 12; the test
        // expects cards 0 and 12 to trade places.
        touch(a, MotionEvent.ACTION_MOVE, at[0] + 40, at[1] + 40);
        mine.getCards().get(12).getLocationInWindow(at);
        touch(a, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
        // A full second of looper time lets work posted after the drop run before the order is
        // read.
        idle(1000);
        Vector<Integer> swapped = new Vector<>(before);
        swapped.set(0, before.get(12));
        swapped.set(12, before.get(0));
        assertEquals(swapped, mine.getCardID());
        assertEquals(names(mine), labels(mine));
        // The expected order is computed from the user's cards before the click, with the same
        // CardsSort.sortCardMB the button is expected to apply.
        Vector<Integer> sorted = CardsSort.sortCardMB(new Vector<>(a.users[0].getCards()));
        a.findViewById(R.id.btnSortCard).performClick();
        assertEquals(sorted, mine.getCardID());
        assertEquals(names(mine), labels(mine));
    }

    /**
     * With MINE against ROBOT, checks the money moved, the floating amount texts, the balances
     * stored in the database and the per-row scores.
     */
    @Test
    public void completeComparesRowByRowAndStoresTheMoney() throws Exception {
        ActivityMauBinh a = start(2);
        hands(a, MINE, ROBOT);
        long me = a.users[0].getBalance(), robot = a.users[1].getBalance(), bet = a.betAmount;
        a.findViewById(R.id.btnCompleteCard).performClick();
        // The arrange controls are hidden as soon as complete is pressed, before the looper is
        // advanced at all.
        assertFalse(shown(a, R.id.rlControlMB));
        idle(1000);
        // Front: three of a kind wins, times 3; middle: equal straights draw; back: the full house
        // beats the flush.
        assertEquals(me + 2 * bet, a.users[0].getBalance());
        assertEquals(robot - 2 * bet, a.users[1].getBalance());
        // Each seat's floating text shows its net for the round: plus 2 bets over the player,
        // minus 2 bets over the robot at 12h.
        assertEquals(Utils.formatMoney(2 * bet), a.selfAnimText.getText().toString());
        assertEquals(Utils.formatMoney(-2 * bet), a.topAnimText.getText().toString());
        // The new balances are also written to the user table and read back here by id.
        DatabaseDAO db = DatabaseDAO.getInstance(context);
        assertEquals(me + 2 * bet, UserTable.getOneUser(db, a.users[0].getId()).getBalance());
        assertEquals(robot - 2 * bet, UserTable.getOneUser(db, a.users[1].getId()).getBalance());
        // The labels switch to per-row scores only after the reveal threads finish, so real time
        // must pass: front 3 for trips over a pair, middle 0, back -1 for the flush, mirrored on
        // the robot's side.
        run(4000);
        assertEquals("3|0|-1", labels(view(a, R.id.cards_6h_mb)));
        assertEquals("-3|0|1", labels(view(a, R.id.cards_12h_mb)));
    }

    @Test
    public void nextRoundStartsByItselfAndExitAsksFirst() throws Exception {
        ActivityMauBinh a = start(2);
        hands(a, MINE, ROBOT);
        a.findViewById(R.id.btnCompleteCard).performClick();
        idle(1000);
        assertFalse(shown(a, R.id.btPlayGame));
        // The reveal threads end first; the next round comes 8 s after the comparison.
        run(4000);
        idle(8000);
        assertTrue(shown(a, R.id.btPlayGame));
        // Both the player's view and the robot's hand are emptied, so nothing from the finished
        // round carries over.
        assertEquals(0, view(a, R.id.cards_6h_mb).getCards().size());
        assertEquals(0, a.users[1].getCards().size());
        // The exit button and the back key each raise an AlertDialog; the negative button leaves
        // the activity running, the positive one finishes it.
        a.findViewById(R.id.btMenuExit).performClick();
        idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFouledHandLosesTripleToTheOthers() throws Exception {
        ActivityMauBinh a = start(2);
        // The full house stands in the middle over a straight at the back.
        hands(a, v(3, 16, 29, 10, 23, 36, 1, 14, 5, 19, 33, 47, 9), v(12, 25, 0, 18, 6, 46, 34, 22, 39, 41, 43, 49, 50));
        long me = a.users[0].getBalance(), robot = a.users[1].getBalance(), bet = a.betAmount;
        // Posts COMPARE_CARD straight to the activity's handler, so the hand is compared exactly
        // as planted, with no complete button and no arranging step.
        ActivityMauBinh.getHandler(a).sendEmptyMessage(HandlerConst.COMPARE_CARD);
        idle(0);
        MaubinhCardsView mine = view(a, R.id.cards_6h_mb);
        // The last child of the player's card view, drawn above the cards, becomes visible for the
        // fouled hand.
        assertEquals(View.VISIBLE, mine.getChildAt(mine.getChildCount() - 1).getVisibility());
        // A net 9 bets move from the fouled player to the robot, and the robot gets no per-row
        // score: its labels read 0 in every row.
        assertEquals(me - 9 * bet, a.users[0].getBalance());
        assertEquals(robot + 9 * bet, a.users[1].getBalance());
        run(4000);
        assertEquals("0|0|0", labels(view(a, R.id.cards_12h_mb)));
    }

    @Test
    public void anInstantWinPaysTheWinnerFromEverySeat() throws Exception {
        ActivityMauBinh a = start(3);
        // A dragon (one card of every rank) for the robot on the right.
        hands(a, MINE, v(0, 14, 28, 42, 4, 18, 32, 46, 8, 22, 36, 11, 12), v(1, 2, 6, 7, 13, 15, 17, 20, 21, 24, 26, 27, 30));
        long me = a.users[0].getBalance(), right = a.users[1].getBalance(), bet = a.betAmount;
        // endCard(true) is called directly on the planted hands; the dragon is settled at once, so
        // the arrange controls never appear.
        a.endCard(true);
        idle(0);
        assertFalse(shown(a, R.id.rlControlMB));
        // Each of the two other seats pays 39 bets and the dragon holder at 3h collects both, 78
        // bets in all.
        assertEquals(me - 39 * bet, a.users[0].getBalance());
        assertEquals(right + 78 * bet, a.users[1].getBalance());
        assertEquals(Utils.formatMoney(-39 * bet), a.selfAnimText.getText().toString());
        assertEquals(Utils.formatMoney(78 * bet), a.rightAnimText.getText().toString());
        assertEquals(Utils.formatMoney(-39 * bet), a.topAnimText.getText().toString());
        // The winner's view at 3h stays on screen rather than being set to GONE.
        assertNotEquals(View.GONE, view(a, R.id.cards_3h_mb).getVisibility());
    }
}

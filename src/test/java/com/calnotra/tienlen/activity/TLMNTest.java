/*
 * Robolectric tests drive the Tien Len table activity end to end. Each test seeds the player count
 * and the database through preferences, starts the activity with the "type game" extra, and for
 * most tests replaces the animated deal by writing hands straight into the seats and the robots.
 * Moves go through the real buttons, touches and focus calls. The paused main looper is then idled
 * forward by set amounts, such as 1100 ms after a play, so a robot's answer runs before the
 * assertions. Results are read from seat balances, the stored user rows, the last played cards and
 * the result dialog.
 */
package com.calnotra.tienlen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.android.RobotTLMN;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.utils.CardsSort;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Tien Len as the lobby starts it ("type game" title, players and stake from preferences). Cards
 * are rank + 13 * suit: rank 0 is a 3, rank 12 a 2 (Heo); suit 0 spades .. 3 hearts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TLMNTest {
    /**
     * Application context for preferences and the database; start() writes both before building
     * the activity, because the activity reads them while it is being created.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The player count must be stored and the database seeded before setup(), which runs onCreate;
     * with 2 players users.length comes out as 2.
     */
    private ActivityTLMN start(int players) {
        MyPreference.setNumberPlayers(context, players);
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        Intent intent = new Intent(context, ActivityTLMN.class).putExtra("type game", "Tien Len");
        return Robolectric.buildActivity(ActivityTLMN.class, intent).setup().get();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs each task that falls due in
     * that window; idle(0) runs only tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Keeps the given order, which matters because several assertions compare card vectors element
     * by element.
     */
    static Vector<Integer> v(Integer... cards) {
        return new Vector<>(Arrays.asList(cards));
    }

    @SuppressWarnings("unchecked")
    private static RobotTLMN robot(ActivityTLMN a, int i) throws Exception {
        // The robots list is private, so it is read by reflection; index i is the robot that plays
        // seat i.
        Field robots = ActivityTLMN.class.getDeclaredField("robots");
        robots.setAccessible(true);
        return ((List<RobotTLMN>) robots.get(a)).get(i);
    }

    /** Hands out the given hands (self first) as the deal does, without its animation. */
    private static void hands(ActivityTLMN a, Vector<Integer>... hands) throws Exception {
        // Seat i gets its hand sorted by suit, as the screen shows it, while robot i gets its own
        // copy of the unsorted hand.
        for (int i = 0; i < hands.length; i++) {
            a.users[i].setCards(CardsSort.sortCardSuit(hands[i]));
            robot(a, i).init(new Vector<>(hands[i]));
        }
        // Gives the player's hand its drag listener and card views, as the deal would; without
        // these, the touches and focus calls in later tests would have no cards to act on.
        a.myCards.setOnTouchListener(a.cardAnimation.dragTouchListener);
        a.myCards.setCardVector(a.users[0].getCards());
        // Marks the table as open, so the first play is a free lead rather than an answer to
        // earlier cards.
        a.allSkipped = true;
        idle(100);
    }

    /**
     * setFocus toggles a card's selection. With no cards given, play() plays whatever is already
     * raised, as the tap test relies on. idle(0) runs the click's immediate work but not the
     * robot's delayed answer.
     */
    private static void play(ActivityTLMN a, Integer... cards) {
        for (int card : cards) a.myCards.setFocus(card);
        a.findViewById(R.id.rlDanh).performClick();
        idle(0);
    }

    private static boolean shown(ActivityTLMN a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void touch(ActivityTLMN a, int action, float x, float y) {
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The latest dialog counts as the result dialog only while it is showing and holds a
     * btnCloseTable view; any other dialog, or none, yields null.
     */
    private static Dialog resultDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnCloseTable) != null ? dialog : null;
    }

    @Test
    public void dealsThirteenEachToTwoThreeAndFourPlayers() throws Exception {
        for (int players = 2; players <= 4; players++) {
            ActivityTLMN a = start(players);
            assertEquals(players, a.users.length);
            // The rlPlayer9 seat is expected to be visible only at a table of four.
            assertEquals(players == 4, shown(a, R.id.rlPlayer9));
            a.findViewById(R.id.btPlayGame).performClick();
            // The deal thread sends one card per seat every 50 ms, in real time.
            for (int t = 0; t < 15000 && (a.myCards.getCards().size() < 13
                    || a.myCards.getCards().get(12).getVisibility() != View.VISIBLE); t += 20) {
                // The deal thread runs in real time, so each pass sleeps to let it post and then
                // idles to run what it posted. The loop ends once the thirteenth card view is
                // visible, or after 750 passes (15000 ms of looper time).
                Thread.sleep(20);
                idle(20);
            }
            // Runs any work still queued after the last card appears.
            idle(300);
            for (int i = 0; i < players; i++) assertEquals(13, a.users[i].getCards().size());
            assertEquals(13, a.myCards.getCards().size());
            assertEquals(View.VISIBLE, a.myCards.getCards().get(12).getVisibility());
            assertFalse(shown(a, R.id.btPlayGame));
        }
    }

    /** Seeds the database for a table of three and leaves one robot with money; returns its id. */
    static long leaveOneOpponentWithMoney(Context context) {
        MyPreference.setNumberPlayers(context, 3);
        DatabaseDAO dao = DatabaseDAO.getInstance(context);
        Data.createDatabase(context, dao);
        long self = MyPreference.getUserID(context);
        // Asks for one player other than the guest; that player's id is the one kept solvent.
        long rich = UserTable.getPlayer(dao, 1, self).get(0).getId();
        // Zeroes the balance of every other row, including robots beyond the first, so only one
        // opponent can be seated.
        dao.getWritableDatabase().execSQL("UPDATE user SET balance = 0 WHERE id != ? AND id != ?",
                new Object[] {self, rich});
        return rich;
    }

    @Test
    public void tableSeatsOnlyTheOpponentsWithMoney() {
        leaveOneOpponentWithMoney(context);
        Intent intent = new Intent(context, ActivityTLMN.class).putExtra("type game", "Tien Len");
        ActivityTLMN a = Robolectric.buildActivity(ActivityTLMN.class, intent).setup().get();
        // Three players are stored, but only the one robot with money is seated, giving two seats.
        assertEquals(2, a.users.length);
        assertTrue(shown(a, R.id.rlPlayer12));
        assertFalse(shown(a, R.id.rlPlayer3));
    }

    @Test
    public void tapSelectsDragMovesBadPlayStaysAndPassPasses() throws Exception {
        ActivityTLMN a = start(2);
        // The player's hand sorts to 0, 14, 28, 3, 5 (3 of spades, 4 of clubs, 5 of diamonds, 6 of
        // spades, 8 of spades). The robot holds 4 and 5 of hearts.
        hands(a, v(0, 14, 28, 3, 5), v(40, 41));
        CardView first = a.myCards.getCards().get(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // Vertical middle of the first card view; touches go 5 px inside its left edge so they
        // land on that card.
        float y = at[1] + first.getHeight() / 2f;
        touch(a, MotionEvent.ACTION_DOWN, at[0] + 5, y);
        touch(a, MotionEvent.ACTION_UP, at[0] + 5, y);
        idle(400);
        assertTrue(first.isFocus());
        // Toggles the tapped 3 back down, so the drag below starts from an unselected card.
        a.myCards.setFocus(0);
        idle(400);
        // Dragging the 3 onto the fourth card moves it there.
        touch(a, MotionEvent.ACTION_DOWN, at[0] + 5, y);
        // A move of 40 px across and 60 px up turns the press into a drag. The release then lands
        // at the fourth card's x, read into the same at array.
        touch(a, MotionEvent.ACTION_MOVE, at[0] + 40, y - 60);
        a.myCards.getCards().get(3).getLocationInWindow(at);
        touch(a, MotionEvent.ACTION_UP, at[0] + 5, y);
        idle(1000);
        // Card 0 left the first place and now sits fourth: 0, 14, 28, 3, 5 becomes 14, 28, 3, 0,
        // 5.
        assertEquals(v(14, 28, 3, 0, 5), a.myCards.getCardID());
        assertFalse(a.myCards.getCards().get(0).isFocus());
        // 3 and 6 are no pair: refused, and the cards stay.
        play(a, 0, 3);
        assertEquals(a.getString(R.string.error_card), ShadowToast.getTextOfLatestToast());
        assertEquals(5, a.myCards.getCards().size());
        // Both 0 and 3 are still raised after the refused pair, so toggling 3 leaves only the 3 of
        // spades (card 0). play() then plays it, leaving 14, 28, 3, 5.
        a.myCards.setFocus(3);
        play(a);
        assertEquals(v(14, 28, 3, 5), a.myCards.getCardID());
        idle(1000);
        // After a second, the robot has answered the single 3 with card 40, the 4 of hearts.
        assertEquals(v(40), a.lastPlayedCards);
        a.findViewById(R.id.rlThoiDanh).performClick();
        assertTrue(a.users[0].isSkip());
        assertFalse(shown(a, R.id.rlControl));
    }

    @Test
    public void robotsAnswerLeadAndPassByTheRules() throws Exception {
        ActivityTLMN a = start(2);
        // The player holds 3 of spades, 9 of hearts and 2 of hearts; the robot holds 4 of clubs
        // (14), 7 of diamonds (30) and K of spades (10).
        hands(a, v(0, 45, 51), v(14, 30, 10));
        // A robot that won the last game leads the new one.
        a.lastWinnerPos = 12;
        // Starts the next game from the hands already written, with the recorded winner to lead.
        a.endCard(true);
        idle(1100);
        // The robot leads card 14, the lowest rank of the three it holds.
        assertEquals(v(14), a.lastPlayedCards);
        assertTrue(shown(a, R.id.rlControl) && shown(a, R.id.rlThoiDanh));
        play(a, 51);
        idle(1100);
        assertEquals(v(51), a.lastPlayedCards);
        // No answer to a Heo: the robot passes and the player leads an open table.
        assertTrue(a.users[1].isSkip() && a.allSkipped);
        assertFalse(shown(a, R.id.rlThoiDanh));
        // On the open table the player leads the 3 of spades; the robot answers with the 7 of
        // diamonds (30), keeping the K.
        play(a, 0);
        idle(1100);
        assertEquals(v(30), a.lastPlayedCards);
        assertEquals(1, a.users[1].getCardsCurrent().size());
        // Everyone else passed: the round starts over and the robot leads its last card.
        a.findViewById(R.id.rlThoiDanh).performClick();
        idle(1100);
        assertEquals(v(10), a.lastPlayedCards);
        // One second after the pass, the robot has led its last card, but the result dialog is
        // expected only after a further wait.
        assertTrue(resultDialog() == null);
        idle(1100);
        assertEquals(12, a.lastWinnerPos);
        assertTrue(resultDialog() != null);
    }

    @Test
    public void chopsOnTwosPayFifteenBets() throws Exception {
        ActivityTLMN a = start(2);
        // The robot's three pairs 3-4-5 chop the player's single 2.
        hands(a, v(12, 3, 16, 29, 42, 8, 21, 9, 22, 10, 23, 11, 24, 4, 17, 45), v(0, 13, 1, 14, 2, 15, 25, 38, 7));
        // Balances before any chop; every assertion below is relative to these.
        long me = a.users[0].getBalance(), it = a.users[1].getBalance();
        // A single 2 of spades; the robot's three pairs 3-4-5 chop it, and the player pays 15 bets
        // of 1000.
        play(a, 12);
        idle(1100);
        // The played cards are sorted by suit first, so the check does not depend on the order in
        // which the robot laid them.
        assertEquals(v(0, 13, 1, 14, 2, 15), CardsSort.sortCardSuit(a.lastPlayedCards));
        assertEquals(me - 15000, a.users[0].getBalance());
        assertEquals(it + 15000, a.users[1].getBalance());
        // The player's four 6s chop the three pairs; the robot passes.
        play(a, 3, 16, 29, 42);
        // Chopping back with the four 6s moves the same 15000 the other way, so both balances
        // return to where they started, before the robot has even moved.
        assertEquals(me, a.users[0].getBalance());
        assertEquals(it, a.users[1].getBalance());
        idle(1100);
        assertTrue(a.users[1].isSkip());
        // The robot answers a pair of 7s with its pair of 2s, which four pairs J-A chop.
        play(a, 4, 17);
        idle(1100);
        assertEquals(v(25, 38), a.lastPlayedCards);
        // Four pairs J-Q-K-A chop the pair of 2s, so the robot pays 15000. Net, the player ends
        // 15000 up and the robot 15000 down.
        play(a, 8, 21, 9, 22, 10, 23, 11, 24);
        assertEquals(me + 15000, a.users[0].getBalance());
        assertEquals(it - 15000, a.users[1].getBalance());
    }

    @Test
    public void instantWinEndsTheDealAtOnceForTwentyBets() throws Exception {
        ActivityTLMN a = start(2);
        // The robot's 12, 25, 38 and 51 are all four 2s, which the test expects to count as an
        // instant win.
        hands(a, v(0, 1, 2, 16, 30, 44), v(12, 25, 38, 51, 4, 18));
        long me = a.users[0].getBalance();
        a.endCard(true);
        idle(100);
        // Once the deal ends at once, the play controls are hidden and the winner's six cards are
        // laid out in winnerCards.
        assertFalse(shown(a, R.id.rlControl));
        assertEquals(6, a.winnerCards.getCards().size());
        idle(4000);
        assertTrue(resultDialog() != null);
        // The player pays 20 bets of 1000, and seat 1's winnings record the same 20000.
        assertEquals(me - 20000, a.users[0].getBalance());
        assertEquals(20000, a.player1Winnings);
    }

    @Test
    public void gameEndSettlesStoresShowsEverySeatAndNextGame() throws Exception {
        ActivityTLMN a = start(2);
        Vector<Integer> robotHand = v(0, 13, 26, 2, 15, 5, 19, 33, 8, 22, 36, 11, 25);
        // The player's only card is the 2 of hearts, so playing it ends the game against the
        // robot's 13 cards, which include the 2 of clubs (25).
        hands(a, v(51), robotHand);
        long me = a.users[0].getBalance(), it = a.users[1].getBalance();
        long meXp = a.users[0].getExperience(), itXp = a.users[1].getExperience();
        play(a, 51);
        idle(1100);
        Dialog dialog = resultDialog();
        // 13 cards left: 1 + 15 bets, plus 5 for the 2 of clubs.
        assertEquals(21000, a.selfWinnings);
        assertEquals(me + 21000, a.users[0].getBalance());
        assertEquals(it - 21000, a.users[1].getBalance());
        DatabaseDAO db = DatabaseDAO.getInstance(context);
        assertEquals(me + 21000, UserTable.getOneUser(db, a.users[0].getId()).getBalance());
        assertEquals(it - 21000, UserTable.getOneUser(db, a.users[1].getId()).getBalance());
        // Winner and loser gain 2 and 1 experience; the loser's is read back from the stored row.
        assertEquals(meXp + 2, a.users[0].getExperience());
        assertEquals(itXp + 1, UserTable.getOneUser(db, a.users[1].getId()).getExperience());
        assertEquals(a.getString(R.string.txt_win), ((TextView) dialog.findViewById(R.id.title)).getText());
        // The money2 label shows the loser's change, -21000 as formatted by Utils.formatMoney.
        assertEquals(Utils.formatMoney(-21000), ((TextView) dialog.findViewById(R.id.money2)).getText());
        // Lets the dialog add the loser's 13 card views to cards_user2 before they are counted.
        idle(100);
        assertEquals(13, ((ViewGroup) dialog.findViewById(R.id.cards_user2)).getChildCount());
        // Closing the result dialog resets the table: the play button returns and the player's
        // hand is emptied.
        dialog.findViewById(R.id.btnCloseTable).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(a, R.id.btPlayGame));
        assertEquals(0, a.myCards.getCards().size());
    }

    @Test
    public void brokePlayerCannotStartAnotherGame() throws Exception {
        // Sets the bet to 5000 before the activity reads it, so 16 bets cost 80000.
        MyPreference.setAmount(context, 5000);
        ActivityTLMN a = start(2);
        hands(a, v(0, 1, 2, 16, 30, 44, 6, 20, 34, 48, 10, 13, 27), v(51));
        long me = a.users[0].getBalance();
        // The robot leads its single 2 of hearts, empties its hand and wins while the player still
        // holds 13 cards.
        a.lastWinnerPos = 12;
        a.endCard(true);
        idle(2200);
        // 13 cards left cost 16 bets, and what is left is under ten bets.
        assertEquals(me - 80000, a.users[0].getBalance());
        resultDialog().findViewById(R.id.btnCloseTable).performClick();
        // With too little left, closing the result shows the empty_money toast and the play button
        // stays hidden.
        assertEquals(a.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a, R.id.btPlayGame));
    }

    @Test
    public void exitIconAndBackAskBeforeLeaving() {
        ActivityTLMN a = start(2);
        // The exit icon opens a confirmation dialog; its negative button keeps the activity open.
        a.findViewById(R.id.btMenuExit).performClick();
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        // Pressing back opens the same kind of confirmation; the positive button finishes the
        // activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraSavesTheTableAndToastsWhere() {
        // Marks external storage as mounted, so saving the screenshot can go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityTLMN a = start(3);
        File folder = new File(Constant.FOLDER_SAVE);
        // Counts files already in the folder, so the check after each shot only looks at how many
        // files were added.
        int before = folder.exists() ? folder.list().length : 0;
        for (int shot = 1; shot <= 2; shot++) {
            a.findViewById(R.id.imvCamera).performClick();
            idle(0);
            assertEquals(a.getString(R.string.toast_save_successfully) + " " + Constant.FOLDER_SAVE,
                    ShadowToast.getTextOfLatestToast());
            assertEquals(before + shot, folder.list().length);
            idle(5);
        }
    }
}

/*
 * Robolectric tests play ActivitySam against its robots: the deal, the sam declaration,
 * single-card play and passing, instant wins, settlement into the database, the result dialog and
 * the exit prompt. Most tests skip the random deal. Their deal helper plants fixed hands in both
 * the users and the RobotSam players, puts the activity into the sam-declaration phase and ends
 * the deal. After that, play and tap press buttons, and idle moves the main looper past each
 * robot's one-second wait. resultDialog tells the end-of-game dialog apart from other dialogs by
 * its close-table button.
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
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.utils.CardsSort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Vector;

/**
 * Sam as the lobby starts it, stake 1000. Cards are rank + 13 * suit: rank 0 is a 3, rank 12 a 2
 * (Heo); suit 0 spades .. 3 hearts. Each robot waits 1 s before it declares or plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SamTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores the player count and creates the database before the activity is built with the "Sam"
     * game type; setup() runs create, start and resume.
     */
    private ActivitySam start(int players) {
        MyPreference.setNumberPlayers(context, players);
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        Intent intent = new Intent(context, ActivitySam.class).putExtra("type game", "Sam");
        return Robolectric.buildActivity(ActivitySam.class, intent).setup().get();
    }

    /**
     * Moves the main looper's clock forward and runs every message due in that window, including
     * each robot's delayed move.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Vector<Integer> v(Integer... cards) {
        return new Vector<>(Arrays.asList(cards));
    }

    /** Hands out the given hands (self first) and ends the deal as the deal thread does. */
    private static void deal(ActivitySam a, Vector<Integer>... hands) throws Exception {
        // Each user gets the hand sorted by suit, while each RobotSam is initialised with its own
        // fresh copy of the hand as given.
        for (int i = 0; i < hands.length; i++) {
            a.users[i].setCards(CardsSort.sortCardSuit(hands[i]));
            ((RobotSam) ActivitySam.getPlayers(a).get(i)).init(new Vector<>(hands[i]));
        }
        // The player's view is filled from the sorted hand, so it matches users[0].
        a.myCards.setCardVector(a.users[0].getCards());
        // Sets the state the deal leaves behind: allSkipped true, and the private isSamTurn flag,
        // reached by reflection, also true, so the sam question is asked.
        a.allSkipped = true;
        Field samTurn = ActivitySam.class.getDeclaredField("isSamTurn");
        samTurn.setAccessible(true);
        samTurn.set(a, true);
        // endCard(true) runs the end-of-deal step, which also catches an instant win, and idle(0)
        // runs what it posts.
        a.endCard(true);
        idle(0);
    }

    private static void play(ActivitySam a, Integer... cards) {
        // setFocus selects a card by id in the player's view; the play button then plays every
        // selected card.
        for (int card : cards) a.myCards.setFocus(card);
        tap(a, R.id.rlDanh);
    }

    private static void tap(ActivitySam a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    private static boolean shown(ActivitySam a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Dialog resultDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and holds the close-table button, so
        // an exit AlertDialog, or a result dialog already closed, gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnCloseTable) != null ? dialog : null;
    }

    @Test
    public void dealsTenEachAndAsksForSam() throws Exception {
        for (int players = 2; players <= 4; players++) {
            ActivitySam a = start(players);
            assertEquals(players, a.users.length);
            tap(a, R.id.btPlayGame);
            // The deal thread sends one card per seat every 50 ms, in real time.
            for (int t = 0; t < 15000 && (a.myCards.getCards().size() < 10
                    || a.myCards.getCards().get(9).getVisibility() != View.VISIBLE); t += 20) {
                // Each pass sleeps 20 ms of real time for the deal thread and moves the looper 20
                // ms for what it posts; the counter caps the wait at about 15 s.
                Thread.sleep(20);
                idle(20);
            }
            // 300 ms more lets the work posted after the tenth card run before the counts are
            // read.
            idle(300);
            for (int i = 0; i < players; i++) assertEquals(10, a.users[i].getCards().size());
            assertEquals(10, a.myCards.getCards().size());
            // After the deal the two action buttons put the sam question: one reads the sam label,
            // the other the decline label.
            assertEquals(a.getString(R.string.btn_sam_card), ((Button) a.findViewById(R.id.rlDanh)).getText());
            assertEquals(a.getString(R.string.btn_sam_not_card), ((Button) a.findViewById(R.id.rlThoiDanh)).getText());
        }
    }

    @Test
    public void samCalledAndWonPaysTwentyBetsFromEach() throws Exception {
        ActivitySam a = start(3);
        // A straight 3..J and the 2 of hearts, against two hands that cannot beat either.
        deal(a, v(0, 27, 41, 3, 30, 44, 6, 33, 47, 51), v(13, 14, 16, 19, 22, 36, 38, 11, 24, 2),
                v(1, 15, 29, 31, 45, 9, 10, 39, 42, 25));
        // Declaring sam hides the decline button and turns the other into the play button.
        tap(a, R.id.rlDanh);
        assertFalse(shown(a, R.id.rlThoiDanh));
        assertEquals(a.getString(R.string.btn_play_card), ((Button) a.findViewById(R.id.rlDanh)).getText());
        // Leads the 2 of hearts first; since each robot waits 1 s, 2.2 s covers both passes and
        // control returns to the player.
        play(a, 51);
        idle(2200);
        assertTrue(a.users[1].isSkip() && a.users[2].isSkip() && shown(a, R.id.rlControl));
        // The remaining nine cards, the straight, empty the hand: 20 bets of 1000 from each robot,
        // 40000 to the player.
        play(a, 0, 27, 41, 3, 30, 44, 6, 33, 47);
        idle(1100);
        assertTrue(resultDialog() != null);
        assertEquals(40000, a.selfWinnings);
        assertEquals(-20000, a.player1Winnings);
        assertEquals(-20000, a.player2Winnings);
    }

    @Test
    public void robotCallsSamAfterThePlayerDeclinesAndTheBrokenSamPays() throws Exception {
        ActivitySam a = start(2);
        // The robot holds a straight 3..J and the king of spades: a sam hand.
        deal(a, v(13, 15, 29, 18, 32, 22, 36, 11, 25, 39), v(0, 27, 41, 3, 30, 44, 6, 33, 47, 10));
        // The player declines, and the controls stay hidden while the robot decides.
        tap(a, R.id.rlThoiDanh);
        assertFalse(shown(a, R.id.rlControl));
        idle(2200);
        // Sam declared: the robot leads at once with its straight.
        assertEquals(9, a.lastPlayedCards.size());
        // With a lead on the table, the decline button now reads Pass.
        assertEquals(a.getString(R.string.btn_pass_card), ((Button) a.findViewById(R.id.rlThoiDanh)).getText());
        tap(a, R.id.rlThoiDanh);
        idle(1100);
        // After the pass the robot leads its last card, the king of spades, and the one-card
        // indicator at 12h shows.
        assertEquals(v(10), a.lastPlayedCards);
        assertTrue(shown(a, R.id.oneCard12h));
        // The ace beats the king: the sam is broken and the robot pays 20 bets.
        play(a, 11);
        idle(1100);
        assertTrue(resultDialog() != null);
        // A broken sam costs the declarer 20 bets, all paid here to its only opponent.
        assertEquals(20000, a.selfWinnings);
        assertEquals(-20000, a.player1Winnings);
    }

    @Test
    public void robotsAnswerPassAndLead() throws Exception {
        ActivitySam a = start(2);
        deal(a, v(0, 45, 51, 10), v(15, 34, 44));
        // Both decline the sam: the player leads, with no Pass on an empty table.
        tap(a, R.id.rlThoiDanh);
        idle(1100);
        assertTrue(shown(a, R.id.rlControl) && !shown(a, R.id.rlThoiDanh));
        // The 3 of spades is answered by the robot's 5 (card 15).
        play(a, 0);
        idle(1100);
        assertEquals(v(15), a.lastPlayedCards);
        // Nothing answers a single 2 but four of a kind: the robot passes.
        play(a, 51);
        idle(1100);
        // With every other seat passed, allSkipped is set and no Pass button is offered, so the
        // player leads freely.
        assertTrue(a.users[1].isSkip() && a.allSkipped && !shown(a, R.id.rlThoiDanh));
        // The 9 of hearts is answered by the jack (card 34), leaving the robot one card.
        play(a, 45);
        idle(1100);
        assertEquals(v(34), a.lastPlayedCards);
        assertTrue(shown(a, R.id.oneCard12h));
        // After the player's pass the robot leads its last card and wins.
        tap(a, R.id.rlThoiDanh);
        idle(1100);
        assertEquals(v(44), a.lastPlayedCards);
        // lastWinnerPos holds the winner's seat, 12 for the robot at 12h.
        assertEquals(12, a.lastWinnerPos);
        idle(1100);
        // The player's one card left costs a single bet, 1000, once the result is in.
        assertEquals(-1000, a.selfWinnings);
        resultDialog().findViewById(R.id.btnCloseTable).performClick();
        // Closing the result dialog clears the last-card flag and hides the one-card indicator.
        assertFalse(ActivitySam.isLastCardDropped(a) || shown(a, R.id.oneCard12h));
    }

    @Test
    public void instantWinEndsTheDealForTwentyBets() throws Exception {
        ActivitySam a = start(2);
        // The robot holds four 2s, rank 12 in every suit, which ends the deal as soon as endCard
        // runs.
        deal(a, v(0, 14), v(12, 25, 38, 51, 27, 42, 18, 46, 35, 2));
        assertFalse(shown(a, R.id.rlControl));
        // The controls stay hidden and the robot's ten cards are laid out in winnerCards.
        assertEquals(10, a.winnerCards.getCards().size());
        // The result dialog comes about 3 s later, and the player pays 20 bets.
        idle(3100);
        assertTrue(resultDialog() != null);
        assertEquals(-20000, a.selfWinnings);
        assertEquals(20000, a.player1Winnings);
    }

    @Test
    public void gameEndSettlesStoresShowsResultAndNextGame() throws Exception {
        ActivitySam a = start(2);
        // The player holds a single 2, and the robot keeps all ten of its cards.
        deal(a, v(51), v(0, 14, 28, 42, 18, 32, 46, 9, 23, 37));
        long me = a.users[0].getBalance(), it = a.users[1].getBalance();
        // Declines sam and waits past the robot's one-second reply before playing.
        tap(a, R.id.rlThoiDanh);
        idle(1100);
        play(a, 51);
        idle(1100);
        // Ten cards left cost 15 bets.
        assertEquals(me + 15000, a.users[0].getBalance());
        assertEquals(it - 15000, a.users[1].getBalance());
        DatabaseDAO db = DatabaseDAO.getInstance(context);
        // The settled balances are also stored in the user table.
        assertEquals(me + 15000, UserTable.getOneUser(db, a.users[0].getId()).getBalance());
        assertEquals(it - 15000, UserTable.getOneUser(db, a.users[1].getId()).getBalance());
        Dialog dialog = resultDialog();
        assertEquals(a.getString(R.string.txt_win), ((TextView) dialog.findViewById(R.id.title)).getText());
        idle(100);
        // The loser's cards fill cards_user2 after a short delay, one child for each card left.
        assertEquals(10, ((ViewGroup) dialog.findViewById(R.id.cards_user2)).getChildCount());
        dialog.findViewById(R.id.btnCloseTable).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog brings back the play button; pressing it deals anew, and 1.3 s of
        // real and looper time is enough for all ten cards to arrive.
        assertTrue(shown(a, R.id.btPlayGame));
        tap(a, R.id.btPlayGame);
        for (int t = 0; t < 1300; t += 20) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(10, a.myCards.getCards().size());
    }

    @Test
    public void exitDialogLeaves() {
        ActivitySam a = start(2);
        // The negative button keeps the activity open; the back key raises the prompt again, and
        // its positive button finishes the activity.
        tap(a, R.id.btMenuExit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }
}

/*
 * Robolectric tests of the Ba Cay screen. Each test builds ScreenBaCay with a fresh intent after
 * setting the player-count preference and seeding the database. It then drives the screen with
 * clicks, handler messages and a main looper advanced alongside real sleeps, and checks seats,
 * bets, scores, balances and stored rows. Some tests put chosen hands on seats 0 and 1 and send
 * CAL_CARD directly, so scoring is checked without dealing.
 */
package com.calnotra.tienlen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.CountDownAnimation;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.view.threecard.ThreeCard;
import com.calnotra.tienlen.widget.vibration.view.AviaryWheel;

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

/** Ba Cay as the lobby starts it: the title in "type game", players and stake from preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BaCayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ScreenBaCay start(int players) {
        // Set before the activity is built because the seat count follows it; start(3) yields
        // three users.
        MyPreference.setNumberPlayers(context, players);
        // Seeds the player and opponent rows that the screen reads its users from.
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        Intent intent = new Intent(context, ScreenBaCay.class)
                .putExtra("type game", context.getString(R.string.game_ba_cay));
        return Robolectric.buildActivity(ScreenBaCay.class, intent).setup().get();
    }

    /** Lets the main looper and the deal/bet threads run forward together. */
    private static void run(long millis) throws InterruptedException {
        // Real sleeps give the deal and bet threads the same time the looper's clock moves
        // forward.
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Vector<Integer> hand(Integer... cards) {
        return new Vector<>(Arrays.asList(cards));
    }

    /** Scores the hands through the handler's card-calculation step. */
    private static void score(ScreenBaCay bc, Vector<Integer> seat0, Vector<Integer> seat1) {
        // Replaces whatever the seats held, so the scoring step sees exactly these cards.
        bc.users[0].setCards(seat0);
        bc.users[1].setCards(seat1);
        ScreenBaCay.getHandler(bc).sendEmptyMessage(HandlerConst.CAL_CARD);
        // Runs the CAL_CARD message before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playCountsDownAndMovesChipsToTheBets() throws Exception {
        ScreenBaCay bc = start(3);
        assertEquals(3, bc.users.length);
        assertEquals(View.VISIBLE, bc.findViewById(R.id.rlPlayer3).getVisibility());
        bc.findViewById(R.id.btPlayGame).performClick();
        // Right after the play click, the pot already equals the three seats' bets added together.
        long pot = bc.listBet[0] + bc.listBet[1] + bc.listBet[2];
        assertEquals(pot, bc.totalPot);
        assertEquals(View.GONE, bc.playButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown shows 5 once the looper has run. Running 6.5 s lets it finish and moves
        // the chips to the bet areas.
        assertEquals("5", ((TextView) bc.findViewById(R.id.tvCount)).getText().toString());
        run(6500);
        assertEquals(View.VISIBLE, bc.betAllLayout.getVisibility());
        assertEquals(View.VISIBLE, bc.betLayouts[1].getVisibility());
        assertEquals(Utils.formatMoneyNormal(pot), bc.betAllText.getText().toString());
    }

    @Test
    public void tableSeatsOnlyTheOpponentsWithMoney() throws Exception {
        // Only one opponent keeps any money, so the table seats the player plus that opponent, and
        // rich is that opponent's id.
        long rich = TLMNTest.leaveOneOpponentWithMoney(context);
        Intent intent = new Intent(context, ScreenBaCay.class)
                .putExtra("type game", context.getString(R.string.game_ba_cay));
        ScreenBaCay bc = Robolectric.buildActivity(ScreenBaCay.class, intent).setup().get();
        assertEquals(2, bc.users.length);
        assertEquals(rich, bc.users[1].getId());
        bc.findViewById(R.id.btPlayGame).performClick();
        run(6500);
        assertEquals(3, bc.cardGroups[1].getCards().size());
    }

    @Test
    public void roundDealsShowsScoresPaysAndStartsTheNext() throws Exception {
        ScreenBaCay bc = start(2);
        long before = bc.users[0].getBalance() + bc.users[1].getBalance();
        bc.findViewById(R.id.btPlayGame).performClick();
        run(6500);
        assertEquals(3, bc.cardGroups[1].getCards().size());
        assertTrue(bc.cardGroups[0].checkShowCard() && bc.cardGroups[1].checkShowCard());
        int winner = bc.bankSeat; // the pot goes to the best hand
        assertTrue(bc.listCheckWin[winner] && !bc.listCheckWin[1 - winner]);
        assertEquals(bc.totalPot, bc.listBet[winner]);
        // The round only moves money between the two seats, so their total is unchanged.
        assertEquals(before, bc.users[0].getBalance() + bc.users[1].getBalance());
        // 7.2 s lets the screen store the balances and reset for the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7200));
        assertEquals(bc.users[winner].getBalance(), UserTable.getOneUser(bc.database,
                bc.users[winner].getId()).getBalance());
        assertEquals(View.VISIBLE, bc.playButton.getVisibility());
        assertEquals(0, bc.cardGroups[0].getCards().size());
    }

    @Test
    public void secondRoundRaisesWithTheDialAndPutsDownTheCards() throws Exception {
        ScreenBaCay bc = start(2);
        bc.computeBets();
        // The first scoring only serves to make seat 1 the bank, which the next line checks.
        score(bc, hand(0, 1, 2), hand(8, 17, 26)); // seat 1 holds the table after the first round
        assertEquals(1, bc.bankSeat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7200)); // stored, next round
        ((AviaryWheel) bc.findViewById(R.id.aviary_wheel)).setValue(50);
        assertEquals("3.0K", ((TextView) bc.findViewById(R.id.textMoneyBetOwner)).getText().toString());
        bc.findViewById(R.id.btPlayGame).performClick();
        View raise = bc.findViewById(R.id.btnRaiseMoney);
        assertTrue(raise.isEnabled());
        raise.performClick();
        assertEquals(3000, bc.listBet[0]);
        run(6500);
        View downCard = bc.findViewById(R.id.btnDownCard);
        assertTrue(downCard.isEnabled());
        ThreeCard first = bc.cardGroups[0].getCards().get(0);
        first.performClick();
        // After the click, the card must not report isFlip before it is put down.
        assertFalse(first.isFlip());
        downCard.performClick();
        assertTrue(bc.cardGroups[0].checkShowCard());
        assertEquals(View.VISIBLE, bc.resultTexts[0].getVisibility());
        // 5 s lets the opponent show its cards too.
        run(5000);
        assertTrue(bc.cardGroups[1].checkShowCard());
    }

    @Test
    public void exitDialogOkLeavesTheTable() {
        ScreenBaCay bc = start(2);
        bc.findViewById(R.id.btMenuExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bc.isFinishing());
    }

    @Test
    public void threeOfAKindBeatsPointsAndTiesGoToTheHigherCard() {
        ScreenBaCay bc = start(2);
        bc.computeBets();
        score(bc, hand(0, 1, 2), hand(8, 17, 26)); // seat 1 holds the table
        // The stake and balance are read after the first scoring, so later changes are measured
        // from them.
        long stake = bc.listBet[0], balance = bc.users[0].getBalance();
        score(bc, hand(7, 16, 2), hand(9, 18, 27)); // 9 points against three aces: pays 3x
        // The loss is checked as twice the stake against the balance read above.
        assertEquals(balance - 2 * stake, bc.users[0].getBalance());
        assertFalse(bc.listCheckWin[0]);
        // The previous scoring changed seat 0's bet, so the stake is restored for the next check.
        bc.listBet[0] = stake;
        balance = bc.users[0].getBalance();
        score(bc, hand(35, 10, 18), hand(8, 1, 0)); // both 2 points, seat 0 holds the higher 9
        assertEquals(balance + 2 * stake, bc.users[0].getBalance());
        assertTrue(bc.listCheckWin[0]);
    }

    @Test
    public void countDownEndsOnce() {
        TextView view = new TextView(context);
        int[] ends = {0};
        // Counts from 3. The second start() must not add a second end, so exactly one end is
        // expected.
        CountDownAnimation countDown = new CountDownAnimation(view, 3);
        countDown.setAnimation(new AlphaAnimation(1f, 0f));
        countDown.setCountDownListener(a -> ends[0]++);
        countDown.start();
        countDown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s, the text reads "2".
        assertEquals("2", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, ends[0]);
        assertNotEquals(View.VISIBLE, view.getVisibility());
    }
}

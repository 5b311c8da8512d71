/*
 * Robolectric tests of the slot machine dialog opened from the lobby. Before each test the
 * database is seeded, the starting balance is read from the stored guest row, and the dialog is
 * found by its "slot" fragment tag. spinTo forces each reel onto a chosen symbol and stops its
 * scroller, which makes the payout deterministic. A win is expected to add Constant.MONEY_SLOT to
 * the stored balance and refresh the lobby's money label, and the spin count for the interstitial
 * ad is expected to carry over from one dialog to the next.
 */
package com.calnotra.tienlen.presentation.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.activity.ScreenLobby;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;
import com.calnotra.tienlen.utils.Utils;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class JackpotDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reel view ids in order; reels[i] takes the i-th symbol passed to spinTo.
     */
    private final int[] reels = {R.id.slot_1, R.id.slot_2, R.id.slot_3};
    private ScreenLobby lobby;
    private View dialogView;
    /**
     * Stored balance before any spin, the base that every payout check compares against.
     */
    private long balance;

    @Before
    public void openSlotMachine() {
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        // Read from the database before the lobby is built, so no spin can have changed it yet.
        balance = balance();
        lobby = Robolectric.buildActivity(ScreenLobby.class).setup().get();
        open();
    }

    private void open() {
        lobby.findViewById(R.id.btSlotMachine).performClick();
        // Gives the fragment transaction time to add the dialog before it is looked up by tag.
        run(100);
        dialogView = JackpotDialog.getDialogView((JackpotDialog) lobby.getFragmentManager().findFragmentByTag("slot"));
    }

    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private long balance() {
        return UserTable.getOneUser(DatabaseDAO.getInstance(context), MyPreference.getUserID(context)).getBalance();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Spins, then stops each turning reel on the given symbol. */
    private void spinTo(int... items) {
        dialogView.findViewById(R.id.btnSpin).performClick();
        // Lets the reels start turning before they are forced onto their symbols.
        run(500);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = dialogView.findViewById(reels[i]);
            wheel.setCurrentItem(items[i]);
            // Stopping the scroller right after setCurrentItem ends each spin on the chosen
            // symbol.
            WheelView.getScroller(wheel).stopScrolling();
        }
        // Gives the dialog time to settle, score and update the balance.
        run(1000);
    }

    @Test
    public void spinTurnsTheReelsAndShowsTheResult() {
        JackpotDialog dialog = (JackpotDialog) lobby.getFragmentManager().findFragmentByTag("slot");
        dialogView.findViewById(R.id.btnSpin).performClick();
        run(300);
        assertTrue(JackpotDialog.isScrolling(dialog));
        // While the reels turn, the result text is still empty.
        assertEquals("", text(dialogView, R.id.tvResult));
        run(3000);
        assertFalse(JackpotDialog.isScrolling(dialog));
        // The unforced spin lands at random, so either outcome passes as long as the balance and
        // the lobby label agree with it.
        boolean win = text(dialogView, R.id.tvResult).equals(context.getString(R.string.txt_win));
        assertEquals(balance + (win ? Constant.MONEY_SLOT : 0), balance());
        assertEquals(Utils.formatMoneyNormal(balance()), text(lobby.getWindow().getDecorView(), R.id.tvMoney));
    }

    @Test
    public void threeEqualSymbolsPayMoneySlotShownInTheLobby() {
        spinTo(2, 2, 2);
        assertEquals(context.getString(R.string.txt_win), text(dialogView, R.id.tvResult));
        // Three equal symbols add exactly Constant.MONEY_SLOT to the stored balance.
        assertEquals(balance + Constant.MONEY_SLOT, balance());
        assertEquals(Utils.formatMoneyNormal(balance + Constant.MONEY_SLOT), text(lobby.getWindow().getDecorView(), R.id.tvMoney));
    }

    @Test
    public void differentSymbolsPayNothing() {
        spinTo(2, 2, 3);
        assertEquals(context.getString(R.string.txt_lose), text(dialogView, R.id.tvResult));
        assertEquals(balance, balance());
    }

    @Test
    public void everyTenthSpinShowsTheAdAcrossDialogs() {
        // A one-element array, so the anonymous listener can count ad openings.
        final int[] shown = {0};
        lobby.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0]++;
            }
        });
        // Four spins in the first dialog plus five in the reopened one make nine with no ad. The
        // tenth opens the ad, and ten more reach the twentieth and the second ad.
        for (int i = 0; i < 4; i++) dialogView.findViewById(R.id.btnSpin).performClick();
        ((JackpotDialog) lobby.getFragmentManager().findFragmentByTag("slot")).dismiss();
        run(3000);
        open();
        for (int i = 0; i < 5; i++) dialogView.findViewById(R.id.btnSpin).performClick();
        assertEquals(0, shown[0]);
        dialogView.findViewById(R.id.btnSpin).performClick();
        assertEquals(1, shown[0]);
        for (int i = 0; i < 10; i++) dialogView.findViewById(R.id.btnSpin).performClick();
        assertEquals(2, shown[0]);
    }
}

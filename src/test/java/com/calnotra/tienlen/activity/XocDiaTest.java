/*
 * Robolectric test of the Xoc Dia table's six bet buttons. Each click is expected to take one
 * betUnit from the player's balance and write that side's running total on its label. A click with
 * exactly one betUnit left is expected to leave the balance unchanged and show the empty_money
 * toast.
 */
package com.calnotra.tienlen.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Xoc Dia started by its intent, with its title as "type game". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class XocDiaTest {
    @Test
    public void betButtonsMoveOneStakeEachAndShowTheTotals() {
        Context context = RuntimeEnvironment.getApplication();
        // The database is seeded before building, because the activity loads its seats during
        // setup().
        Data.createDatabase(context, DatabaseDAO.getInstance(context));
        Intent intent = new Intent(context, ActivityXocDia.class)
                .putExtra("type game", context.getString(R.string.game_xoc_dia));
        ActivityXocDia xd = Robolectric.buildActivity(ActivityXocDia.class, intent).setup().get();
        long balance = xd.users[0].getBalance();
        // buttons and totals are parallel arrays: totals[i] is the label that shows the stake on
        // buttons[i].
        int[] buttons = {R.id.button_event, R.id.button_odd, R.id.button_four_red,
                R.id.button_four_black, R.id.button_three_red, R.id.button_three_black};
        int[] totals = {R.id.text_event_add, R.id.text_odd_add, R.id.text_four_red_add,
                R.id.text_four_black_add, R.id.text_three_red_add, R.id.text_three_black_add};
        int onlyMine = 0;
        for (int i = 0; i < 6; i++) {
            xd.findViewById(buttons[i]).performClick();
            String text = ((TextView) xd.findViewById(totals[i])).getText().toString();
            // A label equal to exactly one betUnit holds only the player's stake; a side the robot
            // also backs shows a larger total.
            if (text.equals(Utils.formatMoneyNormal(xd.betUnit))) onlyMine++;
        }
        assertEquals(balance - 6 * xd.betUnit, xd.users[0].getBalance());
        assertEquals(5, onlyMine); // the one robot of two players backs exactly one of the six
        // With the balance at exactly one betUnit, the next bet is refused and the balance stays
        // as it was.
        xd.users[0].setBalance(xd.betUnit);
        xd.findViewById(R.id.button_event).performClick();
        assertEquals(xd.betUnit, xd.users[0].getBalance());
        assertEquals(context.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
    }
}

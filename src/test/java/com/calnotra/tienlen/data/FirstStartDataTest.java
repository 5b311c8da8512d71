/*
 * Robolectric tests of first-run data. Seeding is expected to create the guest row named by the
 * preference user id, with the default name and money, and at least three robots with money and
 * other ids. Ad settings written to the Firebase database node tlmn/ads are expected to reach the
 * preferences through DataAds.getDataAds.
 */
package com.calnotra.tienlen.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.firebase.DataAds;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.User;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstStartDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createDatabaseSeedsGuestAndRobots() {
        // Builds its own DatabaseDAO rather than the shared instance, then seeds it.
        DatabaseDAO dao = new DatabaseDAO(context);
        Data.createDatabase(context, dao);
        User guest = UserTable.getOneUser(dao, MyPreference.getUserID(context));
        assertNotNull(guest);
        assertEquals(Constant.USER_DEFAULT, guest.getUsername());
        assertEquals(Constant.MONEY_DEFAULT, guest.getBalance());
        // Asks for three players other than the guest; each must have a positive balance to be
        // seatable.
        List<User> robots = UserTable.getPlayer(dao, 3, guest.getId());
        assertEquals(3, robots.size());
        for (User robot : robots) assertTrue(robot.getBalance() > 0 && robot.getId() != guest.getId());
    }

    @Test
    public void remoteAdSettingsReachPreferences() {
        // Constructor values are read back below as the on flag, the popup title and link, and the
        // banner image.
        DataAds ads = new DataAds(true, "Banner", "https://example.com/b", "https://example.com/b.png",
                "Popup", "https://example.com/p", "https://example.com/p.png");
        // Writes the settings as a map under tlmn/ads, with no completion listener.
        FirebaseDatabase.getInstance().getReference().child("tlmn").child("ads").setValue(ads.toMap(), null);
        DataAds.getDataAds(context);
        // The preferences are checked right after getDataAds returns, with no looper idling in
        // between.
        assertTrue(MyPreference.getIsOn(context));
        assertEquals("Popup", MyPreference.getTitlePopup(context));
        assertEquals("https://example.com/p", MyPreference.getLinkPopup(context));
        assertEquals("https://example.com/b.png", MyPreference.getImageBanner(context));
    }
}

/*
 * Robolectric tests that start from the manifest's launcher. start() runs ActivityLoading in real
 * time, then builds the ScreenLobby it started. Each test taps lobby and dialog buttons, then
 * checks preferences, the local user table, started intents, toasts and Firebase values. dialog()
 * is the latest dialog shown, so each tap acts on the most recently opened one. ready() clears
 * both first-start flags so no language or first-run dialog opens first.
 */
package com.calnotra.tienlen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.TestActivity;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.firebase.DataAds;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.presentation.loading.ActivityLoading;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The start and the lobby, driven from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LobbyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The popup record the quit tests write before the lobby starts.
     */
    private final DatabaseReference ads = FirebaseDatabase.getInstance().getReference().child("tlmn").child("ads");

    /** Launches the manifest's launcher, lets its timer run and opens the lobby it starts. */
    private ScreenLobby start() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityLoading.class.getName(), launch.getComponent().getClassName());
        Activity loading = Robolectric.buildActivity(ActivityLoading.class, launch).setup().get();
        // A real sleep past the loading duration lets its timer fire, with a 300 ms margin. idle()
        // then runs the work that timer posted.
        Thread.sleep(Constant.DURATION_LOADING + 300);
        idle();
        assertTrue(loading.isFinishing());
        // The lobby is built from the intent the loading screen started, so its extras are the
        // real ones.
        return open(shadowOf(loading).getNextStartedActivity());
    }

    /** The lobby after the first start's language choice and first-run dialog. */
    private ScreenLobby ready() throws InterruptedException {
        // false marks the language choice and the first-run dialog as already done.
        MyPreference.setFirstLanguage(app, false);
        MyPreference.setPrefFirst(app, false);
        return start();
    }

    private static ScreenLobby open(Intent intent) {
        assertEquals(ScreenLobby.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScreenLobby.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Dialog dialog() {
        // The latest dialog may already be dismissed, so tests check isShowing where that matters.
        return ShadowDialog.getLatestDialog();
    }

    private static void tapDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the player's balance from the database, not from the screen.
     */
    private long balance() {
        return UserTable.getOneUser(DatabaseDAO.getInstance(app), MyPreference.getUserID(app)).getBalance();
    }

    @Test
    public void startSeedsOnceThenShowsPlayer() throws Exception {
        ScreenLobby lobby = start();
        // The first start seeds a guest player with 100.0K.
        assertEquals("Guest", text(lobby, R.id.tvUserName));
        assertEquals("100.0K", text(lobby, R.id.tvMoney));
        assertTrue(lobby.findViewById(R.id.avatar).getBackground() != null);
        // Adding 5000 and starting again shows 105.0K, which proves the second start kept the
        // stored balance instead of reseeding it.
        UserTable.updateMoney(DatabaseDAO.getInstance(app), 5000L, MyPreference.getUserID(app));
        assertEquals("105.0K", text(start(), R.id.tvMoney));
    }

    @Test
    public void languageDialogFirstThenFirstRunDialog() throws Exception {
        ScreenLobby lobby = start();
        // Choosing a language finishes the lobby and starts a new one, which shows its labels in
        // that language.
        tapDialog(R.id.btVietNam);
        assertTrue(lobby.isFinishing());
        assertEquals("vi", MyPreference.getLanguage(app));
        ScreenLobby vietnamese = open(shadowOf(lobby).getNextStartedActivity());
        assertEquals("Chơi ngay", text(vietnamese, R.id.btPlayNow));
        tapDialog(R.id.btFirstRunOk);
        assertFalse(MyPreference.getPrefFirst(app));
        // The language button reopens the chooser later, and the next start uses the new choice.
        tap(vietnamese, R.id.btLanguage);
        tapDialog(R.id.btTrungQuoc);
        assertEquals("zh", MyPreference.getLanguage(app));
        assertEquals("快速开始", text(start(), R.id.btPlayNow));
    }

    @Test
    public void playNowAfterFirstRunThenReviewOnReturn() throws Exception {
        MyPreference.setFirstLanguage(app, false);
        ScreenLobby lobby = start();
        tapDialog(R.id.btFirstRunOk);
        // The last game played decides what Play Now opens, and it is started for a result.
        MyPreference.setLastGame(app, Constant.ID_GAME_MAU_BINH);
        tap(lobby, R.id.btPlayNow);
        IntentForResult game = shadowOf(lobby).getNextStartedActivityForResult();
        assertEquals(ActivityMauBinh.class.getName(), game.intent.getComponent().getClassName());
        assertEquals("Mau Binh", game.intent.getStringExtra(Constant.TYPE_GAME));
        // With a low use count, returning from the game shows no rate dialog. Once the count
        // reaches TIMES_USE_RATE, the same return shows an AlertDialog from the support library.
        shadowOf(lobby).receiveResult(game.intent, Activity.RESULT_OK, null);
        assertFalse(dialog() instanceof android.support.v7.app.AlertDialog);
        MyPreference.setTimesUse(app, Constant.TIMES_USE_RATE);
        shadowOf(lobby).receiveResult(game.intent, Activity.RESULT_OK, null);
        assertTrue(dialog().isShowing() && dialog() instanceof android.support.v7.app.AlertDialog);
    }

    @Test
    public void createTableStoresSettingsAndStartsGame() throws Exception {
        ScreenLobby lobby = ready();
        tap(lobby, R.id.btnSam);
        // Cancelling the table dialog with the negative button starts nothing.
        tapDialog(android.R.id.button2);
        assertNull(shadowOf(lobby).getNextStartedActivity());
        tap(lobby, R.id.btnBaCay);
        // The bet picker tops out at 10. Value 5 is stored as an amount of 5000, and the player
        // picker's 6 as the player count.
        NumberPicker bet = dialog().findViewById(R.id.number_picker_bet);
        assertEquals(10, bet.getMaxValue());
        bet.setValue(5);
        ((NumberPicker) dialog().findViewById(R.id.number_picker_player)).setValue(6);
        tapDialog(android.R.id.button1);
        assertEquals(6, MyPreference.getNumberPlayers(app));
        assertEquals(5000L, MyPreference.getAmount(app));
        Intent game = shadowOf(lobby).getNextStartedActivity();
        assertEquals(ScreenBaCay.class.getName(), game.getComponent().getClassName());
        assertEquals("Ba Cay", game.getStringExtra(Constant.TYPE_GAME));
    }

    @Test
    public void quitShowsRemotePopupAndLeaves() throws Exception {
        ads.setValue(new DataAds(true, "", "", "", "Popup title", "https://example.com/app",
                "android.resource://com.calnotra.tienlen/drawable/avatar_1").toMap(), null);
        ScreenLobby lobby = ready();
        // Only a down event for back is sent, and it is enough to open the quit popup.
        lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("Popup title", ((TextView) dialog().findViewById(R.id.text_title_popup)).getText());
        tapDialog(R.id.button_download);
        // Download starts an intent whose data is the record's link. Quit then finishes the lobby.
        assertEquals("https://example.com/app", shadowOf(lobby).getNextStartedActivity().getDataString());
        tapDialog(R.id.button_quit);
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void quitWithoutRemotePopupCancels() throws Exception {
        // With no record, the download button reads "Cancel" and only closes the dialog.
        ads.setValue(null);
        ScreenLobby lobby = ready();
        tap(lobby, R.id.btExit);
        TextView download = dialog().findViewById(R.id.button_download);
        assertEquals("Cancel", download.getText());
        tapDialog(R.id.button_download);
        assertFalse(dialog().isShowing());
        assertFalse(lobby.isFinishing());
    }

    @Test
    public void testActivityWritesSampleAdRecord() {
        // TestActivity writes a sample record under poker/ads. The single-value listener must have
        // run before the assertion for title[0] to be set.
        Robolectric.buildActivity(TestActivity.class).setup();
        String[] title = new String[1];
        FirebaseDatabase.getInstance().getReference().child("poker").child("ads")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        title[0] = snapshot.child(DataAds.FIELD_TITLE_POPUP).getValue(String.class);
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        assertEquals("TLMN", title[0]);
    }

    @Test
    public void rateRewardsOnceAndOnlyOnline() throws Exception {
        ScreenLobby lobby = ready();
        long before = balance();
        // The first tap pays the reward with a toast. The second pays nothing more but opens the
        // store page.
        tap(lobby, R.id.btnReview);
        assertEquals("You received 100000 coins", ShadowToast.getTextOfLatestToast());
        tap(lobby, R.id.btnReview);
        assertEquals(before + Constant.MONEY_REVIEW, balance());
        assertEquals("market://details?id=com.calnotra.tienlen", shadowOf(lobby).getNextStartedActivity().getDataString());
        // Clearing the rate flag and disconnecting both Wi-Fi and mobile makes the next tap fail
        // its network check, so only the offline toast appears.
        MyPreference.setPrefRateNow(app, false);
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        tap(lobby, R.id.btnReview);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(before + Constant.MONEY_REVIEW, balance());
    }

    @Test
    public void videoMoreAppsProfileAndSolitaireMenu() throws Exception {
        ScreenLobby lobby = ready();
        long before = balance();
        // Tapping video adds MONEY_VIDEO to the stored balance.
        tap(lobby, R.id.btVideo);
        assertEquals(before + Constant.MONEY_VIDEO, balance());
        // The roulette button opens the more-apps address from resources.
        tap(lobby, R.id.btnRoulette);
        assertEquals(app.getString(R.string.play_more_apps), shadowOf(lobby).getNextStartedActivity().getDataString());
        tap(lobby, R.id.rlTaiKhoan);
        tap(lobby, R.id.btSolitaire);
        AlertDialog menu = (AlertDialog) dialog();
        assertEquals(4, menu.getListView().getCount());
        // Item 2 is stored as the lobby intent's int extra 2.
        shadowOf(menu).clickOnItem(2);
        assertEquals(2, lobby.getIntent().getIntExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, -1));
    }

    @Test
    public void rouletteTimerSettingTurnsBackOn() {
        // Turning the roulette timer off and then on reads back true.
        MyPreference.setTimerRoulette(app, false);
        MyPreference.setTimerRoulette(app, true);
        assertTrue(MyPreference.getTimerRoulette(app));
    }

    @Test
    public void rewardUsersStoresTheIncrement() throws Exception {
        ScreenLobby lobby = ready();
        DatabaseDAO dao = DatabaseDAO.getInstance(app);
        // Takes the first opponent row that is not the player. It sets 5000 both in the table and
        // on the object, so the reward is checked on both.
        User robot = UserTable.getPlayer(dao, 1, MyPreference.getUserID(app)).get(0);
        UserTable.updateMoneyRoulette(dao, 5000L, robot.getId());
        robot.setBalance(5000L);
        lobby.rewardUsers(new User[]{robot});
        assertEquals(5000L + 100L * Constant.AMOUNT_MONEY_1, robot.getBalance());
        assertEquals(robot.getBalance(), UserTable.getOneUser(dao, robot.getId()).getBalance());
    }
}

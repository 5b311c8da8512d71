/*
 * Lobby screen that shows the stored player's name, balance and avatar and routes each button to a
 * game, dialog, ad or outside link. Choosing a game saves it as the last game and opens the
 * setting dialog. That dialog's result and the play-now button both launch the activity for the
 * last game, and returning from it triggers a review prompt. A rewarded video is loaded at
 * creation and again after each close, and its reward, like the one-time review reward, is written
 * to the user table. Picking a language updates the app locale, saves it and restarts the lobby.
 */
package com.calnotra.tienlen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.dialog.QuitGameDialog;
import com.calnotra.tienlen.dialog.SettingGameDialog;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.presentation.jackpot.JackpotDialog;
import com.calnotra.tienlen.utils.Utils;
import com.calnotra.tienlen.widget.vibration.view.AviaryWheel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Locale;

import unnamed.LanguageEnglishClickListener;
import unnamed.LanguageVietnameseClickListener;
import unnamed.LanguageChineseClickListener;
import unnamed.SolitaireMenuClickListener;

public class ScreenLobby extends BaseGame implements View.OnClickListener, AviaryWheel.OnWheelChangeListener, RewardedVideoAdListener, SettingGameDialog.SettingGameListener, JackpotDialog.SlotMachineListener {

    public static final String INTENT_RULE_SOLITAIRE = "INTENT_RULE_SOLITAIRE";
    private TextView textBet, tvName, tvMoney;
    private User account;
    private String title = "";
    public boolean isShow = false;
    private long timeFree = 8000L;
    private long lastTime = 0;
    /**
     * Multiplier for the bet wheel; 1000 until refreshUserInfo sets it from the account balance.
     */
    private long money = 1000L;
    private ImageView avatar;
    private boolean isFirst = true, ads = true;
    private Class<?> classPlay = PlayGame.class;
    private RewardedVideoAd mRewardedVideoAd;
    private final Handler handler = new Handler();

    /**
     * Static entry point so code outside the class can call the private changeLanguage.
     */
    public static void applyLanguage(ScreenLobby lobby, String language) {
        lobby.changeLanguage(language);
    }

    public static Handler getHandler(ScreenLobby lobby) {
        return lobby.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.screen_lobby);
        setupViews();
        // On first launch the language dialog takes precedence. The first-run dialog shows on
        // later launches until it is confirmed.
        if (MyPreference.getFirstLanguage(getApplicationContext())) {
            showLanguageDialog();
            MyPreference.setFirstLanguage(getApplicationContext(), false);
        } else if (MyPreference.getPrefFirst(getApplicationContext())) {
            showFirstRunDialog();
        }
        // Counts launches; on every even count (2nd, 4th, ...) the "not now" preference is
        // cleared.
        MyPreference.setTimesUse(ScreenLobby.this, MyPreference.getTimesUse(ScreenLobby.this) + 1);
        if (MyPreference.getTimesUse(ScreenLobby.this) % 2 == 0L) {
            MyPreference.setPrefNotNow(ScreenLobby.this, false);
        }
        // The listener is set before loading so the load and close callbacks reach this activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    /**
     * Skips the request when an ad is already loaded.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }
    }

    private void showRewardedAd() {
        // Does nothing while no ad is loaded.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is opened lazily here, since refreshUserInfo reads from it right after.
        if (database == null)
            database = new DatabaseDAO(getApplicationContext());
        refreshUserInfo();
        sendScreenView(getString(R.string.ga_screen_lobby));
        // The ad is told of this screen's resume, pause and destroy to match the activity
        // lifecycle.
        mRewardedVideoAd.resume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs on any return from an activity started for result, whatever the code.
        showReview();
    }

    /**
     * Set views
     */
    private void setupViews() {
        findViewById(R.id.btPlayNow).setOnClickListener(this);
        findViewById(R.id.btExit).setOnClickListener(this);
        findViewById(R.id.btAuthor).setOnClickListener(this);
        findViewById(R.id.btLanguage).setOnClickListener(this);
        findViewById(R.id.btnMauBinh).setOnClickListener(this);
        findViewById(R.id.btnBaCay).setOnClickListener(this);
        findViewById(R.id.btnTLMN).setOnClickListener(this);
        findViewById(R.id.btnSam).setOnClickListener(this);
        findViewById(R.id.rlTaiKhoan).setOnClickListener(this);
        findViewById(R.id.btVideo).setOnClickListener(this);
        findViewById(R.id.btnReview).setOnClickListener(this);
        findViewById(R.id.btnRoulette).setOnClickListener(this);
        findViewById(R.id.btnFriend).setOnClickListener(this);
        findViewById(R.id.btSlotMachine).setOnClickListener(this);
        findViewById(R.id.btSolitaire).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tvUserName);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        avatar = (ImageView) findViewById(R.id.avatar);
        (findViewById(R.id.btnPoker)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btPlayNow:
                playNow();
                break;
            case R.id.btExit:
                QuitGameDialog.getInstance().show(getFragmentManager(), "quit");
                break;
            case R.id.btnSam:
                createTable(Constant.ID_GAME_SAM);
                break;
            case R.id.btnTLMN:
                createTable(Constant.ID_GAME_TLMN);
                break;
            case R.id.btnMauBinh:
                createTable(Constant.ID_GAME_MAU_BINH);
                break;
            case R.id.btnBaCay:
                createTable(Constant.ID_GAME_BA_CAY);
                break;
            // The profile area only records an analytics event.
            case R.id.rlTaiKhoan:
                trackEvent(getString(R.string.ga_category_lobby), getString(R.string.ga_action_profile));
                break;
            case R.id.btnRoulette:
                moreApp();
                break;
            case R.id.btSolitaire:
                showSolitaireMenu();
                break;
            case R.id.btnReview:
                rateApp();
                break;
            case R.id.btVideo:
                showRewardedAd();
                break;
            case R.id.btSlotMachine:
                new JackpotDialog().show(getFragmentManager(), "slot");
                break;
            case R.id.btLanguage:
                showLanguageDialog();
                trackEvent(getString(R.string.ga_category_lobby), getString(R.string.ga_action_language));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true is returned), so the activity stays open and the quit dialog
        // decides.
        boolean out = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                QuitGameDialog.getInstance().show(getFragmentManager(), "quit");
                break;

            default:
                out = super.onKeyDown(keyCode, event);
                break;
        }
        return out;
    }

    /**
     * Records the game and opens the create-table dialog, with a maximum stake (in thousands) that
     * covers the tables' broke rule of ten stakes.
     */
    private void createTable(long gameId) {
        // Example: a balance of 250000 gives a maximum of 25; anything under 20000 gives 1, since
        // the division floors and Math.max lifts 0 to 1.
        MyPreference.setLastGame(getApplicationContext(), gameId);
        long balance = account != null ? account.getBalance() : MyPreference.getMyMoney(getApplicationContext());
        SettingGameDialog.getInstance(gameId, (int) Math.max(1, balance / 10000L)).show(getFragmentManager(), "setting");
    }

    @Override
    public void onSettingGameResult() {
        // Confirming the setting dialog starts the last saved game.
        playNow();
    }

    @Override
    public void onEventPlaySlot() {
        // Told of each spin and each paid win, so the balance shown is the stored one.
        refreshUserInfo();
    }

    @Override
    public void onShowAds() {
        // The next interstitial is asked for at once, so the next tenth spin has one too.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        requestNewInterstitial();
    }

    /**
     * Show language dialog
     */
    private void showLanguageDialog() {
        // Not cancelable, so the dialog stays until a language button is tapped.
        final Dialog dialog = new Dialog(ScreenLobby.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_language);
        dialog.setCancelable(false);
        (dialog.findViewById(R.id.btEnglish)).setOnClickListener(new LanguageEnglishClickListener(this, dialog));
        (dialog.findViewById(R.id.btVietNam)).setOnClickListener(new LanguageVietnameseClickListener(this, dialog));
        (dialog.findViewById(R.id.btTrungQuoc)).setOnClickListener(new LanguageChineseClickListener(this, dialog));
        dialog.show();

    }

    /**
     * change language
     *
     * @param language
     */
    private void changeLanguage(String language) {
        Locale locale = new Locale(language);
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = locale;
        // Applies the new locale to this app's resources.
        res.updateConfiguration(conf, dm);
        // refresh language
        MyPreference.setLanguage(getApplicationContext(), language);
        // Restarts the lobby so its layout reloads with strings in the new language.
        startActivity(new Intent(ScreenLobby.this, ScreenLobby.class));
        finish();
    }

    /**
     * Show first run dialog
     */
    private void showFirstRunDialog() {
        final Dialog dialog = new Dialog(ScreenLobby.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_first_run);
        dialog.setCancelable(false);
        // The first-run flag is cleared only on OK, so playNow keeps showing this dialog until
        // then.
        dialog.findViewById(R.id.btFirstRunOk).setOnClickListener(v -> {
            MyPreference.setPrefFirst(getApplicationContext(), false);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void playNow() {
        if (MyPreference.getPrefFirst(getApplicationContext())) {
            showFirstRunDialog();
        } else {
            trackEvent(getString(R.string.ga_category_lobby),getString(R.string.ga_action_play_now));

                // Maps the saved game id to a title and activity; an unknown id falls back to Sam.
                long gameId = MyPreference.getLastGame(getApplicationContext());
                if (gameId == Constant.ID_GAME_SAM) {
                    title = getString(R.string.game_sam);
                    classPlay = ActivitySam.class;
                } else if (gameId == Constant.ID_GAME_TLMN) {
                    title = getString(R.string.game_tlmn_short);
                    classPlay = ActivityTLMN.class;
                } else if (gameId == Constant.ID_GAME_MAU_BINH) {
                    title = getString(R.string.game_mau_binh);
                    classPlay = ActivityMauBinh.class;
                } else if (gameId == Constant.ID_GAME_BA_CAY) {
                    title = getString(R.string.game_ba_cay);
                    classPlay = ScreenBaCay.class;
                } else {
                    title = getString(R.string.game_sam);
                    classPlay = ActivitySam.class;
                }
                Intent intent = new Intent(ScreenLobby.this, classPlay);
                intent.putExtra(Constant.TYPE_GAME, title);
                // Started for result so onActivityResult runs when the game screen returns.
                startActivityForResult(intent, Constant.RESULT_GAME);
        }
    }

    /**
     * Refresh user info
     */
    private void refreshUserInfo() {
        // May be null; the labels then fall back to the name and money kept in preferences.
        account = UserTable.getOneUser(database, userId);
        if (account != null) {
            // The wheel multiplier is derived from the balance by checkRatio.
            money = Utils.checkRatio(account.getBalance());
            tvName.setText(account.getUsername());
            tvMoney.setText(Utils.formatMoneyNormal(account.getBalance()));
            avatar.setBackgroundResource(Utils.getResourceFromName(getApplicationContext(), account.getAvatar()));
        } else {
            tvName.setText(MyPreference.getUserName(getApplicationContext()));
            tvMoney.setText(Utils.formatMoneyNormal(MyPreference.getMyMoney(getApplicationContext())));
        }
    }


    private void rateApp() {
        if (Utils.isInternetAvailable(getApplicationContext())) {
            trackEvent(getString(R.string.ga_category_lobby), getString(R.string.ga_action_review));
            Utils.rateApp(ScreenLobby.this);
            // The review reward is paid once; the preference flag blocks later payouts.
            if (!MyPreference.getRateNow(getApplicationContext())) {
                MyPreference.setPrefRateNow(getApplicationContext(), true);
                Utils.showToast(getApplicationContext(),
                        String.format(getString(R.string.money_receiver), Constant.MONEY_REVIEW));
                // The label is not updated here; refreshUserInfo shows the new balance on the next
                // onResume.
                UserTable.updateMoney(database, Constant.MONEY_REVIEW, userId);
            }
        } else {
            Utils.showToast(getApplicationContext(),
                    getString(R.string.lost_connect));
        }
    }

    private void moreApp() {
        if (Utils.isInternetAvailable(getApplicationContext())) {
            trackEvent(getString(R.string.ga_category_lobby), getString(R.string.ga_action_more_app));

            Utils.moreApp(ScreenLobby.this);
        } else {
            Utils.showToast(getApplicationContext(),
                    getString(R.string.lost_connect));
        }
    }

    /**
     * show solitaire menu
     */
    private void showSolitaireMenu() {
        AlertDialog.Builder menuSolitaire = new AlertDialog.Builder(this);
        // set builder
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT <= 19) {
            menuSolitaire = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Panel);
        } else if(Build.VERSION.SDK_INT<14){ //Support low version devices.
            menuSolitaire = new AlertDialog.Builder(this);
        } else {
            menuSolitaire = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Panel);
        }
        //array list game
        final CharSequence[] arrMenuGame = {getResources().getString(R.string.menu_solitaire), getResources().getString(R.string.menu_spider), getResources().getString(R.string.menu_freecell), getResources().getString(R.string.menu_fortythieves)};

        menuSolitaire.setTitle(getResources().getString(R.string.menu_title));
        menuSolitaire.setItems(arrMenuGame, new SolitaireMenuClickListener(this));
        menuSolitaire.create();
        menuSolitaire.show();
    }

    @Override
    public void onStartTrackingTouch(AviaryWheel wheel) {
        // The stake is wheel value times money; 0 shows the training text. Example: value 3 with
        // money 1000 gives 3000, which is saved and later read by ScreenBaCay's onCreate.
        if (wheel.getValue() != 0) {
            textBet.setText(Utils.formatMoneyNormal(wheel.getValue() * money));
        } else {
            textBet.setText(getString(R.string.txt_training));
        }
        MyPreference.setAmount(getApplicationContext(), wheel.getValue() * money);
    }

    @Override
    public void OnValueChanged(AviaryWheel wheel, int index) {
        if (wheel.getValue() != 0) {
            textBet.setText(Utils.formatMoneyNormal(wheel.getValue() * money));
        } else {
            textBet.setText(getString(R.string.txt_training));
        }
        MyPreference.setAmount(getApplicationContext(), wheel.getValue() * money);
    }

    @Override
    public void onStopTrackingTouch(AviaryWheel wheel) {
        if (wheel.getValue() != 0) {
            textBet.setText(Utils.formatMoneyNormal(wheel.getValue() * money));
        } else {
            textBet.setText(getString(R.string.txt_training));
        }
        MyPreference.setAmount(getApplicationContext(), wheel.getValue() * money);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A new ad is requested after each close so the video button has one ready next time.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Utils.showToast(getApplicationContext(), String.format(getString(R.string.money_receiver), Constant.MONEY_VIDEO));

        // The reward is added to the stored balance; the label catches up on the next
        // refreshUserInfo.
        UserTable.updateMoney(database, Constant.MONEY_VIDEO, userId);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before the activity's own teardown.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}

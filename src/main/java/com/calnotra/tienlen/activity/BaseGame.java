/*
 * A base activity for the card games that sets up shared state and offers helpers. onCreate
 * applies the saved language to the base context's resources, opens the DatabaseDAO instance,
 * reads the saved user id and name, and starts loading a Google interstitial. Subclasses then call
 * helpers for leaving through that ad, topping up low balances, the rating prompt, the ad counter
 * and analytics. A Facebook interstitial loads only on request, shows itself from onAdLoaded as
 * soon as it arrives, and is released in onDestroy.
 */
package com.calnotra.tienlen.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyApplication;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.dialog.ManagerDialog;
import com.calnotra.tienlen.interfaces.DefinePlayer;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.object.User;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class BaseGame extends AppCompatActivity implements DefinePlayer, InterstitialAdListener{

    DatabaseDAO database;
    /**
     * The defaults stand only until onCreate reads the saved values.
     */
    long userId = 0;
    String userName = Constant.USER_DEFAULT;

   public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd facebookInterstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any subclass looks up strings or layouts, so everything after
        // super.onCreate uses the saved language.
        String languageCode = MyPreference.getLanguage(getApplicationContext());
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        database = DatabaseDAO.getInstance(getApplicationContext());
        userId = MyPreference.getUserID(getApplicationContext());
        userName = MyPreference.getUserName(getApplicationContext());

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id has to be set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.popup_id));
        requestNewInterstitial();
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        // Loading is asynchronous, which is why leaveThroughAd checks isLoaded rather than
        // assuming the ad is ready.
        mInterstitialAd.loadAd(adRequest);
    }

    public void loadInterstitialAdFacebook(){
        DebugTool.loge("LOAD FB");
        facebookInterstitial = new InterstitialAd(this, getString(R.string.facebook_ads_id));
        // The listener is attached before loadAd so that onAdLoaded and onError reach this
        // activity.
        facebookInterstitial.setAdListener(this);

        facebookInterstitial.loadAd();
    }

    void updateAdCounter(){
        // The stored count rises by one and wraps to 0 on reaching COUNT_ADS_NEW_GAME. With a
        // limit of 3, it goes 1, 2, then back to 0 instead of 3.
        int countAds = MyPreference.getCountAdsNewGame(getApplicationContext()) + 1;
        MyPreference.setCountAdsNewGame(getApplicationContext(), countAds);
        if(MyPreference.getCountAdsNewGame(getApplicationContext()) >= Constant.COUNT_ADS_NEW_GAME){
            MyPreference.setCountAdsNewGame(getApplicationContext(), 0);
        }
    }

    public void showReview() {
        boolean showRate = MyPreference.getRateNow(getApplicationContext());
        boolean notNow = MyPreference.getNotNow(getApplicationContext());
        // The prompt appears only while neither saved flag is set and the use count has reached
        // TIMES_USE_RATE. From TIMES_CHANGE_RATE on, the message includes the count.
        if (!showRate && !notNow) {
            long timesUse = MyPreference.getTimesUse(getApplicationContext());
            boolean isShow = timesUse >= Constant.TIMES_USE_RATE;
            if (isShow) {
                boolean isLater = timesUse >= Constant.TIMES_CHANGE_RATE;
                String msg = getString(R.string.title_rate_now);
                if(isLater){
                    msg = String.format(getString(R.string.title_rate_like), timesUse);
                }
                ManagerDialog.rateGame(this, msg);
            }
        }
    }


    // Tops up the balance of every other player who is running low on money
    void rewardUsers(User []users){
        for(User user : users){
            // The check uses ten times the saved amount, and the local player, whose id matches
            // userId, is never topped up.
            if(user.getBalance() < MyPreference.getAmount(getApplicationContext())*10L && user.getId() != userId) {
                // Adds 100 times the saved amount. With an amount of 1000, any balance under 10000
                // rises by 100000: the object takes the new balance, the database the increment.
                long increment = MyPreference.getAmount(getApplicationContext()) * 100L;
                user.setBalance(user.getBalance() + increment);
                UserTable.updateMoney(database, increment, user.getId());
            }
        }
    }

    /**
     * Leaves a game as Tien Len does: through the interstitial when one is loaded, whose closing
     * finishes the activity, otherwise at once.
     */
    void leaveThroughAd() {
        if (mInterstitialAd.isLoaded()) {
            // The listener has to be in place before show, so that closing the ad is what finishes
            // the activity.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    void sendScreenView(String screenName){
        // Both tracking helpers send through the application's shared default tracker.
        Tracker mTracker = ((MyApplication) this.getApplication()).getDefaultTracker();
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action) {
        Tracker mTracker = ((MyApplication) this.getApplication()).getDefaultTracker();
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        DebugTool.loge("eRRO: "+adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown the moment it loads, so calling loadInterstitialAdFacebook is in effect
        // a request to show one.
        facebookInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    protected void onDestroy() {
        // The field stays null unless loadInterstitialAdFacebook ran, so this check is needed
        // before destroy.
        if(facebookInterstitial != null){
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }
}

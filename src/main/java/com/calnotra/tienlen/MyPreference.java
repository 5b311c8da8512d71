/*
 * Persists user settings, counters, money and ad content as key-value pairs in one private
 * SharedPreferences file. Each getter looks up that file and reads one key, returning a fixed
 * fallback when the key is absent; several fallbacks come from Constant. Each setter writes its
 * key with apply(). A getter and its setter must use the same key string and the same value type,
 * otherwise the read falls back or throws ClassCastException. The class keeps no state of its own,
 * and every call needs a non-null Context.
 */
package com.calnotra.tienlen;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    /**
     * Every accessor goes through this method. Changing the file name or mode therefore moves all
     * values at once, and values saved under the old name are no longer seen. The framework
     * returns one shared instance per file name within a process, so the repeated lookups stay
     * consistent.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("tienlenmiennam", Context.MODE_PRIVATE);
    }

    // first install
    public static boolean getPrefFirst(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Defaults to true, so a fresh install reads as a first launch until setPrefFirst(false)
        // is stored.
        return prefs.getBoolean("PROPERTY_FIRST_INSTALL", true);
    }

    public static void setPrefFirst(Context context, boolean isFirst) {
        SharedPreferences prefs = getSharedPreferences(context);
        // apply() returns before the value reaches disk, but a getPrefFirst call made right
        // afterwards already sees the new value.
        prefs.edit().putBoolean("PROPERTY_FIRST_INSTALL", isFirst).apply();
    }

    // not now
    public static boolean getNotNow(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("PROPERTY_NOT_NOW", false);
    }

    /**
     * The parameter is a boxed Boolean that putBoolean unboxes, so passing null throws
     * NullPointerException before anything is written. The same holds for the other setters that
     * take Boolean.
     */
    public static void setPrefNotNow(Context context, Boolean isNow) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_NOT_NOW", isNow).apply();
    }

    // rate now
    public static boolean getRateNow(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Both the not-now flag and the rate-now flag read false until a setter stores true.
        return prefs.getBoolean("PROPERTY_RATE_NOW", false);
    }

    public static void setPrefRateNow(Context context, Boolean isNow) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_RATE_NOW", isNow).apply();
    }

    // times use
    public static long getTimesUse(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Starts at 0. The setter stores whatever count it is given, so increasing the count is a
        // read, add and write done by the caller.
        return prefs.getLong("PROPERTY_TIMES_USE", 0);
    }

    public static void setTimesUse(Context context, long times) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong("PROPERTY_TIMES_USE", times).apply();
    }

    // number of players
    public static int getNumberPlayers(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Falls back to Constant.PLAYER_2, which is 2 unless that non-final field has been
        // reassigned. The stored int is returned as is, with no check against PLAYER_2 through
        // PLAYER_4.
        return prefs.getInt("PROPERTY_NUMBER_PLAYERS", Constant.PLAYER_2);
    }

    public static void setNumberPlayers(Context context, int nPlayers) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putInt("PROPERTY_NUMBER_PLAYERS", nPlayers).apply();
    }

    // count play slot machine
    public static int getCountSlotMachine(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Starts at 0 on a fresh install; setCountSlotMachine stores any int it is given,
        // including negatives.
        return prefs.getInt("PROPERTY_COUNT_SLOT_MACHINE", 0);
    }

    public static void setCountSlotMachine(Context context, int count) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putInt("PROPERTY_COUNT_SLOT_MACHINE", count).apply();
    }

    // count ads new game
    public static int getCountAdsNewGame(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Starts at 0, like the other ad counters.
        return prefs.getInt("PROPERTY_ADS_COUNT_NEW_GAME", 0);
    }

    public static void setCountAdsNewGame(Context context, int count) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putInt("PROPERTY_ADS_COUNT_NEW_GAME", count).apply();
    }

    // amount money
    public static long getAmount(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Falls back to Constant.AMOUNT_MONEY_1, an int of 1000 widened to long.
        return prefs.getLong("PROPERTY_AMOUNT", Constant.AMOUNT_MONEY_1);
    }

    public static void setAmount(Context context, long count) {
        // Only zero is replaced: setAmount(0) stores 1000, while negative values pass through
        // unchanged.
        if (count == 0)
            count = Constant.AMOUNT_MONEY_1;
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong("PROPERTY_AMOUNT", count).apply();
    }

    // my money
    public static long getMyMoney(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Falls back to Constant.MONEY_DEFAULT, 100000, until setMyMoney stores a balance. The
        // stored long has no bounds, so a negative balance reads back as it was written.
        return prefs.getLong("PROPERTY_MY_MONEY", Constant.MONEY_DEFAULT);
    }

    public static void setMyMoney(Context context, long money) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong("PROPERTY_MY_MONEY", money).apply();
    }

    // user id
    public static long getUserID(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // -1 means no id has been stored yet, so a real id saved here must differ from -1 to be
        // told apart.
        return prefs.getLong("PROPERTY_USER_ID", -1);
    }

    public static void setUserID(Context context, long id) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong("PROPERTY_USER_ID", id).apply();
    }

    // user name
    public static String getUserName(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Returns Constant.USER_DEFAULT when no name has been stored.
        return prefs.getString("PROPERTY_USER_NAME", Constant.USER_DEFAULT);
    }

    public static void setUserName(Context context, String userName) {
        SharedPreferences prefs = getSharedPreferences(context);
        // putString with a null value removes the key, so setUserName(null) makes getUserName
        // return the default again. setLanguage and the other String setters behave the same way.
        prefs.edit().putString("PROPERTY_USER_NAME", userName).apply();
    }

    // language
    public static String getLanguage(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Returns Constant.LANGUAGE_DEFAULT when nothing has been stored.
        return prefs.getString("PROPERTY_LANGUAGE", Constant.LANGUAGE_DEFAULT);
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PROPERTY_LANGUAGE", language).apply();
    }

    // last game
    public static long getLastGame(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Returns Constant.ID_GAME_SAM, which is 1, until setLastGame has run.
        return prefs.getLong("PROPERTY_LAST_GAME", Constant.ID_GAME_SAM);
    }

    public static void setLastGame(Context context, long last) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong("PROPERTY_LAST_GAME", last).apply();
    }

    // count ads back game
    public static int getCountAdsBackGame(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Starts at 0, like the new-game ad counter.
        return prefs.getInt("PROPERTY_ADS_COUNT_BACK_GAME", 0);
    }

    public static void setCountAdsBackGame(Context context, int count) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putInt("PROPERTY_ADS_COUNT_BACK_GAME", count).apply();
    }

    // sound roulette
    public static boolean getSoundRoulette(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Roulette sound and roulette timer both read true on a fresh install, so each stays on
        // until it is stored as false.
        return prefs.getBoolean("PROPERTY_SOUND_ROULETTE", true);
    }

    public static void setSoundRoulette(Context context, Boolean isSound) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_SOUND_ROULETTE", isSound).apply();
    }

    // timer roulette
    public static boolean getTimerRoulette(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("PROPERTY_TIMER_ROULETTE", true);
    }

    public static void setTimerRoulette(Context context, Boolean isTimer) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_TIMER_ROULETTE", isTimer).apply();
    }

    // copy database
    public static boolean getCopyDB(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // The two database flags start opposite each other: the copy flag reads false and the
        // create flag reads true on a fresh install.
        return prefs.getBoolean("PROPERTY_COPY_DATABASE", false);
    }

    public static void setCopyDB(Context context, boolean copy) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_COPY_DATABASE", copy).apply();
    }

    // create database
    public static boolean getCreateDB(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("PROPERTY_CREATE_DATABASE", true);
    }

    public static void setCreateDB(Context context, boolean create) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_CREATE_DATABASE", create).apply();
    }

    // language
    public static boolean getFirstLanguage(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Reads true until setFirstLanguage stores false.
        return prefs.getBoolean("PROPERTY_FIRST_LANGUAGE", true);
    }

    public static void setFirstLanguage(Context context, Boolean isFirst) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PROPERTY_FIRST_LANGUAGE", isFirst).apply();
    }

    // avatar
    public static void setAvatar(Context context, String topPhoto) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_AVATAR", topPhoto).apply();
    }

    public static String getAvatar(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Because a null value removes the key, this returns either a stored non-null string or
        // the empty default, never null.
        return prefs.getString("PREFERENCES_AVATAR", "");
    }

    // is on
    public static void setIsOn(Context context, boolean isOn) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean("PREFERENCES_IS_ON", isOn).apply();
    }

    public static boolean getIsOn(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Reads false until setIsOn(true) is stored.
        return prefs.getBoolean("PREFERENCES_IS_ON", false);
    }

    // ads banner
    public static void setTitleBanner(Context context, String imagePath) {
        // The banner keeps three separate keys, for title, link and image, and each setter writes
        // only one of them. Between setter calls, a reader can see a mix of old and new banner
        // values.
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_TITLE_BANNER", imagePath).apply();
    }

    public static String getTitleBanner(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_TITLE_BANNER", "");
    }

    public static void setLinkBanner(Context context, String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_LINK_BANNER", url).apply();
    }

    public static String getLinkBanner(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_LINK_BANNER", "");
    }

    public static void setImageBanner(Context context, String imageLink) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_IMAGE_BANNER", imageLink).apply();
    }

    public static String getImageBanner(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_IMAGE_BANNER", "");
    }

    // ads popup
    public static void setTitlePopup(Context context, String imagePath) {
        // The popup group follows the same three-key layout as the banner, with its own keys, so
        // the two groups never overwrite each other.
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_TITLE_POPUP", imagePath).apply();
    }

    public static String getTitlePopup(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_TITLE_POPUP", "");
    }

    public static void setLinkPopup(Context context, String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_LINK_POPUP", url).apply();
    }

    public static String getLinkPopup(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_LINK_POPUP", "");
    }

    public static void setImagePopup(Context context, String imageLink) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString("PREFERENCES_IMAGE_POPUP", imageLink).apply();
    }

    public static String getImagePopup(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("PREFERENCES_IMAGE_POPUP", "");
    }
}

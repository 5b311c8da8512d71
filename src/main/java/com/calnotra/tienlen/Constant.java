/*
 * Holds app-wide constants: numeric ids for eleven card games, per-game experience points and card
 * counts, starting money and user name, timing values, reward amounts, ad and rate counters, and
 * three bet amounts. Every value is static and read directly by other classes. MyPreference
 * returns several of them as the defaults for keys that have never been stored.
 */
package com.calnotra.tienlen;

import android.os.Environment;

public class Constant {

    /**
     * MyPreference.getLanguage returns this until a language has been saved.
     */
    public static final String LANGUAGE_DEFAULT = "en";

    /**
     * Built once when the class loads, by joining the external storage root, the public Pictures
     * directory name and a fixed subfolder with slashes.
     */
    public static final String FOLDER_SAVE = Environment.getExternalStorageDirectory() +
            "/" + Environment.DIRECTORY_PICTURES + "/TLMN Offline";

    // id game
    public static final long ID_GAME_SAM = 1;
    /**
     * The game ids run from 1 to 11 with no repeats. ID_GAME_SAM is also the default that
     * MyPreference.getLastGame returns.
     */
    public static final long ID_GAME_TLMN = 2;
    public static final long ID_GAME_MAU_BINH = 3;
    public static final long ID_GAME_BA_CAY = 4;
    public static final long ID_GAME_PHOM = 5;
    public static final long ID_GAME_POKER = 6;
    public static final long ID_GAME_CHAN = 7;
    public static final long ID_GAME_XI_TO = 8;
    public static final long ID_GAME_XI_DZACH = 9;
    public static final long ID_GAME_LIENG = 10;
    public static final long ID_GAME_XOC_DIA = 11;

    // experience
    public static final long EXPERIENCE_SAM = 1;
    public static final long EXPERIENCE_TLMN = 1;
    public static final long EXPERIENCE_MAU_BINH = 2;
    public static final long EXPERIENCE_BA_CAY = 1;

    // game
    public static final String TYPE_GAME = "type game";
    public static final int GAME_PHOM = 3;

    // num ps
    public static String NUMBER_PLAYER = "number player";
    /**
     * These three and NUMBER_PLAYER are not final, so any code can reassign them. PLAYER_2 is also
     * the default player count that MyPreference.getNumberPlayers returns.
     */
    public static int PLAYER_2 = 2;
    public static int PLAYER_3 = 3;
    public static int PLAYER_4 = 4;

    public static final int NUMBER_CARDS_SAM = 10;
    public static final int NUMBER_CARDS_TLMN = 13;
    public static final int NUMBER_CARDS_BA_CAY = 3;

    // user default
    public static final long MONEY_DEFAULT = 100000;
    /**
     * MONEY_DEFAULT and USER_DEFAULT are the balance and name that MyPreference reports until
     * setMyMoney or setUserName has stored a value.
     */
    public static final String USER_DEFAULT = "Guest";

    public static final int MAX_SUIT = 13;

    // time delay
    public static final long DURATION_THINK = 1000; // 1s
    public static final long DURATION_NEW_GAME = 2000;
    public static final long DURATION_SHARE_CARD = 50;
    public static final long DURATION_SHARE_CARD_BC = 100;
    public static final long DURATION_SHOW_RESULT = 1000;
    public static final long DURATION_DROP_CARD = 150;
    public static final long DURATION_COMPARE = 1000;

    public static final long DURATION_NEW_GAME_POKER = 5000;
    public static final long DURATION_START_GAME = 2000;
    public static final long DURATION_THINK_POKER = 1000;
    public static final long DURATION_END_GAME = 8000;

    public static final int RESULT_GAME = 3689;
    public static final long MONEY_WHITE_WIN = 20;

    public static final long MONEY_REVIEW = 100000;
    public static final long MONEY_INVITE = 20000;
    public static final long MONEY_CONG = 15;
    public static final long MONEY_VIDEO = 50000;
    public static final long MONEY_SLOT = 333333;
    public static final long MONEY_UPDATE_USER_OTHER = 500000;

    public static final long DURATION_LOADING = 1000;
    public static final long DURATION_SORT = 1000;
    public static final long DURATION_UPDATE = 5000;

    public static final long TIMES_USE_RATE = 10;
    /**
     * Written as 10 + 5, so the value is 15, five more than TIMES_USE_RATE.
     */
    public static final long TIMES_CHANGE_RATE = 10 + 5;

    public static final int COUNT_ADS_NEW_GAME = 3;
    public static final int COUNT_DOWN_CARD = 5;

    public static final int COUNT_BET_MONEY = 5;
    public static final int COUNT_ADS_SLOT_MACHINE = 10;

    public static final int MARGIN_BOTTOM = 16;

    public static final int COUNT_ADS_BACK_GAME = 2;

    public static final int NUMBER_CARDS_POKER = 2;

    // key for amount money
    public static final int AMOUNT_MONEY_1 = 1000;
    /**
     * AMOUNT_MONEY_1 is also the fallback that MyPreference.getAmount returns and the value that
     * setAmount stores in place of zero.
     */
    public static final int AMOUNT_MONEY_2 = 2000;
    public static final int AMOUNT_MONEY_3 = 5000;
}

/*
 * Defines twenty-one named int codes for game events such as dealing, moving, dropping and
 * comparing cards, betting, updating the database and ending a game.
 */
package com.calnotra.tienlen;

public class HandlerConst {
    /**
     * The values are not in declaration order: they cover 1 and 3 through 22 with no repeats. A
     * new code must take an unused number, such as 2 or 23, so that it stays distinguishable from
     * the others.
     */
    public static final int SHOW_CONTROL = 1;
    public static final int CARD_DROP = 9;
    public static final int CARD_DROP_6H = 10;
    public static final int START_NEW_GAME = 5;
    public static final int TAKE_PICTURE = 6;
    public static final int CARD_EVENT = 7;
    public static final int CARD_MOVE = 8;
    public static final int TURN_LIGHT = 11;
    public static final int COMPARE = 14;
    public static final int WHITE_WIN = 4;
    public static final int COMPARE_CARD = 12;
    public static final int SHARE_CARD = 13;
    public static final int SHOW_CHI = 15;
    public static final int SHOW_CARD_3C = 16;
    public static final int END_GAME = 3;
    public static final int UPDATE_DATABASE = 17;

    public static final int BET_MONEY = 18;
    public static final int ANIM_SHOW_CARD = 19;
    public static final int CAL_CARD = 20;

    public static final int POKER_TURN = 21;
    public static final int POKER_SHOW_MY_CARD = 22;
}

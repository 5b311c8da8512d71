/*
 * Shared integer constants for card-table code: zero-based seat indices, poker betting positions,
 * player counts from two to nine, clock-face screen positions and betting action codes.
 */
package com.calnotra.tienlen.interfaces;

public interface DefinePlayer {

    int PLAYER_1 = 0;
    int PLAYER_2 = 1;
    int PLAYER_3 = 2;
    int PLAYER_4 = 3;
    int PLAYER_5 = 4;
    int PLAYER_6 = 5;
    int PLAYER_7 = 6;
    int PLAYER_8 = 7;
    int PLAYER_9 = 8;

    /**
     * Poker positions from small blind through dealer also run 0–8, the same range as PLAYER_1 to
     * PLAYER_9.
     */
    int SB = 0;
    int BB = 1;
    int UTG1 = 2;
    int UTG2 = 3;
    int MP1 = 4;
    int MP2 = 5;
    int MP3 = 6;
    int CO = 7;
    int DEALER = 8;

    int TWO_PLAYER = 2;
    int THREE_PLAYER = 3;
    int FOUR_PLAYER = 4;
    int FIVE_PLAYER = 5;
    int SIX_PLAYER = 6;
    int SEVEN_PLAYER = 7;
    int EIGHT_PLAYER = 8;
    int NINE_PLAYER = 9;

    /**
     * Values follow clock hours: 12, 9, 6 and 3.
     */
    int POS_12H = 12;
    int POS_9H = 9;
    int POS_6H = 6;
    int POS_3H = 3;

    int ACTION_FOLD = 0;
    int ACTION_CALL = 1;
    int ACTION_RAISE = 2;
    int ACTION_CHECK = 3;
    int ACTION_ALL_IN = 4;
}

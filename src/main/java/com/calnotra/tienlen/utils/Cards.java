/*
 * Static lookup tables map integer card indexes to drawable resources and text labels for three
 * layouts, plus named index constants and the hand-rank codes that CardsCompare uses. The 52-entry
 * tables use four blocks of 13 and differ in where the card…01 drawable sits in each block: it
 * comes last in cards and first in cards_mb. cards_bc instead uses four blocks of 9 in a different
 * block order. showCardMB and showAllCardPoker only turn indexes into log text.
 */
package com.calnotra.tienlen.utils;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.debug.DebugTool;

import java.util.Vector;

public class Cards {

	// 0 --> 12 : cac la bich
	// 13 --> 25: cac la tep
	// 26 --> 38 : cac la ro
	// 39 --> 51 : cac la co

	public static final Integer HEO_BICH = 12;
	/**
	 * Each constant steps 13 from the one before, giving 12, 25, 38 and 51, the last slot of each
	 * block.
	 */
	public static final Integer HEO_TEP = HEO_BICH + 13;
	public static final Integer HEO_RO = HEO_TEP + 13;
	public static final Integer HEO_CO = HEO_RO + 13;

	/**
	 * One slot before the constants above: 11, 24, 37 and 50.
	 */
	public static final Integer ACE_BICH = HEO_BICH - 1;
	public static final Integer ACE_TEP = ACE_BICH + 13;
	public static final Integer ACE_RO = ACE_TEP + 13;
	public static final Integer ACE_CO = ACE_RO + 13;

	/**
	 * The first slot of each block: 0, 13, 26 and 39.
	 */
	public static final Integer BA_BICH = 0;
	public static final Integer BA_TEP = BA_BICH + 13;
	public static final Integer BA_RO = BA_TEP + 13;
	public static final Integer BA_CO = BA_RO + 13;

	/**
	 * A separate code range, 0 to 5, that does not overlap the codes from HIGH_CARD upward.
	 */
	public static final int POKER_CARD = 0;
	public static final int POKER_HIGH_CARD = 1;
	public static final int POKER_STRAIGHT = 2;
	public static final int POKER_FLUSH = 3;
	public static final int POKER_STRAIGHT_FLUSH = 4;
	public static final int POKER_PAIRS = 5;
	// mau thau
	public static final int HIGH_CARD = 6;
	/**
	 * Codes from HIGH_CARD (6) to STRAIGHT_FLUSH (14) are compared numerically by compareChiVSChi,
	 * where a higher code wins, so their order must follow hand strength.
	 */
	public static final int PAIR = 7;
	public static final int TWO_PAIRS = 8;
	public static final int THREE_OF_KIND = 9;
	public static final int STRAIGHT = 10;
	public static final int FLUSH = 11;
	public static final int FULL_HOUSE = 12;
	public static final int FOUR_OF_KIND = 13;
	public static final int STRAIGHT_FLUSH = 14;

	public static final Integer[] cards = { R.drawable.card102, R.drawable.card103, R.drawable.card104,
			R.drawable.card105, R.drawable.card106, R.drawable.card107, R.drawable.card108, R.drawable.card109,
			R.drawable.card110, R.drawable.card111, R.drawable.card112, R.drawable.card113, R.drawable.card101,

			R.drawable.card202, R.drawable.card203, R.drawable.card204, R.drawable.card205, R.drawable.card206,
			R.drawable.card207, R.drawable.card208, R.drawable.card209, R.drawable.card210, R.drawable.card211,
			R.drawable.card212, R.drawable.card213, R.drawable.card201,

			R.drawable.card302, R.drawable.card303, R.drawable.card304, R.drawable.card305, R.drawable.card306,
			R.drawable.card307, R.drawable.card308, R.drawable.card309, R.drawable.card310, R.drawable.card311,
			R.drawable.card312, R.drawable.card313, R.drawable.card301,

			R.drawable.card402, R.drawable.card403, R.drawable.card404, R.drawable.card405, R.drawable.card406,
			R.drawable.card407, R.drawable.card408, R.drawable.card409, R.drawable.card410, R.drawable.card411,
			R.drawable.card412, R.drawable.card413, R.drawable.card401, };

	/**
	 * These have the same values as the BA_ constants, 0, 13, 26 and 39, and name the first slot
	 * of each block.
	 */
	public static final Integer HAI_BICH = 0;
	public static final Integer HAI_TEP = HAI_BICH + 13;
	public static final Integer HAI_RO = HAI_TEP + 13;
	public static final Integer HAI_CO = HAI_RO + 13;

	/**
	 * Value 12, the last slot of the first block in cards_mb; the others step by 13 to 25, 38 and
	 * 51, the same values as the HEO_ constants.
	 */
	public static final Integer ACE_BICH_MB = 12;

	public static final Integer ACE_TEP_MB = ACE_BICH_MB + 13;
	public static final Integer ACE_RO_MB = ACE_TEP_MB + 13;
	public static final Integer ACE_CO_MB = ACE_RO_MB + 13;

	/**
	 * Holds the same 52 drawables as cards, but in each block the card…01 entry moves from the
	 * last slot to the first. For example, index 12 holds card113 here but card101 in cards.
	 */
	public static final Integer[] cards_mb = { R.drawable.card101, R.drawable.card102, R.drawable.card103,
			R.drawable.card104, R.drawable.card105, R.drawable.card106, R.drawable.card107, R.drawable.card108,
			R.drawable.card109, R.drawable.card110, R.drawable.card111, R.drawable.card112, R.drawable.card113,

			R.drawable.card201, R.drawable.card202, R.drawable.card203, R.drawable.card204, R.drawable.card205,
			R.drawable.card206, R.drawable.card207, R.drawable.card208, R.drawable.card209, R.drawable.card210,
			R.drawable.card211, R.drawable.card212, R.drawable.card213,

			R.drawable.card301, R.drawable.card302, R.drawable.card303, R.drawable.card304, R.drawable.card305,
			R.drawable.card306, R.drawable.card307, R.drawable.card308, R.drawable.card309, R.drawable.card310,
			R.drawable.card311, R.drawable.card312, R.drawable.card313,

			R.drawable.card401, R.drawable.card402, R.drawable.card403, R.drawable.card404, R.drawable.card405,
			R.drawable.card406, R.drawable.card407, R.drawable.card408, R.drawable.card409, R.drawable.card410,
			R.drawable.card411, R.drawable.card412, R.drawable.card413 };

	/**
	 * Follows the 13-per-block index layout, from "2" to "Ace" in each block; only showCardMB
	 * reads it.
	 */
	private static final String[] cardLabels = { "2B", "3B", "4B", "5B", "6B", "7B", "8B", "9B", "10B", "JB", "QB",
			"KB", "AceB",

			"2T", "3T", "4T", "5T", "6T", "7T", "8T", "9T", "10T", "JT", "QT", "KT", "AceT",

			"2R", "3R", "4R", "5R", "6R", "7R", "8R", "9R", "10R", "JR", "QR", "KR", "AceR",

			"2C", "3C", "4C", "5C", "6C", "7C", "8C", "9C", "10C", "JC", "QC", "KC", "AceC", };

	/**
	 * Steps by 9 to match cards_bc, giving 0, 9, 18 and 27; note that ACE_CO_BC is 18 and
	 * ACE_RO_BC is 27.
	 */
	public static final Integer ACE_BICH_BC = 0;
	public static final Integer ACE_TEP_BC = ACE_BICH_BC + 9;
	public static final Integer ACE_CO_BC = ACE_TEP_BC + 9;
	public static final Integer ACE_RO_BC = ACE_CO_BC + 9;

	/**
	 * Holds 36 entries in four blocks of 9. Each block starts with card…13 followed by card…01
	 * through card…08, and the blocks run 1xx, 2xx, 4xx, 3xx. This nine-per-block layout matches
	 * the index % 9 that CardsCal applies.
	 */
	public static final Integer[] cards_bc = { R.drawable.card113, R.drawable.card101, R.drawable.card102,
			R.drawable.card103, R.drawable.card104, R.drawable.card105, R.drawable.card106, R.drawable.card107,
			R.drawable.card108,

			R.drawable.card213, R.drawable.card201, R.drawable.card202, R.drawable.card203, R.drawable.card204,
			R.drawable.card205, R.drawable.card206, R.drawable.card207, R.drawable.card208,

			R.drawable.card413, R.drawable.card401, R.drawable.card402, R.drawable.card403, R.drawable.card404,
			R.drawable.card405, R.drawable.card406, R.drawable.card407, R.drawable.card408,

			R.drawable.card313, R.drawable.card301, R.drawable.card302, R.drawable.card303, R.drawable.card304,
			R.drawable.card305, R.drawable.card306, R.drawable.card307, R.drawable.card308 };

	/**
	 * Uses the same 52-slot layout as cardLabels, but with suit symbols; showAllCardPoker reads
	 * it.
	 */
	public static String[] cards_poker = { "2♠", "3♠", "4♠", "5♠", "6♠", "7♠", "8♠", "9♠", "10♠", "J♠", "Q♠", "K♠",
			"Ace♠",

			"2♣", "3♣", "4♣", "5♣", "6♣", "7♣", "8♣", "9♣", "10♣", "J♣", "Q♣", "K♣", "Ace♣",

			"2♦", "3♦", "4♦", "5♦", "6♦", "7♦", "8♦", "9♦", "10♦", "J♦", "Q♦", "K♦", "Ace♦",

			"2♥", "3♥", "4♥", "5♥", "6♥", "7♥", "8♥", "9♥", "10♥", "J♥", "Q♥", "K♥", "Ace♥" };

	/**
	 * Prefixes each label with "--", concatenates them and logs the result once; an empty vector
	 * logs an empty string. An index outside 0 to 51 throws ArrayIndexOutOfBoundsException, and a
	 * null element throws NullPointerException when it is unboxed.
	 */
	public static void showCardMB(Vector<Integer> allCards) {

		String str = "";
		for (Integer l : allCards) {
			str += ("--" + cardLabels[l]);

		}
		DebugTool.loge(str);

	}

	/**
	 * Formats a single card the same way as the vector overload, for example 0 gives "--2B".
	 */
	public static void showCardMB(Integer card) {

		String str = "";
		str += ("--" + cardLabels[card]);
		DebugTool.loge(str);

	}

	/**
	 * Logs the text and also returns it; for example, indexes [0, 13] give "--2♠--2♣".
	 */
	public static String showAllCardPoker(Vector<Integer> allCards) {

		String str = "";
		for (Integer l : allCards) {
			str += ("--" + cards_poker[l]);

		}
		DebugTool.loge(str);

		return str;

	}

}

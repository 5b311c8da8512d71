/*
 * Plain JUnit tests of the card rule helpers, called through their static entry points with no
 * Android runtime. They cover move checks for Tien Len and Sam, instant wins for Tien Len, Sam and
 * Mau Binh, Mau Binh arranging and comparing, and Ba Cay scoring. Some checks read a CardsUtils
 * flag (isChatFourKind, isChatThreePair, isChatFourPair, isTuQuyChatHeo) right after a call, so
 * each such assertion depends on the call just made setting or clearing it.
 */
package com.calnotra.tienlen.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnotra.tienlen.object.User;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Card rules through their entry points. Tien len and Sam cards are suit * 13 + rank (rank 0 = 3
 * ... 11 = A, 12 = 2; suits spades, clubs, diamonds, hearts); Mau Binh the same with rank 0 = 2 ...
 * 12 = A; Ba Cay block * 9 + rank (rank 0 = A ... 8 = 9).
 */
public class CardRulesTest {

    static Vector<Integer> v(int... cards) {
        Vector<Integer> vector = new Vector<>();
        for (int c : cards) vector.add(c);
        return vector;
    }

    /**
     * Each hand goes unchanged to its own new User, seat i getting hands[i].
     */
    @SafeVarargs
    static User[] seats(Vector<Integer>... hands) {
        User[] users = new User[hands.length];
        for (int i = 0; i < hands.length; i++) {
            users[i] = new User();
            users[i].setCards(hands[i]);
        }
        return users;
    }

    /**
     * play is checked against prev; an empty prev stands for a free lead.
     */
    static boolean tlmn(Vector<Integer> play, Vector<Integer> prev) {
        return CardsUtils.checkCardTLMN(play, prev);
    }

    static boolean sam(Vector<Integer> play, Vector<Integer> prev) {
        return CardsUtils.checkCardSam(play, prev);
    }

    @Test
    public void tienLenPlays() {
        Vector<Integer> lead = v();
        assertTrue(tlmn(v(5), lead));
        assertTrue(tlmn(v(39), v(0)));                       // same rank: the higher suit wins
        assertFalse(tlmn(v(0), v(39)));
        assertTrue(tlmn(v(0, 13), lead));
        // 0 and 1 are the 3 and 4 of spades, not a pair.
        assertFalse(tlmn(v(0, 1), lead));
        assertTrue(tlmn(v(13, 39), v(0, 26)));               // pairs of 3s, higher top card
        assertTrue(tlmn(v(3, 16, 29), v(2, 15, 28)));
        assertTrue(tlmn(v(0, 1, 2), lead));
        assertFalse(tlmn(v(10, 11, 12), lead));              // K A 2: no 2 in a straight
        // 4-5-6 of clubs beats 3-4-5 of spades, the same length one rank higher.
        assertTrue(tlmn(v(14, 15, 16), v(0, 1, 2)));
        assertFalse(tlmn(v(3, 4, 5), v(2, 15, 28)));         // a straight does not answer a triple
        // Both are runs of 4 to 8; the clubs' top card is below the diamonds', so it does not
        // answer.
        assertFalse(tlmn(v(14, 15, 16, 17, 18), v(27, 28, 29, 30, 31)));
        assertTrue(tlmn(v(0, 13, 1, 14, 2, 15), lead));
        assertTrue(tlmn(v(0, 13, 26, 39), lead));
        // Four 8s (rank 5) beat four 7s (rank 4).
        assertTrue(tlmn(v(5, 18, 31, 44), v(4, 17, 30, 43)));
        assertTrue(tlmn(v(4, 17, 30, 43), v(51)) && CardsUtils.isChatFourKind);
        assertTrue(tlmn(v(0, 13, 1, 14, 2, 15), v(51)) && CardsUtils.isChatThreePair);
        assertFalse(tlmn(v(0, 13, 1, 14, 2, 15), v(12, 25)));  // three pairs do not cut two Heo
        assertTrue(tlmn(v(0, 13, 1, 14, 2, 15, 3, 16), v(12, 25)) && CardsUtils.isChatFourPair);
        // Four consecutive pairs also cut a four of a kind.
        assertTrue(tlmn(v(0, 13, 1, 14, 2, 15, 3, 16), v(4, 17, 30, 43)) && CardsUtils.isChatFourPair);
    }

    @Test
    public void tienLenCutsAreReportedOnlyWhenMade() {
        assertFalse(tlmn(v(4, 17, 30, 43), v(0, 1, 2, 3, 4, 5)));  // four 7s do not cut a plain run
        assertTrue(tlmn(v(4, 17, 30, 43), v(0, 13, 1, 14, 2, 15)) && CardsUtils.isChatFourKind);
        assertTrue(tlmn(v(5), v()));                                 // the next free lead is no cut
        // The flag set two calls earlier is cleared again by a call that makes no cut.
        assertFalse(CardsUtils.isChatFourKind);
    }

    @Test
    public void arrangedDealsGiveTenCardHandsForTenCardGames() {
        for (int mode : new int[] {2, 3}) {
            // chiaBai is called with 2, each mode and 10; every returned hand must hold 10 cards.
            for (Vector<Integer> hand : CardsWin.chiaBai(2, mode, 10)) assertEquals(10, hand.size());
        }
    }

    @Test
    public void samPlays() {
        Vector<Integer> lead = v();
        assertTrue(sam(v(13, 14, 12), lead));                // 3 4 2: the 2 stands low
        assertFalse(tlmn(v(13, 14, 12), lead));
        assertFalse(sam(v(39), v(0)));                       // Sam compares rank only
        assertTrue(sam(v(0, 1, 2), v(13, 14, 12)));          // any straight beats one with a low 2
        assertFalse(sam(v(13, 14, 12), v(0, 1, 2)));
        assertTrue(sam(v(14, 15, 16, 17, 18), v(0, 1, 2, 3, 4)));
        // A six-card straight does not answer a five-card one, even though it is higher.
        assertFalse(sam(v(14, 15, 16, 17, 18, 19), v(0, 1, 2, 3, 4)));
        assertTrue(sam(v(4, 17, 30, 43), v(51)) && CardsUtils.isTuQuyChatHeo);
        assertTrue(sam(v(0, 13, 26, 39, 1, 14, 27, 40), v(12, 25)) && CardsUtils.isTuQuyChatHeo);
        // Four-card straights: 4 to 7 of clubs beat 3 to 6 of spades.
        assertTrue(sam(v(14, 15, 16, 17), v(0, 1, 2, 3)));
    }

    @Test
    public void samAnswerMustHaveTheLeadShape() {
        assertFalse(sam(v(17, 19, 21, 23), v(0, 1, 2, 3)));  // 7 9 J K is no straight
        assertFalse(sam(v(3, 4, 5), v(2, 15, 28)));          // a straight does not answer a triple
    }

    @Test
    public void instantWins() {
        Vector<Integer> plain = v(0, 13, 27, 41, 3, 17, 32, 46, 8, 22, 36, 49, 12);
        // Only the plain hand is dealt, so no seat wins and the result is -1.
        assertEquals(-1, CardsWin.checkWinTLMN(seats(plain)));
        for (Vector<Integer> win : Arrays.asList(v(0, 14, 28, 42, 4, 18, 32, 46, 8, 22, 36, 50, 12),
                v(12, 25, 38, 51, 0, 14, 28, 3, 17, 31, 6, 20, 34), v(0, 13, 1, 14, 2, 15, 29, 42, 30, 43, 8, 22, 36),
                v(0, 13, 2, 15, 4, 17, 32, 45, 34, 47, 36, 49, 11), v(0, 1, 2, 3, 5, 6, 8, 9, 11, 14, 16, 20, 30))) {
            // The winning hand sits at seat 1, and the returned value is that seat's index.
            assertEquals(1, CardsWin.checkWinTLMN(seats(plain, win)));
        }
        Vector<Integer> plainSam = v(0, 13, 27, 41, 5, 19, 33, 47, 10, 49);
        assertEquals(-1, CardsWin.checkWinSam(seats(plainSam)));
        for (Vector<Integer> win : Arrays.asList(v(12, 13, 27, 41, 3, 17, 31, 45, 7, 21),
                v(0, 13, 2, 15, 30, 43, 32, 45, 7, 20), v(0, 13, 26, 3, 16, 29, 6, 19, 32, 48),
                v(26, 27, 29, 30, 32, 33, 35, 36, 39, 41), v(12, 25, 38, 51, 0, 14, 30, 5, 20, 35))) {
            assertEquals(1, CardsWin.checkWinSam(seats(plainSam, win)));
        }
        // The Mau Binh check returns a pair: the winning seat and a value, or -1 and -1 when
        // nothing wins. Thirteen spades at seat 1 give 1 and 78.
        assertArrayEquals(new int[] {-1, -1}, CardsWin.checkWinMB(seats(plain)));
        assertArrayEquals(new int[] {1, 78}, CardsWin.checkWinMB(seats(plain, v(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))));
        // All thirteen ranks in mixed suits give 39. Five pairs plus a three of a kind give 18,
        // and six pairs give 9.
        assertArrayEquals(new int[] {0, 39}, CardsWin.checkWinMB(seats(v(0, 14, 28, 42, 4, 18, 32, 46, 8, 22, 36, 50, 12))));
        assertArrayEquals(new int[] {0, 18}, CardsWin.checkWinMB(seats(v(0, 13, 2, 15, 4, 17, 32, 45, 34, 47, 10, 23, 36))));
        assertArrayEquals(new int[] {0, 9}, CardsWin.checkWinMB(seats(v(0, 13, 2, 15, 4, 17, 32, 45, 34, 47, 36, 49, 11))));
        // Three flushes (five spades, five hearts, three clubs) also give 9.
        assertArrayEquals(new int[] {0, 9}, CardsWin.checkWinMB(seats(v(0, 2, 4, 6, 8, 39, 41, 43, 45, 47, 23, 24, 25))));
    }

    @Test
    public void mauBinhArrangeAndCompare() {
        // Four As, a spade flush Q 9 7 4 3 and K, 5, 8, J of other suits.
        Vector<Integer> arranged = CardsSort.sortCardMB(v(12, 25, 38, 51, 10, 7, 5, 2, 1, 50, 29, 19, 22));
        // The arranged hand is read as front cards 0-2, middle 3-7 and back 8-12.
        Vector<Integer> front = new Vector<>(arranged.subList(0, 3));
        Vector<Integer> middle = new Vector<>(arranged.subList(3, 8));
        Vector<Integer> back = new Vector<>(arranged.subList(8, 13));
        assertEquals(Cards.FOUR_OF_KIND, CardsCompare.getLevelChi(back));
        assertEquals(Cards.FLUSH, CardsCompare.getLevelChi(middle));
        assertEquals(Cards.HIGH_CARD, CardsCompare.getLevelChi(front));
        assertEquals(CardsCompare.CARD_WIN, CardsCompare.compareChiVSChi(back, middle));
        assertEquals(CardsCompare.CARD_WIN, CardsCompare.compareChiVSChi(middle, front));

        assertEquals(Cards.STRAIGHT_FLUSH, CardsCompare.getLevelChi(v(0, 1, 2, 3, 4)));
        assertEquals(Cards.FULL_HOUSE, CardsCompare.getLevelChi(v(0, 13, 26, 1, 14)));
        assertEquals(Cards.STRAIGHT, CardsCompare.getLevelChi(v(0, 14, 2, 3, 4)));
        assertEquals(Cards.TWO_PAIRS, CardsCompare.getLevelChi(v(0, 13, 1, 14, 5)));
        assertEquals(Cards.HIGH_CARD, CardsCompare.getLevelChi(v(0, 1, 2)));   // a front hand has no straight or flush
        assertEquals(Cards.THREE_OF_KIND, CardsCompare.getLevelChi(v(0, 13, 26)));
        // Under Mau Binh ranks, pairs of 3s and 5s beat pairs of 2s and 4s even against an A
        // kicker.
        assertEquals(CardsCompare.CARD_WIN, CardsCompare.compareChiVSChi(v(1, 14, 3, 16, 5), v(0, 13, 2, 15, 12)));
        // A mixed straight 3 to 7 loses to the straight flush of the same ranks.
        assertEquals(CardsCompare.CARD_LOSE, CardsCompare.compareChiVSChi(v(14, 15, 16, 17, 31), v(1, 2, 3, 4, 5)));
    }

    @Test
    public void middleAgainstFrontComparesFromTheTop() {
        // High cards: K beats Q. Pairs of 5s: the A kicker beats the K.
        assertEquals(CardsCompare.CARD_WIN, CardsCompare.compareChiVSChi(v(0, 16, 31, 46, 11), v(14, 28, 49)));
        assertEquals(CardsCompare.CARD_WIN, CardsCompare.compareChiVSChi(v(3, 16, 0, 1, 12), v(29, 42, 11)));
    }

    @Test
    public void baCay() {
        assertEquals(10, CardsCal.calScoreBaCay(v(2, 11, 21)));              // 3 + 3 + 4
        assertTrue(CardsCompare.compareBaCay(v(8, 0, 1), v(7, 9, 10)));       // 2 beats 1
        assertTrue(CardsCompare.compareBaCay(v(35, 10, 18), v(8, 1, 0)));     // both 2: the 9 of the higher suit
        // The comparison is one-way: the same hands swapped give false.
        assertFalse(CardsCompare.compareBaCay(v(8, 1, 0), v(35, 10, 18)));
    }
}

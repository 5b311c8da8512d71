package com.calnotra.tienlen.utils;

import static com.calnotra.tienlen.utils.CardRulesTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.android.RobotTLMN;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Robot turns; cards as in CardRulesTest, hands in deal order. */
public class RobotTest {

    /**
     * masterCardPlay takes the lead as an array, so this turns a list built by v into one.
     */
    static Integer[] a(int... cards) {
        return v(cards).toArray(new Integer[0]);
    }

    /**
     * Rank is card % 13, with 0 the 3 and 12 the Heo; 39 to 51 are the hearts.
     */
    @Test
    public void tienLenRobotPlaysItsLowestSingles() {
        // Singles K 9 4 6 7 10 Q, a pair of 3s and the four Heo.
        RobotTLMN robot = new RobotTLMN();
        robot.init(v(10, 26, 19, 1, 42, 30, 20, 9, 12, 25, 38, 51, 0));
        // It leads the 4 (1), its lowest single, rather than splitting the pair of 3s (0, 26).
        assertEquals(v(1), robot.getCardPlay(3));
        Vector<Integer> play = robot.masterCardPlay(a(5), 3);          // 8: the 9 answers
        assertEquals(v(19), play);
        // checkCardTLMN takes the answer first and the lead second.
        assertTrue(CardsUtils.checkCardTLMN(play, v(5)));
        assertTrue(robot.masterCardPlay(a(50), 3).isEmpty());          // A: keeps its Heo
    }

    @Test
    public void tienLenRobotKeepsTheCardLeftFromItsStraight() {
        // An 11-card straight 3..K of hearts answers a 10-card one and keeps the card left, once;
        // a 5-card straight answers a 3-card one.
        RobotTLMN robot = new RobotTLMN();
        robot.init(v(39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 12, 25));   // and two Heo
        Vector<Integer> lead = v(13, 14, 15, 16, 17, 18, 19, 20, 21, 22);    // 3..Q
        assertTrue(CardsUtils.checkCardTLMN(robot.masterCardPlay(lead.toArray(new Integer[0]), 3), lead));
        // It played 3..Q of hearts (39 to 48) to match the lead's ten cards, so the K stays with
        // the Heo.
        assertEquals(v(49, 12, 25), robot.getCardCurrent());
        robot = new RobotTLMN();
        robot.init(v(39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 2, 8));     // 5 and J of spades too
        robot.masterCardPlay(a(14, 15, 16, 17, 18, 19, 20, 21, 22, 23), 3);  // 4..K: the 3 is left
        // The 5 and J of spades (2, 8) went into the 4..K, so the 5 and J of hearts stay with the
        // 3.
        assertEquals(v(39, 41, 47), robot.getCardCurrent());
        assertEquals(v(39), robot.getCardPlay(3));
        robot = new RobotTLMN();
        robot.init(v(41, 42, 43, 44, 45, 8, 23));                            // 5..9 of hearts, J, K
        assertEquals(v(41, 42, 43), robot.masterCardPlay(a(0, 1, 2), 3));     // 3..5: the 5..7 answers
        // The lowest run that beats the lead is played, so the 8 and 9 of hearts stay.
        assertTrue(robot.getCardCurrent().containsAll(v(44, 45)));
    }

    @Test
    public void tienLenRobotCutsThreePairsWithOneFourOfAKind() {
        // Four 5s, four 9s and five singles against pairs of 6, 7 and 8.
        RobotTLMN robot = new RobotTLMN();
        robot.init(v(2, 15, 28, 41, 6, 19, 32, 45, 0, 9, 24, 37, 51));
        Vector<Integer> lead = v(3, 16, 4, 17, 5, 18);
        Vector<Integer> play = robot.masterCardPlay(lead.toArray(new Integer[0]), 3);
        // Four cards: one four of a kind answers all six.
        assertEquals(4, play.size());
        assertTrue(CardsUtils.checkCardTLMN(play, lead));
        // This is counted in cards, so the other four of a kind is still whole.
        assertEquals(4, robot.listFourKind.size());
    }

    @Test
    public void samRobotTurn() {
        // Singles A 10 8 4, a pair of Qs, three 6s and a Heo.
        RobotSam robot = new RobotSam();
        robot.init(v(11, 20, 9, 35, 44, 3, 16, 29, 40, 12));
        // The 4 (40), the lowest single, heads listCards after init.
        assertEquals(40, (int) robot.listCards.getFirst());
        assertTrue(robot.masterCardPlay(a(10, 36), 3).isEmpty());      // nothing beats two Ks
        Vector<Integer> play = robot.masterCardPlay(a(2, 15), 3);
        // The pair of Qs answers the 5s, and the three 6s are not split.
        assertEquals(v(9, 35), play);
        assertTrue(CardsUtils.checkCardSam(play, v(2, 15)));
    }

    @Test
    public void samRobotTakesTableCardsBackOnceAndInOrder() {
        RobotSam robot = new RobotSam();
        robot.init(v(11, 20, 9, 35, 44, 3, 16, 29, 40, 12));
        robot.processCard(v(1));                                       // pairs the 4
        assertEquals(1, robot.listPairs.get(0) % 13);
        robot.processCard(v(14));                                      // three 4s
        // The three 4s come before the three 6s, lower rank first.
        assertEquals(1, robot.listThreeKind.get(0) % 13);
        robot.processCard(v(13));                                      // a single 3
        // Ten dealt plus three taken back.
        assertEquals(13, robot.countRemainingCards());
        assertEquals(v(13), robot.getCardPlay(2, false));
        robot = new RobotSam();
        robot.init(v(11, 20, 9, 35, 44, 3, 16, 29, 40, 12));
        robot.processCard(v(1));
        robot.processCard(v(14, 27));                                  // two 4s on a pair of 4s
        // This is counted in cards, and 27, the fourth 4, is not in a set of three.
        assertEquals(6, robot.listThreeKind.size());                   // three 6s and three 4s
        assertTrue(robot.listCards.contains(27));
    }

    @Test
    public void samRobotAnswersASixCardStraightByRank() {
        Vector<Integer> lead = v(0, 1, 2, 3, 4, 5);
        // These are runs of seven and eight hearts, 3..9 and 3..10; either must yield a six-card
        // straight that beats 3..8.
        for (Vector<Integer> hand : Arrays.asList(v(39, 40, 41, 42, 43, 44, 45, 8, 23, 38),
                v(39, 40, 41, 42, 43, 44, 45, 46, 23, 38))) {
            RobotSam robot = new RobotSam();
            robot.init(hand);
            assertTrue(CardsUtils.checkCardSam(robot.masterCardPlay(lead.toArray(new Integer[0]), 3), lead));
        }
    }
}

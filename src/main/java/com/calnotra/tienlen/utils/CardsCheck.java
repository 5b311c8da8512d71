package com.calnotra.tienlen.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Card rules of the games. Tien len and Sam cards read rank = card % 13 (0 = 3 ... 11 = A, 12 = 2,
 * the Heo) and suit = card / 13; Mau Binh and poker cards read the same way with rank 0 = 2 ... 12
 * = A; Ba Cay cards read rank = card % 9 (0 = A ... 8 = 9) and suit = card / 9. Getters return new
 * vectors and leave their argument unchanged.
 */
public class CardsCheck {

    // ---- Tien len and Sam ----

    public static boolean checkHeo(int card) {
        // Rank 12, which is cards 12, 25, 38 and 51.
        return card % 13 == 12;
    }

    /** True when a beats b: the higher rank wins, and on equal ranks the higher suit. */
    public static boolean checkCardMaxTLMN(int a, int b) {
        // Card = suit * 13 + rank, so on equal ranks the larger number has the higher suit: 25
        // beats 12.
        return a % 13 > b % 13 || (a % 13 == b % 13 && a > b);
    }

    /** True when a beats b; Sam compares the rank only. */
    public static boolean checkCardMaxSam(int a, int b) {
        // Equal ranks give false both ways, so neither card beats the other.
        return a % 13 > b % 13;
    }

    public static boolean checkPair(Vector<Integer> cards) {
        // Both conditions together mean exactly two cards of one rank.
        return cards.size() == 2 && getPair(cards).size() == 2;
    }

    public static boolean checkThreeKind(Vector<Integer> cards) {
        return cards.size() == 3 && getThreeKind(cards).size() == 3;
    }

    /** True when cards hold a four of a kind anywhere, so a whole hand may be passed. */
    public static boolean checkFourKind(Vector<Integer> cards) {
        return !getFourKind(cards).isEmpty();
    }

    /** Three or more cards of consecutive ranks from 3 to A, one per rank. */
    public static boolean checkStraightTLMN(Vector<Integer> cards) {
        // Equal sizes mean every card is in the run, and a duplicate rank makes the run shorter.
        // Ranks run 0 to 11 only, so a 2 never joins.
        return cards.size() >= 3 && getStraightTLMN(cards).size() == cards.size();
    }

    /** As checkStraightTLMN, but a 2 may stand below the 3; a whole 10-card hand may be passed. */
    public static boolean checkStraightSam(Vector<Integer> cards) {
        return cards.size() >= 3 && getStraightSam(cards).size() == cards.size();
    }

    /** A Sam straight holding a Heo, which then stands low. */
    public static boolean checkHeoInStraight(Vector<Integer> cards) {
        return checkStraightSam(cards) && !getHeo(cards).isEmpty();
    }

    /** True when cards hold three or more consecutive pairs; a play or a whole hand is passed. */
    public static boolean checkPairStraight(Vector<Integer> cards) {
        return !getPairStraight(cards).isEmpty();
    }

    /**
     * True when mine and prev have the same size and the same shape (a pair, a straight or
     * consecutive pairs) and mine's highest card beats prev's.
     */
    public static boolean checkStraightMax(Vector<Integer> mine, Vector<Integer> prev) {
        // Shape 0 (no pair, straight or pair run) never compares, even against another shape-0
        // play.
        return mine.size() == prev.size() && shape(mine) > 0 && shape(mine) == shape(prev)
                && checkCardMaxTLMN(CardsSort.sortCardSuit(mine).lastElement(), CardsSort.sortCardSuit(prev).lastElement());
    }

    private static int shape(Vector<Integer> cards) {
        // Pairs need 2 cards, straights 3 or more with distinct ranks, and pair runs 6 or more
        // with doubled ranks, so no play gets two shapes.
        return checkPair(cards) ? 1 : checkStraightTLMN(cards) ? 2 : getPairStraight(cards).size() == cards.size() ? 3 : 0;
    }

    /** True when the hand still holds the given Heo. */
    public static boolean checkThoiHeo(Vector<Integer> hand, int heo) {
        // Checks the exact card, not its rank.
        return hand.contains(heo);
    }

    /** True when cards hold a card of the same rank as card. */
    public static boolean containCard(Vector<Integer> cards, int card) {
        for (Integer c : cards) {
            if (c % 13 == card % 13) return true;
        }
        return false;
    }

    public static Vector<Integer> getHeo(Vector<Integer> cards) {
        return byRank(cards).get(12);
    }

    /** The lowest four of a kind, or an empty vector. */
    public static Vector<Integer> getFourKind(Vector<Integer> cards) {
        Vector<Integer> four = sameRank(cards, 4);
        // sameRank joins every quad from the lowest rank up. Cutting to 4 keeps the lowest, and
        // keeps an empty result empty.
        four.setSize(Math.min(4, four.size()));
        return four;
    }

    /**
     * Positions in cards of the four of a kind that starts at position start, or null. With at
     * most four cards to a rank, only the quad's first position finds it, so each quad is found
     * once over all starts.
     */
    public static int[] getFourKind(Vector<Integer> cards, int start) {
        int[] positions = new int[4];
        int n = 0;
        for (int i = start; i < cards.size() && n < 4; i++) {
            // start itself always matches, so it is always the first position.
            if (cards.get(i) % 13 == cards.get(start) % 13) positions[n++] = i;
        }
        return n == 4 ? positions : null;
    }

    /** The cards of every rank held exactly three times, rank by rank. */
    public static Vector<Integer> getThreeKind(Vector<Integer> cards) {
        return sameRank(cards, 3);
    }

    /** The cards of every rank held exactly twice, pair by pair. */
    public static Vector<Integer> getPair(Vector<Integer> cards) {
        return sameRank(cards, 2);
    }

    /** The longest run of three or more consecutive pairs without a Heo, or an empty vector. */
    public static Vector<Integer> getPairStraight(Vector<Integer> cards) {
        return run(cards, 2, 0, 12);
    }

    public static Vector<Integer> getStraightTLMN(Vector<Integer> cards) {
        return run(cards, 1, 0, 12);
    }

    public static Vector<Integer> getStraightSam(Vector<Integer> cards) {
        // Starts at rank 12 and wraps to 0, so the 2 may lead the run below the 3 but never follow
        // the A.
        return run(cards, 1, 12, 13);
    }

    // ---- Mau Binh and poker ----

    /**
     * Five cards of one suit, or thirteen that split by suit into flushes of 5, 5 and 3 (each
     * suit held 0, 3, 5, 8, 10 or 13 times). A 3-card front hand is never a flush.
     */
    public static boolean checkFlush(Vector<Integer> cards) {
        int[] suits = new int[4];
        for (Integer c : cards) suits[c / 13]++;
        for (int n : suits) {
            // A 3-card hand of one suit passes this test; only the size check below excludes it.
            if (n % 5 != 0 && n % 5 != 3) return false;
        }
        return cards.size() >= 5;
    }

    /** Five or thirteen cards of consecutive ranks from 2 to A, one per rank. */
    public static boolean checkStraightMauBinh(Vector<Integer> cards) {
        // Ranks 0 to 12 without wrap, so the A never stands below the 2.
        return cards.size() >= 5 && run(cards, 1, 0, 13).size() == cards.size();
    }

    public static boolean checkStraightFlush(Vector<Integer> cards) {
        return checkStraightMauBinh(cards) && checkFlush(cards);
    }

    public static boolean checkFourKindChi(Vector<Integer> cards) {
        return checkFourKind(cards);
    }

    public static boolean checkFullHouse(Vector<Integer> cards) {
        // sameRank takes exact counts, so a four of a kind counts as neither the three nor the
        // pair here.
        return getThreeKind(cards).size() == 3 && getPair(cards).size() == 2;
    }

    public static boolean checkThreeKindChi(Vector<Integer> cards) {
        return getThreeKind(cards).size() == 3;
    }

    public static boolean checkTwoPairsChi(Vector<Integer> cards) {
        return getPair(cards).size() == 4;
    }

    public static boolean checkPairChi(Vector<Integer> cards) {
        return getPair(cards).size() == 2;
    }

    // The getters below return the best group of the asked size, highest card first, or an empty
    // vector; a group short of size cards is topped up with the highest other cards.

    public static Vector<Integer> getStraightFlush(Vector<Integer> cards, int size) {
        return bestOfSuits(cards, size, true);
    }

    public static Vector<Integer> getFlushChi(Vector<Integer> cards, int size) {
        return bestOfSuits(cards, size, false);
    }

    public static Vector<Integer> getStraightChi(Vector<Integer> cards, int size) {
        List<Vector<Integer>> ranks = byRank(cards);
        // Tops run highest first and stop at size - 1, so the run fits above rank 0. For size 5,
        // tops go from 12 down to 4.
        for (int top = 12; top >= size - 1; top--) {
            Vector<Integer> straight = new Vector<>();
            // The run breaks at the first missing rank and takes one card per rank, the first in
            // its bucket.
            for (int r = top; r > top - size && !ranks.get(r).isEmpty(); r--) straight.add(ranks.get(r).get(0));
            if (straight.size() == size) return straight;
        }
        return new Vector<>();
    }

    public static Vector<Integer> getFourKindChi(Vector<Integer> cards) {
        return chi(cards, 5, 4);
    }

    public static Vector<Integer> getFullHouseChi(Vector<Integer> cards) {
        return chi(cards, 5, 3, 2);
    }

    public static Vector<Integer> getThreeKindChi(Vector<Integer> cards, int size) {
        return chi(cards, size, 3);
    }

    public static Vector<Integer> getTwoPairsChi(Vector<Integer> cards) {
        return chi(cards, 5, 2, 2);
    }

    public static Vector<Integer> getPairChi(Vector<Integer> cards) {
        return chi(cards, 5, 2);
    }

    public static Vector<Integer> getHighCard(Vector<Integer> cards, int size) {
        return chi(cards, size);
    }

    public static Vector<Integer> getHighCardPoker(Vector<Integer> cards) {
        return getHighCard(cards, 5);
    }

    // ---- Ba Cay ----

    public static boolean checkThreeKindBC(Vector<Integer> cards) {
        return cards.size() == 3 && cards.get(0) % 9 == cards.get(1) % 9 && cards.get(0) % 9 == cards.get(2) % 9;
    }

    /** True when a's three of a kind wins, which is the one of higher rank. */
    public static boolean compareTwoSapBC(Vector<Integer> a, Vector<Integer> b) {
        return compareTwoCardBC(getMaxCardBC(a), getMaxCardBC(b));
    }

    public static int getMaxCardBC(Vector<Integer> cards) {
        int max = cards.get(0);
        for (Integer c : cards) {
            if (compareTwoCardBC(c, max)) max = c;
        }
        return max;
    }

    /** True when a beats b: the higher rank wins, and on equal ranks the higher suit. */
    public static boolean compareTwoCardBC(int a, int b) {
        // Card = suit * 9 + rank, so 10 (rank 1, suit 1) beats 1 (rank 1, suit 0).
        return a % 9 > b % 9 || (a % 9 == b % 9 && a > b);
    }

    // ---- helpers ----

    /** Thirteen vectors, one per rank (card % 13), each in CardsSort.sortCardSuit order. */
    private static List<Vector<Integer>> byRank(Vector<Integer> cards) {
        List<Vector<Integer>> ranks = new ArrayList<>();
        for (int r = 0; r < 13; r++) ranks.add(new Vector<Integer>());
        for (Integer c : CardsSort.sortCardSuit(cards)) ranks.get(c % 13).add(c);
        return ranks;
    }

    private static Vector<Integer> sameRank(Vector<Integer> cards, int count) {
        Vector<Integer> group = new Vector<>();
        for (Vector<Integer> rank : byRank(cards)) {
            // Exact count: a rank held three times is not a pair.
            if (rank.size() == count) group.addAll(rank);
        }
        return group;
    }

    /**
     * The longest run of three or more consecutive ranks holding per cards each (the lowest
     * suits), over the count ranks that follow one another from rank low, or an empty vector.
     */
    private static Vector<Integer> run(Vector<Integer> cards, int per, int low, int count) {
        List<Vector<Integer>> ranks = byRank(cards);
        Vector<Integer> best = new Vector<>();
        Vector<Integer> run = new Vector<>();
        for (int k = 0; k < count; k++) {
            // Mod 13 lets a run that starts at rank 12 wrap to rank 0.
            Vector<Integer> rank = ranks.get((low + k) % 13);
            if (rank.size() < per) {
                // A rank short of per cards breaks the run.
                run = new Vector<>();
            } else if (run.addAll(rank.subList(0, per)) && run.size() > best.size()) {
                best = new Vector<>(run);
            }
        }
        // Three ranks are the minimum: per 1 needs 3 cards, and per 2 needs 6.
        return best.size() < 3 * per ? new Vector<Integer>() : best;
    }

    /** The best flush (or straight flush) of size cards found within one suit. */
    private static Vector<Integer> bestOfSuits(Vector<Integer> cards, int size, boolean straight) {
        Vector<Integer> best = new Vector<>();
        for (int s = 0; s < 4; s++) {
            Vector<Integer> suited = new Vector<>();
            for (Integer c : cards) {
                if (c / 13 == s) suited.add(c);
            }
            Vector<Integer> group = straight ? getStraightChi(suited, size) : getHighCard(suited, size);
            // higher compares ranks only, so when two suits hold equal ranks, the lower suit is
            // kept.
            if (group.size() == size && (best.isEmpty() || higher(group, best))) best = group;
        }
        return best;
    }

    /** True when a, highest card first, beats b of the same size card by card. */
    private static boolean higher(Vector<Integer> a, Vector<Integer> b) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) % 13 != b.get(i) % 13) return a.get(i) % 13 > b.get(i) % 13;
        }
        return false;
    }

    /**
     * Groups of the given sizes from the highest ranks, each rank used once, topped up with the
     * highest other cards to size cards; an empty vector when a group is missing.
     */
    private static Vector<Integer> chi(Vector<Integer> cards, int size, int... groups) {
        List<Vector<Integer>> ranks = byRank(cards);
        Vector<Integer> chi = new Vector<>();
        for (int need : groups) {
            int r = 12;
            while (r >= 0 && (ranks.get(r).size() < need || chi.contains(ranks.get(r).get(0)))) r--;
            if (r < 0) return new Vector<>();
            chi.addAll(ranks.get(r).subList(0, need));
        }
        Vector<Integer> rest = CardsSort.sortCardSuit(cards);
        Collections.reverse(rest);
        for (Integer c : rest) {
            if (chi.size() < size && !chi.contains(c)) chi.add(c);
        }
        return chi;
    }
}

package com.calnotra.tienlen.utils;

import java.util.Vector;

public class CardsCompare {
	public static final int CARD_WIN = 0;
	public static final int CARD_DRAW = 1;
	public static final int CARD_LOSE = 2;

	/**
	 * Both vectors are sorted in place, and only the top cards2.size() cards of cards1 are read, so
	 * cards1 must be at least as long as cards2. Ranks compare by index % 13, working down from
	 * the last sorted position. Only a tie at position 0 gives a draw; an empty cards2 returns
	 * CARD_WIN.
	 */
	private static int compareByHighestCard(Vector<Integer> cards1, Vector<Integer> cards2) {
		CardsSort.sortCardSuit(cards1);
		CardsSort.sortCardSuit(cards2);
		cards1 = new Vector<>(cards1.subList(cards1.size() - cards2.size(), cards1.size()));
		int result = CARD_WIN;
		for (int i = cards2.size() - 1; i >= 0; i--) {
			if (cards1.get(i) % 13 > cards2.get(i) % 13) {
				result = CARD_WIN;
				break;
			} else if (cards1.get(i) % 13 < cards2.get(i) % 13) {
				result = CARD_LOSE;
				break;

			} else {
				if (i == 0 && cards1.get(i) % 13 == cards2.get(i) % 13) {
					result = CARD_DRAW;
					break;
				}
			}
			result = CARD_WIN;
		}

		return result;
	}

	private static int compareFourKind(Vector<Integer> cards1, Vector<Integer> cards2) {
		int result;
		Vector<Integer> listFourKind1 = CardsCheck.getFourKind(cards1);
		Vector<Integer> listFourKind2 = CardsCheck.getFourKind(cards2);

		// Only the first card of each four-of-a-kind is compared, and anything but a win, ties
		// included, counts as a loss.
		if (CardsCheck.checkCardMaxSam(listFourKind1.get(0), listFourKind2.get(0))) {
			result = CARD_WIN;
		} else {
			result = CARD_LOSE;
		}
		return result;
	}

	private static int compareThreeKind(Vector<Integer> cards1, Vector<Integer> cards2) {
		int result;
		Vector<Integer> listThreekind1 = CardsCheck.getThreeKind(cards1);
		Vector<Integer> listThreekind2 = CardsCheck.getThreeKind(cards2);

		if (CardsCheck.checkCardMaxSam(listThreekind1.get(0), listThreekind2.get(0))) {
			result = CARD_WIN;
		} else {
			result = CARD_LOSE;
		}
		return result;
	}

	/**
	 * Remaining cards are compared by highest card only after every paired rank is equal.
	 */
	private static int comparePairs(Vector<Integer> cards1, Vector<Integer> cards2) {
		int result;

		Vector<Integer> listPairs1 = CardsCheck.getPair(cards1);
		Vector<Integer> listPairs2 = CardsCheck.getPair(cards2);

		CardsSort.sortCardSuit(listPairs1);
		CardsSort.sortCardSuit(listPairs2);

		// compare pairs
		for (int i = listPairs1.size() - 1; i >= 0; i--) {

			if (listPairs1.get(i) % 13 > listPairs2.get(i) % 13) {
				result = CARD_WIN;
				return result;
			} else if (listPairs1.get(i) % 13 < listPairs2.get(i) % 13) {
				result = CARD_LOSE;
				return result;
			}
		}

		// neu so doi bang nhau -- so sanh hai con con lai
		cards1.removeAll(listPairs1);
		cards2.removeAll(listPairs2);
		result = compareByHighestCard(cards1, cards2);
		return result;

	}

	/**
	 * Checks run from strongest to weakest, so a hand gets its highest matching level; for example
	 * a straight flush never reaches the FLUSH branch.
	 */
	public static int getLevelChi(Vector<Integer> cards) {
		int level1;
		if (CardsCheck.checkStraightFlush(cards)) {
			// check thung pha sanh
			level1 = Cards.STRAIGHT_FLUSH;

		} else if (CardsCheck.checkFourKindChi(cards)) { // check tu quy
			level1 = Cards.FOUR_OF_KIND;

		} else if (CardsCheck.checkFullHouse(cards)) { // check cu lu
			level1 = Cards.FULL_HOUSE;

		} else if (CardsCheck.checkFlush(cards)) {
			// check thung
			level1 = Cards.FLUSH;

		} else if (CardsCheck.checkStraightMauBinh(cards)) { // check Sanh
			level1 = Cards.STRAIGHT;

		} else if (CardsCheck.checkThreeKindChi(cards)) { // check xam cu
			level1 = Cards.THREE_OF_KIND;

		} else if (CardsCheck.checkTwoPairsChi(cards)) { // check hai doi
			level1 = Cards.TWO_PAIRS;

		} else if (CardsCheck.checkPairChi(cards)) { // check mot doi
			level1 = Cards.PAIR;

		} else { // check bai rac
			level1 = Cards.HIGH_CARD;

		}

		return level1;

	}

	public static int compareChiVSChi(Vector<Integer> player1, Vector<Integer> player2) {

		int result = 0;
		// The result of the sort is reassigned, so the later compare calls see the sorted vectors;
		// the originals may be sorted in place as well.
		player1 = CardsSort.sortCardSuit(player1);
		player2 = CardsSort.sortCardSuit(player2);
		int rankPlayer1 = getLevelChi(player1);
		int rankPlayer2 = getLevelChi(player2);

		// Level constants run upward from HIGH_CARD 6 to STRAIGHT_FLUSH 14, so a higher number
		// wins outright.
		if (rankPlayer1 > rankPlayer2) {
			result = CARD_WIN;
		} else if (rankPlayer1 < rankPlayer2) {
			result = CARD_LOSE;
		} else { // neu cung thu bai , ta se xet ti do
			switch (rankPlayer1) {

			case Cards.STRAIGHT_FLUSH:
				result = compareByHighestCard(player1, player2);

				break;
			case Cards.FOUR_OF_KIND:
				result = compareFourKind(player1, player2);

				break;
			case Cards.FULL_HOUSE:
				result = compareThreeKind(player1, player2);

				break;
			case Cards.FLUSH:
				result = compareByHighestCard(player1, player2);

				break;
			case Cards.STRAIGHT:
				result = compareByHighestCard(player1, player2);

				break;
			case Cards.THREE_OF_KIND:
				result = compareThreeKind(player1, player2);

				break;
			case Cards.TWO_PAIRS:
				result = comparePairs(player1, player2);

				break;
			case Cards.PAIR:
				result = comparePairs(player1, player2);

				break;
			case Cards.HIGH_CARD:
				result = compareByHighestCard(player1, player2);

				break;
			default:
				result = CARD_DRAW;

				break;
			}

		}

		return result;
	}

	// so sanh bai ba cay
	public static boolean compareBaCay(Vector<Integer> cards1, Vector<Integer> cards2) {
		boolean result;
		int scoreCards1 = CardsCal.calScoreBaCay(cards1);
		int scoreCards2 = CardsCal.calScoreBaCay(cards2);
		if (scoreCards1 > scoreCards2) {
			result = true;

		} else if (scoreCards1 < scoreCards2) {
			result = false;
		} else {

			// On equal scores the decision rests only on the single highest card of each hand.
			result = CardsCheck.compareTwoCardBC(CardsCheck.getMaxCardBC(cards1), CardsCheck.getMaxCardBC(cards2));

		}
		return result;

	}

}

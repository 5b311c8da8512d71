/*
 * Deals stacked or plain hands for several card games and detects hands that win outright. chiaBai
 * takes a shuffled deck and, depending on mode, first builds one hand that matches a pattern,
 * using the picker helpers or a filter on card values. It then spreads the remaining cards over
 * the other hands and shuffles the list of hands so the stacked hand lands at a random seat. The
 * checkWin methods run each seat's cards through the private has* predicates, which delegate to
 * CardsCheck, and report the first seat that qualifies. shareCardBaCay slices a given deck into
 * nine consecutive hands.
 */
package com.calnotra.tienlen.utils;

import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.object.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class CardsWin {

	/**
	 * Builds numberPlayer hands of up to numberquanbai cards each from a fresh shuffled deck. In
	 * every mode except 0, the first vector (playerCards) is the stacked hand. It is the first
	 * hand built, but because the list is shuffled at the end it can be returned at any position.
	 */
	public static List<Vector<Integer>> chiaBai(int numberPlayer, int mode, int numberquanbai){
		Vector<Integer> cards = CardsUtils.shuffleCard();
		Vector<Integer> playerCards = new Vector<Integer>();
		Vector<Integer> playerCards1 = new Vector<Integer>();
		Vector<Integer> playerCards2 = new Vector<Integer>();
		Vector<Integer> playerCards3 = new Vector<Integer>();
		// Mode 10 hands the first player ten fixed card values and deals the rest normally.
		if(mode == 10){
			playerCards = new Vector<Integer>();
			playerCards.add(0);
			playerCards.add(1);
			playerCards.add(2);
			playerCards.add(3);
			playerCards.add(4);
			playerCards.add(5);
			playerCards.add(6);
			playerCards.add(7);
			playerCards.add(8);
			playerCards.add(33);
			// The chosen cards must leave the deck first, or the fill loop below could deal them a
			// second time.
			cards.removeAll(playerCards);
			// Fills hands 1, 2 and 3 in turn, then tops up the first hand last. Example with a
			// 52-card deck and numberquanbai 13: 42 cards remain, hands 1 to 3 take 39, and the
			// first hand gets the last 3, giving 13.
			for (Integer i : cards) {
				if(playerCards1.size() < numberquanbai){
					playerCards1.add(i);
				} else if(playerCards2.size() < numberquanbai){
					playerCards2.add(i);
				} else if(playerCards3.size() < numberquanbai){
					playerCards3.add(i);
				} else if(playerCards.size() < numberquanbai){
					playerCards.add(i);
				}

			}


		} else if(mode == 3){
			// The picker also removes its picks from cards. Each picker reads cards.get(0), so the
			// deck must not be empty.
			playerCards = pickTenCardRun(cards);
			cards.removeAll(playerCards);
			for (Integer i : cards) {
				if(playerCards1.size() < numberquanbai){
					playerCards1.add(i);
				} else if(playerCards2.size() < numberquanbai){
					playerCards2.add(i);
				} else if(playerCards3.size() < numberquanbai){
					playerCards3.add(i);
				} else if(playerCards.size() < numberquanbai){
					playerCards.add(i);
				}
			}
		} else if(mode == 4){
			// Mode 4 stacks cards whose values differ by multiples of 13 (see
			// pickTwelveSameRankCards).
			playerCards =pickTwelveSameRankCards(cards);
			cards.removeAll(playerCards);
			for (Integer i : cards) {
				if(playerCards1.size() < numberquanbai){
					playerCards1.add(i);
				} else if(playerCards2.size() < numberquanbai){
					playerCards2.add(i);
				} else if(playerCards3.size() < numberquanbai){
					playerCards3.add(i);
				} else if(playerCards.size() < numberquanbai){
					playerCards.add(i);
				}
			}
		} else if(mode == 5){
			// Mode 5 stacks a chain that starts from a BA card (see pickTwelveStraightCards).
			playerCards =pickTwelveStraightCards(cards);
			cards.removeAll(playerCards);
			for (Integer i : cards) {
				if(playerCards1.size() < numberquanbai){
					playerCards1.add(i);
				} else if(playerCards2.size() < numberquanbai){
					playerCards2.add(i);
				} else if(playerCards3.size() < numberquanbai){
					playerCards3.add(i);
				} else if(playerCards.size() < numberquanbai){
					playerCards.add(i);
				}
			}
		} else if(mode == 2){
			// Mode 2 is like mode 3, but the run starts from BA_BICH.
			playerCards =pickTenCardRunFromBa(cards);
			cards.removeAll(playerCards);
			for (Integer i : cards) {
				if(playerCards1.size() < numberquanbai){
					playerCards1.add(i);
				} else if(playerCards2.size() < numberquanbai){
					playerCards2.add(i);
				} else if(playerCards3.size() < numberquanbai){
					playerCards3.add(i);
				} else if(playerCards.size() < numberquanbai){
					playerCards.add(i);
				}
			}
		}

		// Deals for modes 0, 1, 9, 6 and 8. For modes 10, 3, 4, 5 and 2 no branch matches, so the
		// dealing above stands unchanged.
		for (int i = 0; i < cards.size(); i++) {
			// Plain deal in consecutive slices. With numberquanbai 13, indexes 0–12 go to the
			// first hand and 13–25 to the second. Indexes 26–38 and 39–51 are dealt only when
			// there are enough players; otherwise those cards are left out.
			if (mode == MODE_NONE) { // ko check
				if (i < numberquanbai) {
					playerCards.add(cards.get(i));
				} else if (i >= numberquanbai && i < numberquanbai * 2) {
					playerCards1.add(cards.get(i));
				} else if (i >= numberquanbai * 2 && i < numberquanbai * 3) {
					if (numberPlayer >= 3)
						playerCards2.add(cards.get(i));
				} else if (i >= numberquanbai * 3 && i < numberquanbai * 4) {
					if (numberPlayer == 4)
						playerCards3.add(cards.get(i));
				}
			} else if (mode == 1) {
				// A card equal to one of the four HEO constants goes to the first hand while it
				// has room. Any other card fills hands 1, 2 and 3 first, and reaches the first
				// hand only after they are full. In a 52-card deal of 13, the first hand therefore
				// ends with all four HEO cards plus 9 leftovers.
				if ((cards.get(i).equals(Cards.HEO_BICH) || cards.get(i).equals(Cards.HEO_TEP)
						|| cards.get(i).equals(Cards.HEO_CO) || cards.get(i).equals(Cards.HEO_RO))
						&& playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				} else if (playerCards1.size() < numberquanbai) {
					playerCards1.add(cards.get(i));
				} else if (playerCards2.size() < numberquanbai) {
					playerCards2.add(cards.get(i));
				} else if (playerCards3.size() < numberquanbai) {
					playerCards3.add(cards.get(i));
				} else if (playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				}
			} else if (mode == 9) { // ba co
				// Same routing as mode 1, but for the four BA constants.
				if ((cards.get(i).equals(Cards.BA_BICH) || cards.get(i).equals(Cards.BA_TEP)
						|| cards.get(i).equals(Cards.BA_RO) || cards.get(i).equals(Cards.BA_CO))
						&& playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				} else if (playerCards1.size() < numberquanbai) {
					playerCards1.add(cards.get(i));
				} else if (playerCards2.size() < numberquanbai) {
					playerCards2.add(cards.get(i));
				} else if (playerCards3.size() < numberquanbai) {
					playerCards3.add(cards.get(i));
				} else if (playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				}
			} else if (mode == 6) { // den
				// Favours values 0–25 for the first hand. The first hand takes up to numberquanbai
				// of them before other cards reach it.
				if (cards.get(i) >= 0 && cards.get(i) <= 25 && playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				} else if (playerCards1.size() < numberquanbai) {
					playerCards1.add(cards.get(i));
				} else if (playerCards2.size() < numberquanbai) {
					playerCards2.add(cards.get(i));
				} else if (playerCards3.size() < numberquanbai) {
					playerCards3.add(cards.get(i));
				} else if (playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				}
			} else if (mode == 8) { // do
				// Mirror of mode 6 for values 26–51.
				if (cards.get(i) >= 26 && cards.get(i) <= 51 && playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				} else if (playerCards1.size() < numberquanbai) {
					playerCards1.add(cards.get(i));
				} else if (playerCards2.size() < numberquanbai) {
					playerCards2.add(cards.get(i));
				} else if (playerCards3.size() < numberquanbai) {
					playerCards3.add(cards.get(i));
				} else if (playerCards.size() < numberquanbai) {
					playerCards.add(cards.get(i));
				}
			}
		}

		List<Vector<Integer>> listplayercard = new ArrayList<Vector<Integer>>();
		// Only 2, 3 or 4 hands are returned; any other numberPlayer gives an empty list.
		if (numberPlayer == 2) {
			listplayercard.add(playerCards);
			listplayercard.add(playerCards1);
		} else if (numberPlayer == 3) {
			listplayercard.add(playerCards);
			listplayercard.add(playerCards1);
			listplayercard.add(playerCards2);
		} else if (numberPlayer == 4) {
			listplayercard.add(playerCards);
			listplayercard.add(playerCards1);
			listplayercard.add(playerCards2);
			listplayercard.add(playerCards3);
		}

		// Shuffling the list moves the stacked first hand to a random seat.
		Collections.shuffle(listplayercard);

		return listplayercard;
	}

	public static final int MODE_NONE = 0;
	public static final int MODE_FOUR_KIND_THREE = 7;

	/**
	 * True when any four-of-a-kind group found by CardsCheck includes the HEO_BICH card.
	 */
	private static boolean hasFourKindWithHeoBich(Vector<Integer> cards){
		boolean ret = false;
		for (int i = 0; i < cards.size(); i++) {
			// The entries of kind are used as positions in cards, not as card values. That is why
			// each one is looked up through cards.get.
			int kind[] = CardsCheck.getFourKind(cards, i);
			if(kind!=null){
				for (int j = 0; j < kind.length; j++) {
					if(cards.get(kind[j]).equals(Cards.HEO_BICH)){
						return true;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Counts cards, not pairs: at least 10 cards in the pair run means five or more consecutive
	 * pairs.
	 */
	private static boolean hasPairStraightRun(Vector<Integer> cards){
		boolean ret = false;
		Vector<Integer> pairStraight = CardsCheck.getPairStraight(cards);
		if(!pairStraight.isEmpty() && pairStraight.size() >= 10){
			// 5.. 6 đôi thông, .... 
			DebugTool.loge("5 - 6 doi thong");
			return true;
		}

		return ret;
	}

	/**
	 * True only when the pair list holds exactly 12 entries; 11 or 13 both fail.
	 */
	private static boolean hasTwelvePairs(Vector<Integer> cards){
		boolean ret = false;
		Vector<Integer> pairs = CardsCheck.getPair(cards);
		if(pairs.size() == 12){
			return true;
		}
		return ret;
	}
	
	/**
	 * True only when the pair list holds exactly 10 entries.
	 */
	private static boolean hasTenPairs(Vector<Integer> cards){
		boolean ret = false;
		Vector<Integer> pairs = CardsCheck.getPair(cards);
		if(pairs.size() == 10){
			return true;
		}
		return ret;
	}

	/**
	 * Needs a straight of at least 12 entries from getStraightTLMN.
	 */
	private static boolean hasLongStraightTLMN(Vector<Integer> cards){
		boolean ret = false;
		Vector<Integer> straights = CardsCheck.getStraightTLMN(cards);
		if(straights.size()>=12){
			return true;
		}
		return ret;
	}

	private static boolean hasStraightSam(Vector<Integer> cards){
		boolean ret = false;
		ret = CardsCheck.checkStraightSam(cards);
		return ret;
	}

	/**
	 * Needs exactly nine entries from getThreeKind.
	 */
	private static boolean hasNineThreeOfKind(Vector<Integer> cards){
		boolean ret = false;
		if(CardsCheck.getThreeKind(cards).size()==9){
			ret = true;
		}
		return ret;
	}

	/**
	 * Splits the hand by value into 0–25 and everything else, including any value above 51. It
	 * wins if either side reaches 12; for example, 12 low and 1 high gives true.
	 */
	private static boolean hasTwelveInOneHalf(Vector<Integer> cards){
		boolean ret = false;

		int blackCount=0, redCount=0;
		for (Integer integer : cards) {
			if(integer>=0 && integer <=25){
				blackCount++;
			} else redCount++;
		}
		if(blackCount>=12){
			DebugTool.loge("DEN HET");
			ret = true;
		} else if(redCount>=12){
			DebugTool.loge("DO HET");
			ret = true;
		}

		return ret;
	}
	
	/**
	 * The low side must count exactly ten, while the other side needs ten or more.
	 */
	private static boolean hasTenInOneHalf(Vector<Integer> cards){
		boolean ret = false;

		int blackCount=0, redCount=0;
		for (Integer integer : cards) {
			if(integer>=0 && integer <=25){
				blackCount++;
			} else redCount++;
		}
		if(blackCount==10){
			DebugTool.loge("DEN HET");
			ret = true;
		} else if(redCount>=10){
			DebugTool.loge("DO HET");
			ret = true;
		}

		return ret;
	}

	/**
	 * Returns the index of the first seat whose cards pass any TLMN instant-win check, or -1 if
	 * none does. Seats are scanned in array order, so the lowest qualifying index wins and later
	 * seats are not examined.
	 */
	public static int checkWinTLMN(User[] users){
		int index = -1;
		boolean isWin = false;
		for (int i = 0; i < users.length; i ++){
			User chair = users[i];
			if(hasFourKindWithHeoBich(chair.getCards())){
				isWin = true;
			} else 	if(hasPairStraightRun(chair.getCards())){
				isWin = true;
			} else 	if(hasTwelvePairs(chair.getCards())){
				isWin = true;
			} else 	if(hasLongStraightTLMN(chair.getCards())){
				isWin = true;
			} else if(hasTwelveInOneHalf(chair.getCards())){
				isWin = true;
			} else {
				isWin = false;
			}
			if(isWin){
				index = i;
				break;
			} else {
				continue;
			}
			
		}
		
		return index;
	}
	
	/**
	 * Same scan as checkWinTLMN, but with the Sam checks. It returns the first qualifying seat
	 * index or -1.
	 */
	public static int checkWinSam(User[] users){
		int index = -1;
		boolean isWin = false;
		for (int i = 0; i < users.length; i ++){
			User chair = users[i];
			if(hasFourKindWithHeoBich(chair.getCards())){
				isWin = true;
			} else 	if(hasStraightSam(chair.getCards())){
				isWin = true;
			} else 	if(hasTenInOneHalf(chair.getCards())){
				isWin = true;
			} else 	if(hasTenPairs(chair.getCards())){
				isWin = true;
			} else if(hasNineThreeOfKind(chair.getCards())){
				isWin = true;
			} else {
				isWin = false;
			}
			if(isWin){
				index = i;
				break;
			} else {
				continue;
			}
		}
		return index;
	}
	
	/**
	 * Both checks must pass on the same cards.
	 */
	private static boolean hasStraightFlush(Vector<Integer> cards){
		return CardsCheck.checkStraightMauBinh(cards) && CardsCheck.checkFlush(cards);
	}
	
	private static boolean hasStraightMauBinh(Vector<Integer> cards){
		return CardsCheck.checkStraightMauBinh(cards);
	}
	
	/**
	 * Requires exactly 10 pair entries and exactly 3 three-of-a-kind entries.
	 */
	private static boolean hasTenPairsAndThreeOfKind(Vector<Integer> cards){
		return CardsCheck.getPair(cards).size() == 10 && CardsCheck.getThreeKind(cards).size()==3;
	}
	
	private static boolean hasFlush(Vector<Integer> cards){
		return CardsCheck.checkFlush(cards);
	}
	
	/**
	 * Looks for two 5-card straights and one 3-card straight that share no card.
	 */
	private static boolean hasThreeStraights(Vector<Integer> cards){
		Vector<Integer> straights = new Vector<Integer>();
		// Works on a copy so that the removals below leave the player's hand unchanged.
		straights.addAll(cards);
		Vector<Integer> straight1 = CardsCheck.getStraightChi(straights, 5);
		if(!straight1.isEmpty()){
			straights.removeAll(straight1);
		}
		Vector<Integer> straight11 = CardsCheck.getStraightChi(straights, 5);
		if(!straight11.isEmpty()){
			straights.removeAll(straight11);
		}
		// Searches only the leftovers after both 5-card straights are removed. All three searches
		// must succeed.
		Vector<Integer> straight2 = CardsCheck.getStraightChi(straights, 3);
		if (!straight1.isEmpty() && !straight11.isEmpty() && !straight2.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {seat index, value} for the first seat with a special hand, or {-1, -1}. The checks
	 * run from highest value (78) down to 9. The first qualifying seat wins even when a later seat
	 * holds a higher-valued hand. Example: seat 0 has a flush and seat 1 a straight flush, so the
	 * result is {0, 9}.
	 */
	public static int[] checkWinMB(User[] users){
		int[] res = {-1,-1};

		for (int i =0; i < users.length; i++){
			User chair = users[i];
			if(hasStraightFlush(chair.getCards())){
				DebugTool.loge("checkFlushDragon");
				res[0] = i;
				res[1] = 78;
				break;
			} else	if(hasStraightMauBinh(chair.getCards())){
				DebugTool.loge("checkStraightDragon");
				res[0] = i;
				res[1] = 39;
				break;
			} else	if(hasTenPairsAndThreeOfKind(chair.getCards())){
				DebugTool.loge("checkFivePairsThree");
				res[0] = i;
				res[1] = 18;
				break;
			} else	if(hasTwelvePairs(chair.getCards())){
				DebugTool.loge("checkSixPairs");
				res[0] = i;
				res[1] = 9;
				break;
			} else	if(hasFlush(chair.getCards())){
				DebugTool.loge("checkThreeFlush");
				res[0] = i;
				res[1] = 9;
				break;
			} else	if(hasThreeStraights(chair.getCards())){
				DebugTool.loge("checkThreeStraight");
				res[0] = i;
				res[1] = 9;
				break;
			} else {
				// Resetting here is harmless because a winning seat breaks out of the loop before
				// any later seat can overwrite res.
				res[0] = -1;
				res[1] = -1;
			}
		}
		return res;
	}
	
	/**
	 * Cuts the given deck into nine consecutive blocks of numberquanbai cards. Cards past index 9
	 * × numberquanbai are ignored, and a short deck leaves the later hands short or empty. The
	 * list always holds nine vectors.
	 */
	public static List<Vector<Integer>> shareCardBaCay(Vector<Integer> cards, int numberquanbai){
		Vector<Integer> playerCards1 = new Vector<Integer>();
		Vector<Integer> playerCards2 = new Vector<Integer>();
		Vector<Integer> playerCards3 = new Vector<Integer>();
		Vector<Integer> playerCards4 = new Vector<Integer>();
		Vector<Integer> playerCards5 = new Vector<Integer>();
		Vector<Integer> playerCards6 = new Vector<Integer>();
		Vector<Integer> playerCards7 = new Vector<Integer>();
		Vector<Integer> playerCards8 = new Vector<Integer>();
		Vector<Integer> playerCards9 = new Vector<Integer>();
		
		int size = cards.size();
		// With numberquanbai 3, indexes 0–2 go to hand 1, 3–5 to hand 2, and so on up to 24–26 for
		// hand 9.
		for (int i = 0; i < size; i++) {
			if(i < numberquanbai){
				playerCards1.add(cards.get(i));
			} else if(i >= numberquanbai && i < numberquanbai*2){
				playerCards2.add(cards.get(i));
			} else if(i >= numberquanbai*2 && i < numberquanbai*3){
				playerCards3.add(cards.get(i));
			} else if(i >= numberquanbai*3 && i < numberquanbai*4){
				playerCards4.add(cards.get(i));
			} else if(i >= numberquanbai*4 && i < numberquanbai*5){
				playerCards5.add(cards.get(i));
			} else if(i >= numberquanbai*5 && i < numberquanbai*6){
				playerCards6.add(cards.get(i));
			} else if(i >= numberquanbai*6 && i < numberquanbai*7){
				playerCards7.add(cards.get(i));
			} else if(i >= numberquanbai*7 && i < numberquanbai*8){
				playerCards8.add(cards.get(i));
			} else if(i >= numberquanbai*8 && i < numberquanbai*9){
				playerCards9.add(cards.get(i));
			}
		}
		List<Vector<Integer>> listplayercard = new ArrayList<Vector<Integer>>();
			listplayercard.add(playerCards1);
			listplayercard.add(playerCards2);
			listplayercard.add(playerCards3);
			listplayercard.add(playerCards4);
			listplayercard.add(playerCards5);
			listplayercard.add(playerCards6);
			listplayercard.add(playerCards7);
			listplayercard.add(playerCards8);
			listplayercard.add(playerCards9);

		// Shuffling the list randomises which block each seat receives.
		Collections.shuffle(listplayercard);

		return listplayercard;
	}
	
	/**
	 * Builds a ten-card hand by walking an index b upward and pulling, for each step, a deck card
	 * whose value differs from b by 13, 26 or 39. HEO cards are excluded from those matches. The
	 * deck is modified in place.
	 */
	private static Vector<Integer> pickTenCardRun(Vector<Integer> cards) {
		boolean nghich = true;
		int b = cards.get(0);
		Vector<Integer> tempEat = new Vector<Integer>();
		// The starting card is the first deck card that is not one of the four HEO values.
		while (tempEat.size() < 1) {
			for (Integer i : cards) {
				b = i;
				if ((b == Cards.HEO_BICH) || (b == Cards.HEO_TEP) || (b == Cards.HEO_RO) || (b == Cards.HEO_CO)) {
				} else {
					tempEat.add(b);
					break;
				}
			}
		}

		// Each pass adds at most one matched card plus the stepped index b itself, so the result
		// can hold values that were never checked against the deck. The hand stops at ten cards.
		while (tempEat.size() < 10) {
			// Takes only the first matching card in deck order, then breaks.
			for (Integer cll : cards) {
				if (cll.equals(Cards.HEO_BICH) || cll.equals(Cards.HEO_TEP) || cll.equals(Cards.HEO_RO)
						|| cll.equals(Cards.HEO_CO))
					continue;
				else if(cll.equals(b+13) || cll.equals(b+26) || cll.equals(b+39) || cll.equals(b-13)
						|| cll.equals(b+13) || cll.equals(b+26) || cll.equals(b-13) || cll.equals(b-26)
						|| cll.equals(b+13) || cll.equals(b-13) || cll.equals(b-26) || cll.equals(b-39)) {
					tempEat.add(cll);
					break;
				}
			}
			// Removes everything picked so far from the caller's deck. This includes b values
			// added in earlier passes, so later matches cannot repeat them.
			cards.removeAll(tempEat);
			if(nghich){
				b += 1;
			} else {
				b -= 1;
			}
			// Nhảy cóc bi ch, te p, ro, co
			if(b == Cards.HEO_BICH || b == Cards.HEO_TEP || b == Cards.HEO_RO || b == Cards.HEO_CO){
				// On reaching a HEO value, b jumps back and the walk turns downward. For example,
				// with 6 cards held, b moves back 6/2 + 1 = 4 and then drops by one each pass.
				b = b - ((tempEat.size() / 2) + 1);
				nghich = false;
			}
			if (tempEat.size() < 10) {
				tempEat.add(b);
			}

		}
		return tempEat;
	}

	/**
	 * Starts from the first deck card and, on each pass, adds every deck card whose value differs
	 * from b by 13, 26 or 39. It then removes the picks from the deck and takes the next first
	 * deck card as the new b.
	 */
	private static Vector<Integer> pickTwelveSameRankCards(Vector<Integer> cards) {
		int b = cards.get(0);
		Vector<Integer> tempCom = new Vector<Integer>();
		// Chọn 12 lá ko cùng chất
		// Chọn lá đầu
		tempCom.add(b);
		// A single pass can add up to three matches plus the new b, so the result can end above
		// twelve cards.
		while (tempCom.size() < 12) {
			for (int i = 0; i < cards.size(); i++) {
				Integer integer = cards.get(i);
				if (integer.equals(b + 13) || integer.equals(b + 26) || integer.equals(b + 39) || integer.equals(b - 13)
						|| integer.equals(b + 13) || integer.equals(b + 26) || integer.equals(b - 13)
						|| integer.equals(b - 26) || integer.equals(b + 13) || integer.equals(b - 13)
						|| integer.equals(b - 26) || integer.equals(b - 39)) {
					tempCom.add(integer);
				}
			}
			cards.removeAll(tempCom);
			// The new b is read from the deck after removal, so it is never one already picked.
			b = cards.get(0);
			tempCom.add(b);
		}

		return tempCom;
	}

	/**
	 * Same walk as pickTenCardRun, but it always starts from BA_BICH.
	 */
	private static Vector<Integer> pickTenCardRunFromBa(Vector<Integer> cards) {
		boolean nghich = true;
		int b = cards.get(0);
		Vector<Integer> tempEat = new Vector<Integer>();
		// Scans until BA_BICH is found, leaving b equal to it.
		while (tempEat.size() < 1) {
			for (Integer i : cards) {
				b = i;
				if(b==Cards.BA_BICH){
					tempEat.add(b);
					break;
				}
			}
		}

		while (tempEat.size() < 10) {
			for (Integer cll : cards) {
				if (cll.equals(Cards.HEO_BICH) || cll.equals(Cards.HEO_TEP) || cll.equals(Cards.HEO_RO)
						|| cll.equals(Cards.HEO_CO))
					continue;
				else if (cll.equals(b + 13) || cll.equals(b + 26) || cll.equals(b + 39) || cll.equals(b - 13)
						|| cll.equals(b + 13) || cll.equals(b + 26) || cll.equals(b - 13) || cll.equals(b - 26)
						|| cll.equals(b + 13) || cll.equals(b - 13) || cll.equals(b - 26) || cll.equals(b - 39)) {
					tempEat.add(cll);
					break;
				}
			}
			cards.removeAll(tempEat);
			if (nghich) {
				b += 1;
			} else {
				b -= 1;
			}
			// Nhảy cóc bi ch, te p, ro, co
			if (b == Cards.HEO_BICH || b == Cards.HEO_TEP || b == Cards.HEO_RO || b == Cards.HEO_CO) {
				b = b - ((tempEat.size() / 2) + 1);
				nghich = false;
			}
			if (tempEat.size() < 10) {
				tempEat.add(b);
			}

		}
		return tempEat;
	}

	/**
	 * Starts from the first BA card in deck order and chains cards whose value modulo 13 is
	 * exactly one higher than the previous card's. Each pass rescans the deck until twelve or more
	 * cards are held.
	 */
	private static Vector<Integer> pickTwelveStraightCards(Vector<Integer> cards) {
		Vector<Integer> tempEat = new Vector<Integer>();
		while (tempEat.size() < 1) {
			for (Integer i : cards) {
				if(i.equals(Cards.BA_BICH) || i.equals(Cards.BA_TEP) || i.equals(Cards.BA_RO) || i.equals(Cards.BA_CO)){
					tempEat.add(i);
					break;
				}
			}
		}
		cards.remove(tempEat);
		// b tracks the last card added to the chain, beginning with the starting BA card.
		int b = tempEat.get(0);
		while (tempEat.size() < 12) {
			for (Integer integer : cards) {
				// b moves to each match within the same scan. For example, from b%13 = 4, a card
				// with %13 = 5 is taken, and then the scan needs %13 = 6.
				if(b%13 == (integer%13 -1)){
					tempEat.add(integer);
					b=integer;
				}
			}
			// Drops the chained cards from the deck before the next pass.
			cards.removeAll(tempEat);
		}

		return tempEat;
	}
}

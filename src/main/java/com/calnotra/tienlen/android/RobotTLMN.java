/*
 * Picks plays for one hand of integer card values in a card game where each play must beat the
 * combination before it. init consumes a dealt hand and splits it into seven group lists using
 * CardsCheck extractors, each run on whatever the earlier ones left. masterCardPlay answers a
 * combination someone else played by choosing a group, or part of one, that passes the CardsCheck
 * comparisons, removing those cards and setting the chat flags. getCardPlay picks a play with
 * nothing to beat, in an order set by its argument. Calls made before init find all seven lists
 * empty and return empty vectors.
 */
package com.calnotra.tienlen.android;

import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.utils.CardsCheck;
import com.calnotra.tienlen.utils.CardsSort;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;

public class RobotTLMN {
	
	//Heo
	public Vector<Integer> listHeo = new Vector<Integer>();
	
	//Tứ quý
	public final Vector<Integer> listFourKind = new Vector<Integer>();
	
	//Đôi thông
	public Vector<Integer> listPairStraight = new Vector<Integer>();
	
	//Sánh
	public Vector<Integer> listStraight = new Vector<Integer>();
	
	//Sám
	public Vector<Integer> listThreeKind = new Vector<Integer>();
	
	//Đôi
	public Vector<Integer> listPairs = new Vector<Integer>();
	
	//Lẻ
	public LinkedList<Integer> listCards = new LinkedList<Integer>();
	
	//Đã chặt bằng 3 đôi thông chưa
	private boolean chatThreePair = false;
	
	//Đã chặt bằng tứ quý chưa
	private boolean chatFourKind = false;
	
	//Đã chặt bằng 4 đôi thông chưa
	private boolean chatFourPair = false;
	
	//Bai hien tai
	private Vector<Integer> hand;
	
	//Lua chon
	private Vector<Integer> cardPlay = null;
	
	/**
	 * The three chat flags describe how the last masterCardPlay answer was made. That method
	 * clears all three on entry and sets at most one, when it plays listPairStraight or
	 * listFourKind cards, so callers should read them after each call and before the next.
	 * matchSameRank clears them too.
	 */
	public boolean isChatThreePair() {
		return chatThreePair;
	}
	
	public void setIsChatThreePair(boolean value){
		chatThreePair = value;
	}
	
	public boolean isChatFourKind(){
		return chatFourKind;
	}
	
	public void setIsChatFourKind(boolean value){
		chatFourKind = value;
	}
	
	public boolean isChatFourPair(){
		return chatFourPair;
	}
	
	public void setIsChatFourPair(boolean value){
		chatFourPair = value;
	}
	
	/**
	 * The caller's vector becomes hand and ends up empty, because each group found is removed from
	 * it before the next extractor runs. listFourKind and listCards are appended to, while the
	 * other five lists are reassigned from CardsCheck results. A second init on the same object
	 * therefore adds to whatever those two lists already hold.
	 */
	public void init(Vector<Integer> lst){
		hand = lst;
		
		//get first
		listHeo = CardsCheck.getHeo(hand);
		
		if(!listHeo.isEmpty())
			hand.removeAll(listHeo);
		
		//check 4 kind
		if(CardsCheck.checkFourKind(hand))
		{
			// Every index of hand is tried as a start for CardsCheck.getFourKind, which returns
			// indices into hand or null, and the matching cards are copied out. Nothing is removed
			// until after the loop, so those indices stay valid while it runs.
			for(int u = 0; u< hand.size(); u++)
			{
				int[] indexValue = CardsCheck.getFourKind(hand, u);
				
				if(indexValue != null)
				{
					for(Integer index : indexValue)
					{
						listFourKind.add(hand.get(index));
					}
				}
			}
		}
		
		if(!listFourKind.isEmpty())
			hand.removeAll(listFourKind);
		
		// The extraction order decides where a card ends up: pair straights are taken before
		// straights, and straights before three of a kind, pairs and singles. A card claimed by an
		// earlier group is never seen by a later extractor.
		listPairStraight = CardsCheck.getPairStraight(hand);
		
		if(!listPairStraight.isEmpty())
			hand.removeAll(listPairStraight);
		
		listStraight = CardsCheck.getStraightTLMN(hand);
		
		if(!listStraight.isEmpty())
			hand.removeAll(listStraight);
		
		listThreeKind = CardsCheck.getThreeKind(hand);
		
		if(!listThreeKind.isEmpty())
			hand.removeAll(listThreeKind);
		
		// Pairs are only looked for when cards remain after the larger groups.
		if(!hand.isEmpty()){
			listPairs = CardsCheck.getPair(hand);
			
			if(!listPairs.isEmpty())
				hand.removeAll(listPairs);
		}
		
		// Whatever no extractor claimed becomes a single, and removing these afterwards leaves
		// hand empty.
		for(int i=0; i< hand.size(); i++)
			listCards.add(hand.get(i));
		
		if(!listCards.isEmpty())
			hand.removeAll(listCards);
		
		CardsSort.sortCardSuit(listHeo);
		CardsSort.sortCardSuit(listFourKind);
		CardsSort.sortCardSuit(listPairStraight);
		CardsSort.sortCardSuit(listStraight);
		CardsSort.sortCardSuit(listThreeKind);
		CardsSort.sortCardSuit(listPairs);
		// Singles keep the sorted copy, unlike the other groups; takeSingleCard relies on this order
		// when it takes the first card while leading and the last card while following.
		listCards = CardsSort.sortCardSuit(listCards);
	}
	
	
	/**
	 * Answers the combination in card, which is copied so the array is not changed. The card count
	 * selects a branch, and inside it the lists are searched in a fixed order. Chosen cards are
	 * removed from their list, and any unused part of a split straight or three of a kind moves to
	 * listCards. userSize matters only for single-card and pair answers, where it decides whether
	 * listHeo or three-of-a-kind cards may be spent. An empty result means no answer was found, as
	 * for counts below 1 or above 11.
	 */
	public Vector<Integer> masterCardPlay(Integer[] card, int userSize){
		setIsChatFourKind(false);
		setIsChatFourPair(false);
		setIsChatThreePair(false);
		
		Vector<Integer> cardReceive = new Vector<Integer>();
		cardReceive.addAll(Arrays.asList(card));
		//Lua chon
		Vector<Integer> cardChoose = new Vector<Integer>();
					
		int size = cardReceive.size();
		
		if(size == 1)
		{
			// A played card that passes checkHeo is answered first by the whole listPairStraight,
			// then by four cards of listFourKind, and only then by a single card from listHeo. The
			// first two are played without comparing them to the played card.
			if(CardsCheck.checkHeo(cardReceive.get(0)))
			{
				//check 3 doi thong.
				if(!listPairStraight.isEmpty())
				{
					// The whole listPairStraight is played and marked with the three-pair flag.
					cardChoose.addAll(listPairStraight);
					
					//Chặt 3 đôi thông.
					setIsChatThreePair(true);
					DebugTool.loge("3 DOI THONG CHAT HEO");
					listPairStraight.clear();
					return cardChoose;
				}
				
				//Chặt tứ quý
				if(!listFourKind.isEmpty()){
					// With exactly four cards the list is emptied. With more, the first four are
					// played and the rest are kept; for example, eight cards lose entries 0 to 3
					// and keep entries 4 to 7.
					if(listFourKind.size() == 4){
						cardChoose.addAll(listFourKind);
						
						//Chặt tứ quý
						listFourKind.clear();
					}
					else
					{
						for(int i=0; i<4;i++)
							cardChoose.add(listFourKind.get(i));
						
						listFourKind.removeAll(cardChoose);
					}
				
					
					DebugTool.loge("TU QUY CHAT 2");
					
					setIsChatFourKind(true);
					
					return cardChoose;
				}
				
				//Tim trong doi heo xem co don nao lon hon khong
				if(!listHeo.isEmpty())
				{
					// Each listHeo card is tried alone in stored order, and the first one that
					// checkCardMaxTLMN ranks over the played card is taken. cardChoose is cleared
					// after each miss, so get(0) is the current candidate. The method returns
					// right after removeAll, so the for-each never continues over a changed list.
					for(Integer obj : listHeo)
					{
						cardChoose.add(obj);
						
						if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
						{
							listHeo.removeAll(cardChoose);
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
				}
			}
			else
			{
				// Singles are tried in listCards order before any listHeo card, and the first
				// single that passes checkCardMaxTLMN is spent.
				if(!listCards.isEmpty())
				{
					//If large card
					for(Integer obj : listCards)
					{
						cardChoose.add(obj);
							
						if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
						{
							listCards.removeAll(cardChoose);
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
					
					// When no single wins, the method passes with an empty vector if two or more
					// singles are still held and userSize is at least 3. For example, 3 singles
					// with userSize 4 give a pass, while 1 single, or userSize 2, moves on to
					// listHeo.
					if(listCards.size() >= 2 && userSize >= 3)
					{
						return cardChoose;
					}
					else
					{
						if(!listHeo.isEmpty())
						{
							for(Integer obj : listHeo)
							{
								cardChoose.add(obj);
								
								if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
								{
									listHeo.removeAll(cardChoose);
									return cardChoose;
								}
								else
									cardChoose.clear();
							}
							
							// cardChoose is empty here because every miss cleared it, so this is a
							// pass that keeps listHeo whole.
							return cardChoose;
						}
					}
				}
				else
				{	
					// With no singles left, listHeo is the only source for a single-card answer.
					if(!listHeo.isEmpty())
					{
						for(Integer obj : listHeo)
						{
							cardChoose.add(obj);
							
							if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
							{
								listHeo.removeAll(cardChoose);
								return cardChoose;
							}
							else
								cardChoose.clear();
						}
						
						return cardChoose;
					}
				}
			}
		}
		else if(size == 2)
		{
			// A played pair whose first card passes checkHeo is answered first by an eight-card
			// listPairStraight, then by four listFourKind cards, and last by a two-card listHeo
			// compared with checkStraightMax. That last case does not return here; it reaches the
			// final return.
			if(CardsCheck.checkHeo(cardReceive.get(0)))
			{
				//4 đôi thông
				if(!listPairStraight.isEmpty() && listPairStraight.size() == 8)
				{
					cardChoose.addAll(listPairStraight);
					
					//Chặt 4 đôi thông
					setIsChatFourPair(true);
					DebugTool.loge("4 DOI THONG CHAT HEO");
					listPairStraight.clear();
					return cardChoose;
				}
				else if(!listFourKind.isEmpty())
				{
					//Tứ quý chặt đôi heo
					if(listFourKind.size() == 4){
						cardChoose.addAll(listFourKind);
						
						//Clear all
						listFourKind.clear();
					}
					else
					{
						for(int i=0; i<4;i++)
							cardChoose.add(listFourKind.get(i));
						
						listFourKind.removeAll(cardChoose);
					}
					
					DebugTool.loge("TU QUY CHAT DOI HEO");
					
					//Tứ quý chặt heo
					setIsChatFourKind(true);
					
					return cardChoose;
				}
				else
				{	
					// Only a listHeo of exactly two cards is tried; with one or three cards,
					// nothing is played in this branch.
					if(!listHeo.isEmpty() && listHeo.size() == 2)
					{
						cardChoose.add(listHeo.get(0));
						cardChoose.add(listHeo.get(1));
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
							listHeo.clear();
						}else
							cardChoose.clear();
					}
				}
			}
			else
			{
				//Có sẵn đôi trong tay
				if(!listPairs.isEmpty())
				{
					//Cho nay la mac dinh danh voi moi doi
					for(int i=0; i< listPairs.size(); i+=2)
					{
						// Pairs are read two entries at a time, so this loop depends on the two
						// cards of each pair sitting next to each other in listPairs. The first
						// pair that checkStraightMax ranks over the played pair is played.
						cardChoose.add(listPairs.get(i));
						cardChoose.add(listPairs.get(i + 1));
						
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive))
						{
							listPairs.removeAll(cardChoose);
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
				}
				
				//Chỉ gải sám, heo khi userSize nhỏ hơn 4
				if(userSize < 4)
				{
					//Gải sám 
					if(!listThreeKind.isEmpty())
					{
						// A three of a kind may be broken, or listHeo spent, only when userSize is
						// below 4 and no held pair could answer.
						for(int i=0; i< listThreeKind.size(); i+=3)
						{
							// Two cards of the three of a kind starting at i are tried as a pair.
							// If they win, the third card moves to listCards, which is re-sorted.
							// For example, a three of a kind at entries 3 to 5 plays entries 3 and
							// 4 and makes entry 5 a single.
							cardChoose.add(listThreeKind.get(i));
							cardChoose.add(listThreeKind.get(i + 1));
							
							if(CardsCheck.checkStraightMax(cardChoose, cardReceive))
							{
								//Không thể mất một quân bài.
								listCards.add(listThreeKind.get(i + 2));
								listCards = CardsSort.sortCardSuit(listCards);
								
								//Remove it in list
								listThreeKind.remove(listThreeKind.get(i + 2));
								
								listThreeKind.removeAll(cardChoose);
								
								return cardChoose;
							}
							else
								cardChoose.clear();
						}
					}
					
					//Gải heo
					if(!listHeo.isEmpty())
					{
						// A listHeo of two cards is played whole, and one of three cards gives up
						// its first two entries. No other size is played here, and the chosen
						// cards reach the final return.
						if(listHeo.size() >= 2)
						{
							if(listHeo.size() == 2)
							{
								cardChoose.addAll(listHeo);
								listHeo.clear();
							}
							else if(listHeo.size() == 3)
							{
								cardChoose.add(listHeo.get(0));
								cardChoose.add(listHeo.get(1));
								
								listHeo.removeAll(cardChoose);
							}
						}
					}
				}
			}
		}
		else if(size == 3)
		{
			// A three of a kind is answered by a three of a kind. Each group of three entries is
			// judged by its first card against the played first card, and the first group that
			// wins is played.
			if(CardsCheck.checkThreeKind(cardReceive)){
				if(!listThreeKind.isEmpty())
				{
					for(int i=0; i< listThreeKind.size(); i+=3)
					{
						cardChoose.add(listThreeKind.get(i));
						cardChoose.add(listThreeKind.get(i + 1));
						cardChoose.add(listThreeKind.get(i + 2));
						
						if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
						{
							listThreeKind.removeAll(cardChoose);
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
				}
			}
			else
			{
				//Sanh
				if(!listStraight.isEmpty())
				{
					//Dung dung 3 con la dc
					if(listStraight.size() == 3)
					{
						// A held straight of exactly three is played whole if checkStraightMax
						// allows it. Longer straights are cut down to three cards.
						cardChoose.addAll(listStraight);
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
							listStraight.clear();
						}
						else
							cardChoose.clear();
					}
					else if(listStraight.size() == 4){
						//Thang ko dc dung duoc cu xem thang ke co max hon cuoi hay ko
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(2), cardReceive.get(cardReceive.size() - 1))){
							// For four held cards, the low window 0..2 is tried first by comparing
							// its top entry 2 with the played last card, then the high window 1..3
							// through entry 3. The card left out becomes a single, and
							// listStraight is cleared because all four cards are accounted for.
							// For example, with a, b, c, d where c is too low but d is high
							// enough, b, c, d are played and a moves to listCards.
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							
							//Add bai du
							listCards.add(listStraight.get(3));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(3), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							
							//Add bai du
							listCards.add(listStraight.get(0));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() == 5)
					{
						// Five held cards use the windows 0..2 and 2..4 in the same way, so the
						// two cards outside the window become singles.
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(2), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							listCards.add(listStraight.get(3));
							listCards.add(listStraight.get(4));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							listCards.add(listStraight.get(0));
							listCards.add(listStraight.get(1));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() == 6)
					{
						// From six held cards on, the cards outside the window stay in
						// listStraight instead of becoming singles. The windows are 0..2 or 3..5
						// for six cards, and the first three or the last three for seven or more.
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(2), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							
							listStraight.removeAll(cardChoose);
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							
							listStraight.removeAll(cardChoose);
						}
					}
					else if(listStraight.size() >= 7)
					{
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(2), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							
							listStraight.removeAll(cardChoose);
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(listStraight.size() - 3));
							cardChoose.add(listStraight.get(listStraight.size() - 2));
							cardChoose.add(listStraight.get(listStraight.size() - 1));
							
							listStraight.removeAll(cardChoose);
						}
					}
				}
			}
		}
		else if(size == 4)
		{
			// A played four of a kind is answered by the first group of four in listFourKind whose
			// first card wins. Failing that, an eight-card listPairStraight is played without
			// comparison and flagged as four pairs, reaching the final return.
			if(CardsCheck.checkFourKind(cardReceive))
			{
				//Check 4 kind
				if(!listFourKind.isEmpty())
				{
					for(int i=0; i<listFourKind.size(); i+=4)
					{
						cardChoose.add(listFourKind.get(i));
						cardChoose.add(listFourKind.get(i + 1));
						cardChoose.add(listFourKind.get(i + 2));
						cardChoose.add(listFourKind.get(i + 3));
						
						
						if(CardsCheck.checkCardMaxTLMN(cardChoose.get(0), cardReceive.get(0)))
						{
							listFourKind.removeAll(cardChoose);
							
							setIsChatFourKind(true);
						
							DebugTool.loge("TU QUY CHAT TU QUY");
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
				}
				
				//Check 4 doi thong
				if(!listPairStraight.isEmpty() && listPairStraight.size() == 8)
				{
					cardChoose.addAll(listPairStraight);
					listPairStraight.clear();
					setIsChatFourPair(true);
				}
			}
			else
			{
				// A held straight of exactly four is played whole if checkStraightMax allows it.
				// Five or more cards are cut to four, with the low window tested through entry 3
				// and the high window through the last entry.
				if(!listStraight.isEmpty() && listStraight.size() > 3)
				{
					//Dung dung 4 con la dc
					if(listStraight.size() == 4)
					{
						cardChoose.addAll(listStraight);
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
							listStraight.clear();
						}
						else
							cardChoose.clear();
					}
					else if(listStraight.size() == 5)
					{
						// For example, with five held cards: if entry 3 beats the played top card,
						// entries 0..3 are played and entry 4 becomes a single. Otherwise, if
						// entry 4 beats it, entries 1..4 are played and entry 0 becomes a single.
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(3), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							
							//Add bai du
							listCards.add(listStraight.get(4));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							
							//Add bai du
							listCards.add(listStraight.get(0));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() == 6)
					{
						// With six held cards, both leftover cards move to listCards; with seven
						// or more, they stay in listStraight.
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(3), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							listCards.add(listStraight.get(4));
							listCards.add(listStraight.get(5));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							listCards.add(listStraight.get(0));
							listCards.add(listStraight.get(1));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() >= 7)
					{
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(3), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							
							listStraight.removeAll(cardChoose);
						
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(listStraight.size() - 4));
							cardChoose.add(listStraight.get(listStraight.size() - 3));
							cardChoose.add(listStraight.get(listStraight.size() - 2));
							cardChoose.add(listStraight.get(listStraight.size() - 1));
							
							listStraight.removeAll(cardChoose);
						}
					}
				}
			}
		}
		else if(size == 5)
		{
			// A five-card play is answered only from listStraight. A held straight of five is
			// played whole if checkStraightMax allows it, and longer ones are cut to five, with
			// the low window tested through entry 4 first.
			if(!listStraight.isEmpty() && listStraight.size() > 3)
			{
				//Dung dung 5 con la dc
				if(listStraight.size() == 5)
				{
					cardChoose.addAll(listStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						listStraight.clear();
					}
					else
						cardChoose.clear();
				}
				else if(listStraight.size() == 6)
				{
					if(CardsCheck.checkCardMaxTLMN(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(0));
						cardChoose.add(listStraight.get(1));
						cardChoose.add(listStraight.get(2));
						cardChoose.add(listStraight.get(3));
						cardChoose.add(listStraight.get(4));
						
						//Add bai du
						listCards.add(listStraight.get(5));
						listCards = CardsSort.sortCardSuit(listCards);
						
						listStraight.clear();
					}
					else if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(1));
						cardChoose.add(listStraight.get(2));
						cardChoose.add(listStraight.get(3));
						cardChoose.add(listStraight.get(4));
						cardChoose.add(listStraight.get(5));
						
						//Add bai du
						listCards.add(listStraight.get(0));
						listCards = CardsSort.sortCardSuit(listCards);
						
						listStraight.clear();
					}
				}
				else if(listStraight.size() == 7)
				{
					if(CardsCheck.checkCardMaxTLMN(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(0));
						cardChoose.add(listStraight.get(1));
						cardChoose.add(listStraight.get(2));
						cardChoose.add(listStraight.get(3));
						cardChoose.add(listStraight.get(4));
						listCards.add(listStraight.get(5));
						listCards.add(listStraight.get(6));
						listCards = CardsSort.sortCardSuit(listCards);
						
						listStraight.clear();
					}
					else if(CardsCheck.checkCardMaxTLMN(listStraight.get(6), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(2));
						cardChoose.add(listStraight.get(3));
						cardChoose.add(listStraight.get(4));
						cardChoose.add(listStraight.get(5));
						cardChoose.add(listStraight.get(6));
						listCards.add(listStraight.get(0));
						listCards.add(listStraight.get(1));
						listCards = CardsSort.sortCardSuit(listCards);
						
						listStraight.clear();
					}
				}
				else if(listStraight.size() >= 8)
				{
					// With eight or more held cards, the cards outside the chosen five stay in
					// listStraight rather than becoming singles.
					if(CardsCheck.checkCardMaxTLMN(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(0));
						cardChoose.add(listStraight.get(1));
						cardChoose.add(listStraight.get(2));
						cardChoose.add(listStraight.get(3));
						cardChoose.add(listStraight.get(4));
						
						listStraight.removeAll(cardChoose);
					}
					else if(CardsCheck.checkCardMaxTLMN(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))){
						cardChoose.add(listStraight.get(listStraight.size() - 5));
						cardChoose.add(listStraight.get(listStraight.size() - 4));
						cardChoose.add(listStraight.get(listStraight.size() - 3));
						cardChoose.add(listStraight.get(listStraight.size() - 2));
						cardChoose.add(listStraight.get(listStraight.size() - 1));
						
						listStraight.removeAll(cardChoose);
					}
				}
			}
		}
		else if(size == 6)
		{
			// A six-card play that passes checkPairStraight is answered by a six-card
			// listPairStraight if checkStraightMax allows it, otherwise by an eight-card one
			// without comparison, and last by the first four listFourKind cards. Each of these
			// sets its own chat flag.
			if(CardsCheck.checkPairStraight(cardReceive))
			{
				if(!listPairStraight.isEmpty())
				{
					if(listPairStraight.size() == 6)
					{
						cardChoose.addAll(listPairStraight);
						
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive))
						{
							listPairStraight.clear();
							DebugTool.loge("3 DOI THONG CHAT 3 DOI THONG");
							setIsChatThreePair(true);
							return cardChoose;
						}
						else
							cardChoose.clear();
					}
					else if(listPairStraight.size() == 8)
					{
						DebugTool.loge("4 DOI THONG CHAT 3 DOI THONG");
						setIsChatFourPair(true);
						
						cardChoose.addAll(listPairStraight);
						listPairStraight.clear();
						return cardChoose;
					}
				}
				
				//Tứ quý chặt 3 đôi thông
				if(!listFourKind.isEmpty())
				{
					DebugTool.loge("TU QUY CHAT 3 DOI THONG");
					setIsChatFourKind(true);
					
					// The first four of a kind is played; a second one held stays.
					cardChoose.addAll(listFourKind.subList(0, 4));
					listFourKind.removeAll(cardChoose);
					
					return cardChoose;
				}
			}
			else
			{
				// Other six-card plays are answered from straights of six or more, cut like the
				// shorter cases: window 0..5 is tested through entry 5, then the high window
				// through the last entry.
				if(!listStraight.isEmpty() && listStraight.size() > 5)
				{
					//Dung dung 6 con la dc
					if(listStraight.size() == 6)
					{
						cardChoose.addAll(listStraight);
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
							listStraight.clear();
						}
						else
							cardChoose.clear();
					}
					else if(listStraight.size() == 7)
					{
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							
							//Add bai du
							listCards.add(listStraight.get(6));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(6), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							cardChoose.add(listStraight.get(6));
							
							//Add bai du
							listCards.add(listStraight.get(0));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() == 8)
					{
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							listCards.add(listStraight.get(6));
							listCards.add(listStraight.get(7));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(7), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							cardChoose.add(listStraight.get(6));
							cardChoose.add(listStraight.get(7));
							listCards.add(listStraight.get(0));
							listCards.add(listStraight.get(1));
							listCards = CardsSort.sortCardSuit(listCards);
							
							listStraight.clear();
						}
					}
					else if(listStraight.size() >= 9)
					{
						if(CardsCheck.checkCardMaxTLMN(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(0));
							cardChoose.add(listStraight.get(1));
							cardChoose.add(listStraight.get(2));
							cardChoose.add(listStraight.get(3));
							cardChoose.add(listStraight.get(4));
							cardChoose.add(listStraight.get(5));
							
							listStraight.removeAll(cardChoose);
						}
						else if(CardsCheck.checkCardMaxTLMN(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))){
							cardChoose.add(listStraight.get(listStraight.size() - 6));
							cardChoose.add(listStraight.get(listStraight.size() - 5));
							cardChoose.add(listStraight.get(listStraight.size() - 4));
							cardChoose.add(listStraight.get(listStraight.size() - 3));
							cardChoose.add(listStraight.get(listStraight.size() - 2));
							cardChoose.add(listStraight.get(listStraight.size() - 1));
							
							listStraight.removeAll(cardChoose);
						}
					}
				}
			}
		}
		else if(size == 7)
		{
			// A seven-card play is answered only by a held straight of exactly seven that
			// checkStraightMax allows.
			if(!listStraight.isEmpty() && listStraight.size() > 6)
			{
				if(listStraight.size() == 7)
				{
					cardChoose.addAll(listStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						//Clear
						listStraight.clear();
					}
					else
						cardChoose.clear();
					
				}
				else if(listStraight.size() == 8)
				{
					
				}
				else if(listStraight.size() == 9)
				{
					
				}
				else if(listStraight.size() == 10)
				{
					
				}
				else if(listStraight.size() == 11)
				{
					
				}
			}
		}
		else if(size == 8)
		{
			//Check 4 đôi thông
			if(CardsCheck.checkPairStraight(cardReceive))
			{
				// An eight-card pair straight is answered only by a held eight-card
				// listPairStraight that checkStraightMax allows, and that answer sets the
				// four-pair flag.
				if(!listPairStraight.isEmpty() && listPairStraight.size() == 8)
				{
					cardChoose.addAll(listPairStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						setIsChatFourPair(true);
						
						DebugTool.loge("4 DOI THONG CHAT 4 DOI THONG");
						//Clear
						listPairStraight.clear();
					}
					else
						cardChoose.clear();
				}
			}
			else
			{
				// Other eight-card plays are answered only by a held straight of exactly eight.
				if(!listStraight.isEmpty() && listStraight.size() > 7)
				{
					if(listStraight.size() == 8)
					{
						cardChoose.addAll(listStraight);
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
							//Clear
							listStraight.clear();
						}
						else
							cardChoose.clear();
					}
					else if(listStraight.size() == 9)
					{
						
					}
					else if(listStraight.size() == 10)
					{
						
					}
					else if(listStraight.size() == 11)
					{
						
					}
				}
			}
		}
		else if(size == 9)
		{
			// A nine-card play is answered only by a held straight of exactly nine that
			// checkStraightMax allows.
			if(!listStraight.isEmpty() && listStraight.size() > 8)
			{
				if(listStraight.size() == 9)
				{
					cardChoose.addAll(listStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						//Clear
						listStraight.clear();
					}
					else
						cardChoose.clear();
					
				
				}
				else if(listStraight.size() == 10)
				{
					
				}
				else if(listStraight.size() == 11)
				{
					
				}
			}
		}
		else if(size == 10)
		{
			// A ten-card straight is played whole. An eleven-card one is cut to ten, and the
			// leftover card goes to matchSameRank so it can join a pair or single with the same
			// remainder mod 13.
			if(!listStraight.isEmpty() && listStraight.size() > 9)
			{
				if(listStraight.size() == 10)
				{
					cardChoose.addAll(listStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						//Clear
						listStraight.clear();
					}
					else
						cardChoose.clear();
					
				}
				else if(listStraight.size() == 11)
				{
					// The lower ten cards, entries 0..9, are tried first.
					for(int i=0; i<10; i++)
						cardChoose.add(listStraight.get(i));
					
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive))
					{
						// When the lower ten win, the card kept depends on CardsCheck.containCard.
						// If neither end card is reported in listThreeKind or listPairs, the lower
						// ten are played and the top card is kept. If only the first card is
						// reported, the upper ten (1..10) are played and the first card is kept.
						// If the top card is reported, the lower ten are played and the top card
						// is kept.
						if(!CardsCheck.containCard(listThreeKind, listStraight.get(listStraight.size() - 1))
								&& !CardsCheck.containCard(listPairs, listStraight.get(listStraight.size() - 1)))
						{
							if(!CardsCheck.containCard(listThreeKind, listStraight.get(0))
									&& !CardsCheck.containCard(listPairs, listStraight.get(0)))
							{
								//Ghép con cuối vào bài còn lại
								Vector<Integer> single = new Vector<Integer>();
								single.add(listStraight.get(listStraight.size() - 1));
								
								// The kept card goes through matchSameRank before listStraight is
								// cleared. cardChoose is a separate vector, so clearing the
								// straight does not empty the answer.
								matchSameRank(single);
								listStraight.clear();
							}
							else
							{
								//Đánh 10 con sau, ghép con đầu vào bài còn lại
								cardChoose = new Vector<Integer>();
								
								// A fresh vector replaces the lower ten collected earlier, and
								// then the upper ten are added.
								for(int i= 1; i< 11; i++)
									cardChoose.add(listStraight.get(i));
								
								Vector<Integer> single = new Vector<Integer>();
								single.add(listStraight.get(0));
								
								matchSameRank(single);
								listStraight.clear();
							}
						}
						else
						{
							Vector<Integer> single = new Vector<Integer>();
							single.add(listStraight.get(listStraight.size() - 1));
							
							matchSameRank(single);
							listStraight.clear();
						}
					}
					else
					{
						//Thử 10 con sau
						cardChoose.clear();
						
						// If the lower ten lose, the upper ten are tried, and entry 0 is kept
						// through matchSameRank.
						for(int i= 1; i< 11; i++)
							cardChoose.add(listStraight.get(i));
						
						if(CardsCheck.checkStraightMax(cardChoose, cardReceive))
						{
							Vector<Integer> single = new Vector<Integer>();
							single.add(listStraight.get(0));
							
							matchSameRank(single);
							listStraight.clear();
						}
						else
							cardChoose.clear();
					}
				}
			}
		}
		else if(size == 11)
		{
			// An eleven-card play is answered only by a held eleven-card straight played whole.
			if(!listStraight.isEmpty() && listStraight.size() > 10)
			{
				if(listStraight.size() == 11)
				{
					cardChoose.addAll(listStraight);
					if(CardsCheck.checkStraightMax(cardChoose, cardReceive)){
						//Clear
						listStraight.clear();
					}else
						cardChoose.clear();
				}
			}
		}
		
		// Branches that chose cards without returning early, and branches that found nothing, end
		// here; an empty vector means no answer.
		return cardChoose;
	}
	   

	//Tra ve so luong bai con lai
	private int countRemainingCards(){
		// The count is the sum of the seven list sizes; cards in cardPlay are not included.
		int sum = 0;
		
		sum = listHeo.size() + listPairStraight.size() + listFourKind.size() 
			+listStraight.size() + listThreeKind.size() + listPairs.size() + listCards.size();
		
		
		return sum;
	}
	
	//Tra ve true neu count = 0
	public boolean isEndGame() {
		// Before init all seven lists are empty, so this also returns true then.
		int sum = 0;
		
		sum = countRemainingCards();
		
		if(sum == 0)
			return true;
		else
			return false;
	}
	
	

	/***
	 * Ghép các con bài trong cards vào đôi (thành sám) hoặc vào bài lẻ (thành đôi),
	 * con còn lại đưa vào bài lẻ.
	 *  */
	private void matchSameRank(Vector<Integer> cards) {
		// cardPair, cardPairAdd and cardAdd are parallel buffers: entry i of each belongs to the
		// same match, so the removals after the scans can line them up by index.
		Vector<Integer> cardPair = new Vector<Integer>();
		Vector<Integer> cardPairAdd = new Vector<Integer>();
		Vector<Integer> cardAdd = new Vector<Integer>();
		
		// The chat flags are cleared here as well, so they read false after any call that goes
		// through this method.
		setIsChatFourKind(false);
		setIsChatFourPair(false);
		setIsChatThreePair(false);
		
		if(!listPairs.isEmpty())
		{			
			// In the first pass, each pair is judged by its first entry, and a card with the same
			// remainder mod 13 joins it. For example, pair 5, 18 and card 31 all give 5, so the
			// three become a three of a kind. Matches are only recorded during the scan and
			// removed afterwards, so the loop indices do not shift.
			for(int i=0; i< listPairs.size(); i+=2)
			{
				for(int j=0; j< cards.size(); j++)
				{
					if(listPairs.get(i) % 13 == cards.get(j) % 13)
					{
						cardPair.add(listPairs.get(i));
						cardPairAdd.add(listPairs.get(i + 1));
						cardAdd.add(cards.get(j));
					}
				}
			}
			
			// Each recorded match removes the pair from listPairs and the card from cards, then
			// adds all three to listThreeKind. The second pass therefore sees only the unmatched
			// cards.
			if(!cardPair.isEmpty())
			{
				for(int i=0; i< cardPair.size(); i++)
				{
					//Xóa bài trong các list riêng
					listPairs.remove(cardPair.get(i));
					listPairs.remove(cardPairAdd.get(i));
					// Remove by object, not by index: cards is a Vector<Integer>, so
					// remove(Integer) drops the first equal element rather than the one at that
					// position.
					cards.remove(cardAdd.get(i));
					
					//Đưa và cào sám
					listThreeKind.add(cardPair.get(i));
					listThreeKind.add(cardPairAdd.get(i));
					listThreeKind.add(cardAdd.get(i));
				}
				
				// The buffers are cleared before reuse. cardAdd must be empty here, because its
				// final contents are added to listCards as singles.
				cardPair.clear();
				cardPairAdd.clear();
				cardAdd.clear();
				
				//thực thi sắp xếp
				CardsSort.sortCardSuit(listThreeKind);
				CardsSort.sortCardSuit(listPairs);
			}
		}
		
		//Find more
		for(int i=0; i< cards.size(); i++)
		{
			// In the second pass, each remaining card is matched by remainder mod 13 against
			// listCards, and each match moves the single and the card into listPairs as a new
			// pair.
			for(int j=0; j< listCards.size(); j++)
			{
				if(listCards.get(j) % 13 == cards.get(i) % 13)
				{
					cardPair.add(listCards.get(j));
					cardPairAdd.add(cards.get(i));
				}
			}
		}
		
		if(!cardPair.isEmpty())
		{
			for(int i=0; i< cardPair.size(); i++)
			{
				//Xóa bài trong các list riêng
				listCards.remove(cardPair.get(i));
				// This removes by Integer object, so the first equal entry of cards is dropped.
				cards.remove(cardPairAdd.get(i));
				
				//Đưa vào cào đôi
				listPairs.add(cardPair.get(i));
				listPairs.add(cardPairAdd.get(i));
			}
			
			//thực thi sắp xếp
			CardsSort.sortCardSuit(listCards);
			CardsSort.sortCardSuit(listPairs);
		}
		
		// Cards that joined no pair or single become singles.
		cardAdd.addAll(cards);
		// Every leftover is moved into listCards and removed from cards, so the caller's vector
		// ends up empty. listCards is then reassigned to the sorted result that takeSingleCard
		// reads.
		if(!cardAdd.isEmpty())
		{
			for(int i=0; i< cardAdd.size(); i++)
			{
				listCards.add(cardAdd.get(i));
				cards.remove(cardAdd.get(i));
			}
			
			listCards = CardsSort.sortCardSuit(listCards);
		}
	}
	
	/**
	 * Chọn bài đánh ra, thứ tự ưu tiên tùy theo sizeCurrent.
	 * @param sizeCurrent
	 */
	public Vector<Integer> getCardPlay(int sizeCurrent){
		// cardPlay is one buffer kept across calls: a non-empty one is cleared and reused, so a
		// vector returned earlier is emptied by the next call and must be copied to be kept. A
		// null or empty one is replaced by a new vector.
		if(cardPlay != null && !cardPlay.isEmpty())
			cardPlay.clear();
		else
			cardPlay = new Vector<Integer>();
		
		DebugTool.loge("SIZE CARD 6H = " + sizeCurrent);
		
		// With sizeCurrent 1, straights come first and singles last, taking the last single. The
		// first take method that succeeds fills cardPlay and ends the call.
		if(sizeCurrent == 1)
		{
			if(takeStraight()){
				return cardPlay;
			}
			else if(takePair()){
				return cardPlay;
			}
			else if(takeThreeKind()){
				return cardPlay;
			}
			else if(takeFourKind()){
				return cardPlay;
			}
			else if(takePairStraight()){
				return cardPlay;
			}
			else if(takeHeo()){
				return cardPlay;
			}
			else if(takeSingleCard(false)){
				return cardPlay;
			}
		}
		else if(sizeCurrent == 2)
		{
			// With sizeCurrent 2, pairs move behind listHeo and come just before singles.
			if(takeStraight()){
				return cardPlay;
			}
			else if(takeThreeKind()){
				return cardPlay;
			}
			else if(takeFourKind()){
				return cardPlay;
			}
			else if(takePairStraight()){
				return cardPlay;
			}
			else if(takeHeo()){
				return cardPlay;
			}
			else if(takePair()){
				return cardPlay;
			}
			else if(takeSingleCard(false)){
				return cardPlay;
			}
		}
		else
		{
			// Any other sizeCurrent, including 0 and values above 2, starts with the first single
			// and then tries the groups from straights to listHeo. If every take method fails,
			// cardPlay is returned empty.
			if(takeSingleCard(true)){
				return cardPlay;
			}
			else if(takeStraight()){
				return cardPlay;
			}
			else if(takePair()){
				return cardPlay;
			}
			else if(takeThreeKind()){
				return cardPlay;
			}
			else if(takeFourKind()){
				return cardPlay;
			}
			else if(takePairStraight()){
				return cardPlay;
			}
			else if(takeHeo()){
				return cardPlay;
			}
		}
		
		return cardPlay;
	}
	
	//TRUE neu lay don la
	private boolean takeSingleCard(boolean first){
		// first true takes the first single and false takes the last; which one is lower depends on
		// sortCardSuit.
		if(!listCards.isEmpty())
		{
			if(first){
				cardPlay.add(listCards.getFirst());
				listCards.removeFirst();
			}
			else{
				cardPlay.add(listCards.getLast());
				listCards.removeLast();
			}
			
			return true;
		}
		
		return false;
	}
	
	/*Lay doi*/
	private boolean takePair(){
		// The first two entries are played as one pair. removeAll(cardPlay) removes just these two
		// because getCardPlay passes in an empty buffer and stops at the first take method that
		// succeeds.
		if(!listPairs.isEmpty() && listPairs.size() >= 2)
		{
			cardPlay.add(listPairs.get(0));
			cardPlay.add(listPairs.get(1));
			
			listPairs.removeAll(cardPlay);
			
			return true;
		}
		
		return false;
	}
	
	/*Lay Sanh*/
	private boolean takeStraight(){
		// The whole straight is played in one go, whatever its length.
		if(!listStraight.isEmpty())
		{
			cardPlay.addAll(listStraight);
			
			//Xoa het
			listStraight.clear();
			
			return true;
		}
		
		return false;
	}
	
	/*Lay Sam*/
	private boolean takeThreeKind(){
		// The first three entries are played as one three of a kind; like takePair, this relies on
		// cardPlay being empty on entry.
		if(!listThreeKind.isEmpty() && listThreeKind.size() >= 3)
		{
			cardPlay.add(listThreeKind.get(0));
			cardPlay.add(listThreeKind.get(1));
			cardPlay.add(listThreeKind.get(2));
			
			listThreeKind.removeAll(cardPlay);
			
			return true;
		}
		
		return false;
	}
	
	/*Lay Tu quý*/
	private boolean takeFourKind(){
		// Only the first four entries are played, and any further groups in listFourKind are kept.
		if(!listFourKind.isEmpty() && listFourKind.size() >= 4)
		{
			cardPlay.add(listFourKind.get(0));
			cardPlay.add(listFourKind.get(1));
			cardPlay.add(listFourKind.get(2));
			cardPlay.add(listFourKind.get(3));
			
			listFourKind.removeAll(cardPlay);
			
			return true;
		}
		
		return false;
	}
	
	/*Lay doi thong*/
	private boolean takePairStraight(){
		// The whole listPairStraight is played as one combination.
		if(!listPairStraight.isEmpty())
		{
			cardPlay.addAll(listPairStraight);
			
			//Xoa het
			listPairStraight.clear();
			
			return true;
		}
		
		return false;
	}
	
	//Lay cac doi heo
	private boolean takeHeo(){
		// Every listHeo card is played together in one play.
		if(!listHeo.isEmpty())
		{
			cardPlay.addAll(listHeo);
			
			//Xoa het
			listHeo.clear();
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * get card in current
	 */
	public Vector<Integer> getCardCurrent(){
		// Gathers every held card into a new vector and returns it sorted by
		// CardsSort.sortCardSuit; the seven lists themselves are not changed.
		Vector<Integer> lst = new Vector<Integer>();
		
		lst.addAll(listHeo);
		lst.addAll(listFourKind);
		lst.addAll(listPairStraight);
		lst.addAll(listStraight);
		lst.addAll(listThreeKind);
		lst.addAll(listPairs);
		lst.addAll(listCards);
		
		return CardsSort.sortCardSuit(lst);
	}
}

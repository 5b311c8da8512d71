/*
 * Keeps one computer player's hand split into groups (listHeo, fours, straight, threes, pairs and
 * loose singles) and picks cards from those groups. init cuts the dealt hand into groups once,
 * using CardsCheck to find each group in a fixed order, and sets the bao flag through
 * detectBaoType. After that the six group lists are the only record of the hand. getCardPlay
 * chooses cards when the robot plays freely, masterCardPlay chooses cards that beat a given play,
 * and processCard merges cards taken from the table into the groups. Each chosen card is removed
 * from its group as it is picked, so countRemainingCards and getCardCurrent report only unplayed
 * cards.
 */
package com.calnotra.tienlen.android;

import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.utils.CardsCheck;
import com.calnotra.tienlen.utils.CardsSort;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Holds one robot's hand; init must run first, since every other method reads the group lists that
 * init fills.
 */
public class RobotSam {

    //card groups
    public Vector<Integer> listHeo = new Vector<Integer>();
    /**
     * Declared final, so init and the play methods add to and remove from this one vector. It is
     * never replaced by a sorted copy, unlike listCards, listPairs and listThreeKind.
     */
    public final Vector<Integer> listFourKind = new Vector<Integer>();
    /**
     * Kept in the order CardsSort.sortCardSuit gives it; masterCardPlay cuts runs from its front
     * or back by index, so that order decides which cards answer a play.
     */
    public Vector<Integer> listStraight = new Vector<Integer>();
    /**
     * Read in steps of three, with entries i, i + 1 and i + 2 taken as one three of a kind by
     * masterCardPlay and playThreeKind.
     */
    public Vector<Integer> listThreeKind = new Vector<Integer>();
    /**
     * Read in steps of two, with entry i + 1 taken as the partner of entry i; processCard appends
     * new pairs as two consecutive entries to keep that layout.
     */
    public Vector<Integer> listPairs = new Vector<Integer>();
    /**
     * playLooseCard takes from either end through getFirst/getLast and removeFirst/removeLast,
     * which a LinkedList provides directly.
     */
    public LinkedList<Integer> listCards = new LinkedList<Integer>();

    /**
     * The same vector the caller passed to init, not a copy, so the removals in init change the
     * caller's vector as well.
     */
    private Vector<Integer> hand;
    /**
     * Set when masterCardPlay answers a single card that CardsCheck.checkHeo accepts with four
     * cards from listFourKind. Cleared at the start of masterCardPlay and processCard, so it
     * describes only the latest call.
     */
    private boolean tuQuyChatHeo = false;
    /**
     * Set when a stored four of a kind beats a played four of a kind; reset at the same points as
     * tuQuyChatHeo.
     */
    private boolean tuQuyChatTuQuy = false;
    /**
     * Written only by the private setBao, which only init calls, so it stays fixed after init;
     * while it is true, getCardPlay hands every turn to playBaoCards.
     */
    private boolean bao = false;
    /**
     * Stays -1 unless detectBaoType matches one of its cases 1 to 8. playBaoCards reads it only
     * when bao is true, and bao is true only when a case matched, so -1 never reaches the switch.
     */
    private int baoType = -1;
    /**
     * Output buffer that the play helpers fill and getCardPlay returns; the same object can be
     * returned on several calls.
     */
    private Vector<Integer> played = null;
    /**
     * Chooses which end of listCards playLooseCard uses; true takes the first card.
     */
    private boolean leadingPlay = true;

    public boolean isBao() {
        return bao;
    }

    private void setBao(boolean bao) {
        this.bao = bao;
    }

    public boolean isTuQuyChatHeo() {
        return tuQuyChatHeo;
    }

    public void setIsTuQuyChatHeo(boolean tuQuyChatHeo) {
        this.tuQuyChatHeo = tuQuyChatHeo;
    }

    public boolean isTuQuyChatTuQuy() {
        return tuQuyChatTuQuy;
    }

    public void setIsTuQuyChatTuQuy(boolean tuQuyChatTuQuy) {
        this.tuQuyChatTuQuy = tuQuyChatTuQuy;
    }

    /**
     * This is the method init robot
     *
     * @param cardPlayers
     */
    public void init(Vector<Integer> cardPlayers) {

        // Groups are found in this order, and each one is removed from hand before the next
        // search. So a card already taken for listHeo or a straight cannot be reused for a four, a
        // three or a pair.
        this.hand = cardPlayers;
        this.listHeo = CardsCheck.getHeo(hand);
        if (!listHeo.isEmpty()) {
            hand.removeAll(listHeo);
        }

        //straight
        listStraight = CardsCheck.getStraightSam(hand);
        if (!listStraight.isEmpty()) {
            hand.removeAll(listStraight);
        }

        // get fourkind
        if (CardsCheck.checkFourKind(hand)) {
            // checkFourKind only says that a four exists. The loop then asks getFourKind for the
            // positions of a four at each index i and copies the cards found there. Positions
            // refer to the unchanged hand, because nothing is removed until after the loop.
            for (int i = 0; i < hand.size(); i++) {
                int positions[] = CardsCheck.getFourKind(hand, i);
                if (positions != null) {
                    for (Integer x : positions) {
                        listFourKind.add(hand.get(x));
                    }
                }
            }
        }
        if (!listFourKind.isEmpty()) {
            hand.removeAll(listFourKind);
        }
        // get threekind
        listThreeKind = CardsCheck.getThreeKind(hand);
        if (!listThreeKind.isEmpty()) {
            hand.removeAll(listThreeKind);
        }
        // get pairs
        if (!hand.isEmpty()) {
            // On an empty hand the search is skipped and listPairs keeps its initial empty vector.
            listPairs = CardsCheck.getPair(hand);
            if (!listPairs.isEmpty()) {
                hand.removeAll(listPairs);
            }
        }

        // get loose cards
        for (int i = 0; i < hand.size(); i++) {
            listCards.add(hand.get(i));
        }
        // Everything left over is now in listCards, so this removeAll leaves hand, and with it the
        // caller's vector, empty.
        if (!listCards.isEmpty()) {
            hand.removeAll(listCards);
        }
        CardsSort.sortCardSuit(listHeo);
        CardsSort.sortCardSuit(listFourKind);
        CardsSort.sortCardSuit(listStraight);
        CardsSort.sortCardSuit(listThreeKind);
        CardsSort.sortCardSuit(listPairs);
        // Loose cards keep the sorted copy, unlike the groups. playLooseCard takes from the front
        // when leading and from the back otherwise, so this order decides which single gets
        // played.
        listCards = CardsSort.sortCardSuit(listCards);
        // check bao
        setBao(detectBaoType());
    }

    /**
     * This is the method that picks cards beating the cards played
     *
     * @param plays
     * @param topSize
     * @return
     */
    public Vector<Integer> masterCardPlay(Integer[] plays, int topSize) {
        // Both flags are cleared first, so after the call they report only what this call chose.
        // They read false whenever the answer is empty.
        setIsTuQuyChatHeo(false);
        setIsTuQuyChatTuQuy(false);
        Vector<Integer> cardReceive = new Vector<Integer>();
        // plays is copied into a new vector, and only cardReceive is read afterwards. The caller's
        // array is never modified.
        cardReceive.addAll(Arrays.asList(plays));

        // The answer: cards taken out of the groups to beat cardReceive, or empty when no branch
        // found cards.
        Vector<Integer> list = new Vector<Integer>();
        // The branch follows the number of cards played. One card is a single and two a pair;
        // three and four are either a same-kind group or a straight, and five to nine are answered
        // from listStraight only.
        int sizeCard = cardReceive.size();
        if (sizeCard == 1) {
            // single
            if (CardsCheck.checkHeo(cardReceive.get(0))) {
                // If have any Four Kind card
                if (!listFourKind.isEmpty()) {
                    // An exact four is handed over whole; otherwise the first four entries are
                    // taken and removeAll drops them from the group. A single that checkHeo
                    // accepts is answered only this way, with no value comparison.
                    if (listFourKind.size() == 4) {
                        list.addAll(listFourKind);
                        listFourKind.clear();
                    } else {
                        for (int v = 0; v < 4; v++) {
                            list.add(listFourKind.get(v));
                        }
                        listFourKind.removeAll(list);
                    }
                    DebugTool.loge("TU QUY CHAT 2");
                    setIsTuQuyChatHeo(true);
                }

            } else {
                // Loose cards are tried in listCards order, and the first one that checkCardMaxSam
                // reports as beating the played card is used.
                if (!listCards.isEmpty()) {
                    for (int card : listCards) {
                        list.add(card);
                        if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                            // Returning straight after removeAll matters: the for-each iterator
                            // over listCards can throw ConcurrentModificationException if the loop
                            // continues after the list has changed.
                            listCards.removeAll(list);
                            return list;
                        } else {
                            list.clear();
                        }
                    }

                    // This listHeo attempt runs only when fewer than two loose cards remain or
                    // topSize is below 3. Example: three loose cards that all lose, with topSize
                    // 5, skip this block.
                    if ((listCards.size() < 2 || topSize < 3) && !listHeo.isEmpty()) {
                        for (int heo : listHeo) {
                            list.add(heo);
                            if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                                listHeo.removeAll(list);
                                return list;
                            } else {
                                list.clear();
                            }
                        }
                    }

                }

                // Reached whether listCards was empty or not, and whether or not the block above
                // ran; listHeo cards are tried in stored order.
                if (!listHeo.isEmpty()) {
                    for (int heo : listHeo) {
                        list.add(heo);
                        if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                            listHeo.removeAll(list);
                            return list;
                        } else {
                            list.clear();
                        }
                    }
                }
            }

        } else if (sizeCard == 2) {
            // pair of cards
            if (!CardsCheck.checkHeo(cardReceive.get(0))) {
                // Runs only when the first played card fails checkHeo. Each stored pair is judged
                // by its first card alone: list.get(0) is checked against the first played card.
                if (!listPairs.isEmpty()) {
                    for (int i = 0; i < listPairs.size(); i += 2) {
                        list.add(listPairs.get(i));
                        list.add(listPairs.get(i + 1));
                        if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                            listPairs.removeAll(list);
                            return list;
                        } else {
                            list.clear();
                        }
                    }
                }

                // Only with topSize below 4 may a pair be answered by breaking a three or by using
                // listHeo.
                if (topSize < 4) {
                    // Two cards of each three are offered and checkStraightMax judges them against
                    // the played pair. On success the third card moves to listCards, which is
                    // resorted, and the rest of the three leaves listThreeKind.
                    if (!listThreeKind.isEmpty()) {
                        for (int i = 0; i < listThreeKind.size(); i += 3) {
                            list.add(listThreeKind.get(i));
                            list.add(listThreeKind.get(i + 1));
                            if (CardsCheck.checkStraightMax(list, cardReceive)) {
                                listCards.add(listThreeKind.get(i + 2));
                                listCards = CardsSort.sortCardSuit(listCards);
                                // The Integer returned by get selects Vector.remove(Object), so
                                // this removes that card by value and not the entry at an index.
                                listThreeKind.remove(listThreeKind.get(i + 2));
                                listThreeKind.removeAll(list);
                                return list;
                            } else {
                                list.clear();
                            }
                        }
                    }
                    // listHeo answers without any value check. It plays both cards when it holds
                    // exactly two and the first two when it holds three; with one card, or more
                    // than three, nothing is chosen and list stays empty.
                    if (!listHeo.isEmpty()) {
                        if (listHeo.size() >= 2) {
                            if (listHeo.size() == 2) {
                                list.addAll(listHeo);
                                listHeo.clear();
                            } else if (listHeo.size() == 3) {
                                list.add(listHeo.get(0));
                                list.add(listHeo.get(1));
                                listHeo.removeAll(list);
                            }
                        }

                    }
                }


            }
        } else if (sizeCard == 3) {
            // three of kind
            if (!CardsCheck.checkThreeKind(cardReceive)) {
                // straight
                if (!listStraight.isEmpty()) {
                    // A run of exactly three is played whole if its first card beats the played
                    // first card. It is also played whole if checkHeoInStraight accepts the played
                    // cards and checkCardMaxSam holds for the played last card against the stored
                    // last card.
                    if (listStraight.size() == 3) {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) ||
                                (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                            list.addAll(listStraight);
                            listStraight.clear();
                        } else {
                            list.clear();
                        }
                    } else if (listStraight.size() == 4) {
                        // A run of four is cut to three. Example: for run a b c d, if a beats the
                        // played first card or checkHeoInStraight accepts the play, a b c is
                        // played and d goes loose. Otherwise b c d is played when b beats it, and
                        // a goes loose.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            listCards.add(listStraight.get(3));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(1), cardReceive.get(0))) {
                                list.add(listStraight.get(1));
                                list.add(listStraight.get(2));
                                list.add(listStraight.get(3));
                                listCards.add(listStraight.get(0));
                                listCards = CardsSort.sortCardSuit(listCards);
                                listStraight.clear();
                            }
                        }
                    } else if (listStraight.size() == 6) {
                        // From six stored cards, the low three are played when entry 2 beats the
                        // played last card; otherwise the high three are played when entry 5 does.
                        // The other three stay in listStraight, since only the chosen cards are
                        // removed.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(2), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            listStraight.removeAll(list);
                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))) {
                                list.add(listStraight.get(3));
                                list.add(listStraight.get(4));
                                list.add(listStraight.get(5));
                                listStraight.removeAll(list);
                            }
                        }
                    } else if (listStraight.size() >= 7) {
                        // The same split for seven or more, taking the last three from the end.
                        // Example: with nine cards the answer is entries 0-2 or 6-8, and six cards
                        // stay in listStraight.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(2), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            listStraight.removeAll(list);
                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))) {
                                list.add(listStraight.get(listStraight.size() - 3));
                                list.add(listStraight.get(listStraight.size() - 2));
                                list.add(listStraight.get(listStraight.size() - 1));
                                listStraight.removeAll(list);
                            }
                        }
                    }
                }


            } else {
                // A played three of a kind is met by scanning stored threes in steps of three and
                // returning the first whose first card beats the played first card.
                if (!listThreeKind.isEmpty()) {
                    for (int i = 0; i < listThreeKind.size(); i += 3) {
                        list.add(listThreeKind.get(i));
                        list.add(listThreeKind.get(i + 1));
                        list.add(listThreeKind.get(i + 2));
                        if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                            listThreeKind.removeAll(list);
                            return list;
                        } else {
                            list.clear();
                        }
                    }
                }


            }
        } else if (sizeCard == 4) {
            //four of kind
            if (!CardsCheck.checkFourKind(cardReceive)) {
                // Only runs longer than three qualify. Cuts follow the same scheme as for three
                // cards, with one more card in each answer.
                if (!listStraight.isEmpty() && listStraight.size() > 3) {
                    if (listStraight.size() == 4) {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                            list.addAll(listStraight);
                            listStraight.clear();
                        } else {
                            list.clear();
                        }

                    } else if (listStraight.size() == 5) {
                        // Example with five stored cards: if entry 3 beats the played last card,
                        // entries 0-3 are played and entry 4 goes to listCards. Otherwise, if
                        // entry 4 beats it, entries 1-4 are played and entry 0 goes loose;
                        // listStraight is emptied either way.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(3), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            listCards.add(listStraight.get(4));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(4), cardReceive.get(cardReceive.size() - 1))) {
                                list.add(listStraight.get(1));
                                list.add(listStraight.get(2));
                                list.add(listStraight.get(3));
                                list.add(listStraight.get(4));
                                listCards.add(listStraight.get(0));
                                listCards = CardsSort.sortCardSuit(listCards);
                                listStraight.clear();
                            }
                        }
                    } else if (listStraight.size() == 6) {
                        // With six stored cards the two cards not played go to listCards, so the
                        // straight group ends up empty.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(3), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            listCards.add(listStraight.get(4));
                            listCards.add(listStraight.get(5));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();

                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))) {
                                list.add(listStraight.get(2));
                                list.add(listStraight.get(3));
                                list.add(listStraight.get(4));
                                list.add(listStraight.get(5));
                                listCards.add(listStraight.get(0));
                                listCards.add(listStraight.get(1));
                                listCards = CardsSort.sortCardSuit(listCards);
                                listStraight.clear();
                            }
                        }
                    } else if (listStraight.size() >= 7) {
                        // Seven or more: four cards come from the front or the back, and the rest
                        // remain in listStraight.
                        if (CardsCheck.checkCardMaxSam(listStraight.get(3), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                            list.add(listStraight.get(0));
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            listStraight.removeAll(list);
                        } else {
                            if (CardsCheck.checkCardMaxSam(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))) {
                                list.add(listStraight.get(listStraight.size() - 4));
                                list.add(listStraight.get(listStraight.size() - 3));
                                list.add(listStraight.get(listStraight.size() - 2));
                                list.add(listStraight.get(listStraight.size() - 1));
                                listStraight.removeAll(list);
                            }
                        }
                    }
                }


            } else {
                // Stored fours are tried in steps of four; the first whose first card beats the
                // played first card is used, and tuQuyChatTuQuy is set.
                if (!listFourKind.isEmpty()) {
                    for (int i = 0; i < listFourKind.size(); i += 4) {
                        list.add(listFourKind.get(i));
                        list.add(listFourKind.get(i + 1));
                        list.add(listFourKind.get(i + 2));
                        list.add(listFourKind.get(i + 3));
                        if (CardsCheck.checkCardMaxSam(list.get(0), cardReceive.get(0))) {
                            listFourKind.removeAll(list);
                            setIsTuQuyChatTuQuy(true);
                            DebugTool.loge("TU QUY CHAT TU QUY");
                            return list;
                        } else {
                            list.clear();
                        }
                    }
                }
            }

        } else if (sizeCard == 5) {
            // Five-card answers: the whole run when it has exactly five, otherwise five from the
            // front or the back, compared on entry 4 or on the last entry.
            if (!listStraight.isEmpty() && listStraight.size() > 3) {
                if (listStraight.size() == 5) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                        list.addAll(listStraight);
                        listStraight.clear();
                    } else {
                        list.clear();
                    }
                } else if (listStraight.size() == 6) {
                    // Example with six stored cards: if entry 4 beats the played last card,
                    // entries 0-4 are played and entry 5 goes loose. Otherwise entry 5 beating it
                    // plays entries 1-5, and entry 0 goes loose.
                    if (CardsCheck.checkCardMaxSam(listStraight.get(4), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                        list.add(listStraight.get(0));
                        list.add(listStraight.get(1));
                        list.add(listStraight.get(2));
                        list.add(listStraight.get(3));
                        list.add(listStraight.get(4));
                        listCards.add(listStraight.get(5));
                        listCards = CardsSort.sortCardSuit(listCards);
                        listStraight.clear();

                    } else {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(5), cardReceive.get(cardReceive.size() - 1))) {
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            list.add(listStraight.get(4));
                            list.add(listStraight.get(5));
                            listCards.add(listStraight.get(0));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        }
                    }
                } else if (listStraight.size() == 7) {
                    // Seven stored cards leave two over, which move to listCards whichever end is
                    // played.
                    if (CardsCheck.checkCardMaxSam(listStraight.get(4), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                        list.add(listStraight.get(0));
                        list.add(listStraight.get(1));
                        list.add(listStraight.get(2));
                        list.add(listStraight.get(3));
                        list.add(listStraight.get(4));
                        listCards.add(listStraight.get(5));
                        listCards.add(listStraight.get(6));
                        listCards = CardsSort.sortCardSuit(listCards);
                        listStraight.clear();

                    } else {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(6), cardReceive.get(cardReceive.size() - 1))) {
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            list.add(listStraight.get(4));
                            list.add(listStraight.get(5));
                            list.add(listStraight.get(6));
                            listCards.add(listStraight.get(0));
                            listCards.add(listStraight.get(1));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        }
                    }
                } else if (listStraight.size() >= 8) {
                    // Eight or more: five cards from the front or the back, with the remainder
                    // kept as listStraight.
                    if (CardsCheck.checkCardMaxSam(listStraight.get(4), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                        list.add(listStraight.get(0));
                        list.add(listStraight.get(1));
                        list.add(listStraight.get(2));
                        list.add(listStraight.get(3));
                        list.add(listStraight.get(4));
                        listStraight.removeAll(list);
                    } else {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(listStraight.size() - 1), cardReceive.get(cardReceive.size() - 1))) {
                            list.add(listStraight.get(listStraight.size() - 5));
                            list.add(listStraight.get(listStraight.size() - 4));
                            list.add(listStraight.get(listStraight.size() - 3));
                            list.add(listStraight.get(listStraight.size() - 2));
                            list.add(listStraight.get(listStraight.size() - 1));
                            listStraight.removeAll(list);
                        }
                    }
                }
            }


        } else if (sizeCard == 6) {
            // Six-card answers need a stored run of at least six; any cards cut off a run of seven
            // or eight go to listCards.
            if (!listStraight.isEmpty() && listStraight.size() > 5) {
                if (listStraight.size() == 6) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                        list.addAll(listStraight);
                        listStraight.clear();
                    } else {
                        list.clear();
                    }
                } else if (listStraight.size() == 7) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(5), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                        list.add(listStraight.get(0));
                        list.add(listStraight.get(1));
                        list.add(listStraight.get(2));
                        list.add(listStraight.get(3));
                        list.add(listStraight.get(4));
                        list.add(listStraight.get(5));
                        listCards.add(listStraight.get(6));
                        listCards = CardsSort.sortCardSuit(listCards);
                        listStraight.clear();

                    } else {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(6), cardReceive.get(cardReceive.size() - 1))) {
                            list.add(listStraight.get(1));
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            list.add(listStraight.get(4));
                            list.add(listStraight.get(5));
                            list.add(listStraight.get(6));
                            listCards.add(listStraight.get(0));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        }
                    }
                } else if (listStraight.size() == 8) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(5), cardReceive.get(cardReceive.size() - 1)) || CardsCheck.checkHeoInStraight(cardReceive)) {
                        list.add(listStraight.get(0));
                        list.add(listStraight.get(1));
                        list.add(listStraight.get(2));
                        list.add(listStraight.get(3));
                        list.add(listStraight.get(4));
                        list.add(listStraight.get(5));
                        listCards.add(listStraight.get(6));
                        listCards.add(listStraight.get(7));
                        listCards = CardsSort.sortCardSuit(listCards);
                        listStraight.clear();

                    } else {
                        if (CardsCheck.checkCardMaxSam(listStraight.get(7), cardReceive.get(cardReceive.size() - 1))) {
                            list.add(listStraight.get(2));
                            list.add(listStraight.get(3));
                            list.add(listStraight.get(4));
                            list.add(listStraight.get(5));
                            list.add(listStraight.get(6));
                            list.add(listStraight.get(7));
                            listCards.add(listStraight.get(0));
                            listCards.add(listStraight.get(1));
                            listCards = CardsSort.sortCardSuit(listCards);
                            listStraight.clear();
                        }
                    }
                }
            }


        } else if (sizeCard == 7) {
            // Compared like the other exact-length cases: first card against first card, or the
            // checkHeoInStraight condition with the last cards.
            if (!listStraight.isEmpty() && listStraight.size() > 6) {
                if (listStraight.size() == 7) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                        list.addAll(listStraight);
                        listStraight.clear();
                    } else {
                        list.clear();
                    }
                } else if (listStraight.size() == 8) {

                } else if (listStraight.size() == 9) {

                } else if (listStraight.size() == 10) {

                } else if (listStraight.size() == 11) {

                }
            }

        } else if (sizeCard == 8) {
            if (!listStraight.isEmpty() && listStraight.size() > 7) {
                if (listStraight.size() == 8) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                        list.addAll(listStraight);
                        listStraight.clear();
                    } else {
                        list.clear();
                    }
                } else if (listStraight.size() == 9) {

                } else if (listStraight.size() == 10) {

                } else if (listStraight.size() == 11) {

                }
            }

        } else if (sizeCard == 9) {
            if (!listStraight.isEmpty() && listStraight.size() > 8) {
                if (listStraight.size() == 9) {
                    if (CardsCheck.checkCardMaxSam(listStraight.get(0), cardReceive.get(0)) || (CardsCheck.checkHeoInStraight(cardReceive) && CardsCheck.checkCardMaxSam(cardReceive.get(cardReceive.size() - 1), listStraight.get(listStraight.size() - 1)))) {
                        list.addAll(listStraight);
                        listStraight.clear();
                    } else {
                        list.clear();
                    }
                } else if (listStraight.size() == 10) {

                } else if (listStraight.size() == 11) {

                }
            }

        }

        // Reached when no branch returned early; list then holds a straight cut, a listHeo answer
        // or a four against a single, or is empty.
        return list;
    }

    /**
     * This is the method process card play on table
     *
     * @param arrayCardOnTable
     */
    public void processCard(Vector<Integer> arrayCardOnTable) {

        // Parallel vectors: entry b of each belongs to the same match, so they must stay the same
        // length and in step.
        Vector<Integer> arrayCardPairFirst = new Vector<Integer>();
        Vector<Integer> arrayCardPairSecond = new Vector<Integer>();
        Vector<Integer> arrayCardTakeLoose = new Vector<Integer>();
        //set default tu quy chat
        setIsTuQuyChatHeo(false);
        setIsTuQuyChatTuQuy(false);

        // a table card matching a pair turns it into a three of a kind
        if (!listPairs.isEmpty()) {
            // Only the first card of each pair, at index i, is compared with each table card, by
            // value modulo 13.
            for (int i = 0; i < listPairs.size(); i += 2) {
                for (int j = 0; j < arrayCardOnTable.size(); j++) {
                    if (listPairs.get(i) % 13 == arrayCardOnTable.get(j) % 13) {
                        arrayCardPairFirst.add(listPairs.get(i));
                        arrayCardPairSecond.add(listPairs.get(i + 1));
                        arrayCardTakeLoose.add(arrayCardOnTable.get(j));
                        // One table card completes the pair; another of its rank stays loose.
                        break;
                    }
                }
            }

            if (!arrayCardPairFirst.isEmpty()) {
                for (int b = 0; b < arrayCardPairFirst.size(); b++) {
                    // Integer arguments select remove(Object), so cards are removed by value.
                    // arrayCardOnTable is the caller's vector, so matched table cards disappear
                    // from it too.
                    listPairs.remove(arrayCardPairFirst.get(b));
                    listPairs.remove(arrayCardPairSecond.get(b));
                    arrayCardOnTable.remove(arrayCardTakeLoose.get(b));
                    listThreeKind.add(arrayCardPairFirst.get(b));
                    listThreeKind.add(arrayCardPairSecond.get(b));
                    listThreeKind.add(arrayCardTakeLoose.get(b));
                }
                // Clearing here means all three vectors start empty for the loose-card pass below;
                // they are already empty when no pair matched.
                arrayCardPairFirst.clear();
                arrayCardPairSecond.clear();
                arrayCardTakeLoose.clear();
                listThreeKind = CardsSort.sortCardSuit(listThreeKind);
                CardsSort.sortCardSuit(listPairs);
            }
        }

        // a table card matching a loose card makes a pair
        for (int i = 0; i < arrayCardOnTable.size(); i++) {
            // Each loose card that equals a table card modulo 13 is recorded together with that
            // table card as one new pair.
            for (int k = 0; k < listCards.size(); k++) {
                if (listCards.get(k) % 13 == arrayCardOnTable.get(i) % 13) {
                    arrayCardPairFirst.add(listCards.get(k));
                    arrayCardPairSecond.add(arrayCardOnTable.get(i));
                }
            }
        }

        // Each match moves the loose card and its table card into listPairs as two consecutive
        // entries before listPairs is resorted.
        if (!arrayCardPairFirst.isEmpty()) {
            for (int p = 0; p < arrayCardPairFirst.size(); p++) {
                listCards.remove(arrayCardPairFirst.get(p));
                arrayCardOnTable.remove(arrayCardPairSecond.get(p));
                listPairs.add(arrayCardPairFirst.get(p));
                listPairs.add(arrayCardPairSecond.get(p));
            }
            CardsSort.sortCardSuit(listCards);
            listPairs = CardsSort.sortCardSuit(listPairs);
        }

        // remaining table cards become loose cards
        arrayCardTakeLoose.addAll(arrayCardOnTable);
        // arrayCardTakeLoose is a separate vector, so removing from arrayCardOnTable inside the
        // loop does not shift the indices being walked. It holds exactly the table cards no match
        // used, because it was empty before the addAll.
        if (!arrayCardTakeLoose.isEmpty()) {
            for (int p = 0; p < arrayCardTakeLoose.size(); p++) {
                listCards.add(arrayCardTakeLoose.get(p));
                arrayCardOnTable.remove(arrayCardTakeLoose.get(p));
            }
            listCards = CardsSort.sortCardSuit(listCards);
        }

    }

    /**
     * This is the method return total player cards in hand current
     *
     * @return
     */
    public int countRemainingCards() {
        // Sums the six group sizes; hand is empty after init, and cards in played are already out
        // of every group.
        return (listHeo.size() + listFourKind.size() + listStraight.size() + listThreeKind.size() + listPairs.size() + listCards.size());

    }

    /**
     * This is the method detected end game
     *
     * @return
     */
    public boolean isEndGame() {
        // True only once all six groups are empty.
        return (countRemainingCards() == 0);
    }

    public Vector<Integer> getCardPlay(int topSize, boolean topPass) {
        // A non-empty played is cleared and reused, so the vector returned by the previous call is
        // emptied here; a caller that keeps a result must copy it first. An empty played is
        // replaced by a new vector.
        if (played == null || played.isEmpty()) {
            played = new Vector<Integer>();
        } else {
            played.clear();
        }
        DebugTool.loge("SIZE CARD 6H = " + topSize);
        DebugTool.loge("isBao = " + isBao());
        DebugTool.loge("listHeo = " + listHeo.size());
        DebugTool.loge("listPairs = " + listPairs.size());
        DebugTool.loge("listFourKind = " + listFourKind.size());
        DebugTool.loge("listThreeKind = " + listThreeKind.size());
        DebugTool.loge("listCards = " + listCards.size());
        DebugTool.loge("listStraight = " + listStraight.size());

        // A pass or a single on top makes playLooseCard take the last loose card. Nothing in this
        // class sets leadingPlay back to true, so from then on it stays false for this object.
        if (topPass || topSize == 1) {
            leadingPlay = false;
        }
        // Play Bao Cards
        if (isBao()) {
            // playBaoCards fills played, and its own return value is not needed here. played is
            // returned even when nothing was added, for example after every bao group has gone.
            playBaoCards();
            return played;
        } else {
            // These checks cover a hand of listHeo plus exactly one other non-empty group, and
            // play all of listHeo first. Example: listHeo with two cards, listThreeKind with three
            // and everything else empty plays both listHeo cards now.
            if (!listHeo.isEmpty() && listCards.isEmpty() && listPairs.isEmpty() && listThreeKind.isEmpty() && listFourKind.isEmpty() && !listStraight.isEmpty()) {
                if (playHeo()) {
                    return played;
                }
            } else if (!listHeo.isEmpty() && listCards.isEmpty() && listPairs.isEmpty() && listThreeKind.isEmpty() && !listFourKind.isEmpty() && listStraight.isEmpty()) {
                if (playHeo()) {
                    return played;
                }
            } else if (!listHeo.isEmpty() && listCards.isEmpty() && listPairs.isEmpty() && !listThreeKind.isEmpty() && listFourKind.isEmpty() && listStraight.isEmpty()) {
                if (playHeo()) {
                    return played;
                }
            } else if (!listHeo.isEmpty() && listCards.isEmpty() && !listPairs.isEmpty() && listThreeKind.isEmpty() && listFourKind.isEmpty() && listStraight.isEmpty()) {
                // Only when exactly one pair (two entries) remains; with more pairs, play falls
                // through to the normal order below.
                if (listPairs.size() == 2) {
                    if (playHeo()) {
                        return played;
                    }
                }
            } else if (!listHeo.isEmpty() && !listCards.isEmpty() && listPairs.isEmpty() && listThreeKind.isEmpty() && listFourKind.isEmpty() && listStraight.isEmpty()) {
                if (listCards.size() == 1) {
                    if (playHeo()) {
                        return played;
                    }
                }
            }
            // With a single on top the order is straight, three, four, listHeo, pair and then
            // single. Otherwise a loose card goes first and the groups follow in that same order.
            if (topSize == 1) {
                // Play Straight
                if (playStraight()) {
                    return played;
                }

                // If have any Three Kind card
                if (playThreeKind()) {
                    return played;
                }

                // If have any Four Kind card
                if (playFourKind()) {
                    return played;
                }
                // If have any Heo card
                if (playHeo()) {
                    return played;
                }
                // If have any Pair card
                if (playPair()) {
                    return played;
                }
                // If have any single card
                if (playLooseCard(leadingPlay)) {
                    return played;
                }

            } else {

                // If have any single card
                if (playLooseCard(leadingPlay)) {
                    return played;
                }


                // Play Straight
                if (playStraight()) {
                    return played;
                }
                // If have any Three Kind card
                if (playThreeKind()) {
                    return played;
                }

                // If have any Four Kind card
                if (playFourKind()) {
                    return played;
                }
                // If have any Heo card
                if (playHeo()) {
                    return played;
                }
                // If have any Pair card
                if (playPair()) {
                    return played;
                }
            }
            // Reached when no helper played anything, so played comes back empty.
            return played;
        }

    }

    /**
     * This is the method process play single card
     *
     * @param leadingPlay
     * @return
     */
    private boolean playLooseCard(boolean leadingPlay) {
        // Which card comes out depends on the order CardsSort.sortCardSuit left in listCards.
        boolean isPlay = false;
        if (!listCards.isEmpty()) {
            if (leadingPlay) {
                played.add(listCards.getFirst());
                listCards.removeFirst();
            } else {
                played.add(listCards.getLast());
                listCards.removeLast();
            }
            isPlay = true;
        }
        return isPlay;
    }

    /**
     * This is the method process play pair card
     *
     * @return
     */
    private boolean playPair() {
        // Entries 0 and 1 form one pair. removeAll(played) takes out only those two, because
        // getCardPlay cleared played and the helpers tried earlier added nothing.
        boolean isPlay = true;
        if (!listPairs.isEmpty()) {
            played.add(listPairs.get(0));
            played.add(listPairs.get(1));
            listPairs.removeAll(played);
        } else {
            isPlay = false;
        }
        return isPlay;
    }

    /**
     * This is the method play stright card
     *
     * @return
     */
    private boolean playStraight() {
        // The whole straight group is played at once, however long it is.
        boolean isPlay = false;
        if (!listStraight.isEmpty()) {
            played.addAll(listStraight);
            listStraight.clear();
            isPlay = true;
        }
        return isPlay;
    }

    /**
     * This is the method process play three kind card
     *
     * @return
     */
    private boolean playThreeKind() {
        // The first three entries are played as one three; fewer than three entries counts as
        // nothing to play.
        boolean isPlay = true;
        if (listThreeKind.isEmpty() || listThreeKind.size() < 3) {
            isPlay = false;
        } else {
            played.add(listThreeKind.get(0));
            played.add(listThreeKind.get(1));
            played.add(listThreeKind.get(2));
            listThreeKind.removeAll(played);
        }
        return isPlay;
    }

    /**
     * This is the method process play four kind card
     *
     * @return
     */
    private boolean playFourKind() {
        // The first four entries are played as one four; fewer than four entries counts as nothing
        // to play.
        boolean isPlay = true;
        if (listFourKind.isEmpty() || listFourKind.size() < 4) {
            isPlay = false;
        } else {
            played.add(listFourKind.get(0));
            played.add(listFourKind.get(1));
            played.add(listFourKind.get(2));
            played.add(listFourKind.get(3));
            listFourKind.removeAll(played);
        }
        return isPlay;
    }

    /**
     * This is the method process play Heo card
     *
     * @return
     */
    private boolean playHeo() {
        // All of listHeo is played at once, whatever number of cards it holds.
        boolean isPlay = false;
        if (!listHeo.isEmpty()) {
            played.addAll(listHeo);
            listHeo.clear();
            isPlay = true;
        }
        return isPlay;
    }

    /**
     * Builds a new vector from every group, so changing the result leaves the groups untouched;
     * the order comes from CardsSort.sortCardSuit.
     */
    public Vector<Integer> getCardCurrent() {
        Vector<Integer> array = new Vector<Integer>();
        array.addAll(listHeo);
        array.addAll(listFourKind);
        array.addAll(listStraight);
        array.addAll(listThreeKind);
        array.addAll(listPairs);
        array.addAll(listCards);
        return CardsSort.sortCardSuit(array);
    }

    /**
     * This is the method detected bao Type
     *
     * @return
     */
    private boolean detectBaoType() {
        // The local bao shadows the field; the result reaches the field only through setBao in
        // init. Cases are tested top to bottom, and the first match sets baoType. Example: eight
        // straight cards with two in listHeo and two in listPairs give type 2, never 3. The
        // checked sizes add up to nine cards in case 1 and ten in the others, and groups a case
        // does not test may still hold cards.
        boolean bao = true;
        if (listStraight.size() == 9) {
            baoType = 1;
        } else if (listStraight.size() == 8 && listHeo.size() == 2) {
            baoType = 2;
        } else if (listStraight.size() == 8 && listPairs.size() == 2) {
            baoType = 3;
        } else if (listStraight.size() == 8 && listHeo.size() == 1 && listCards.size() == 1) {
            baoType = 4;
        } else if (listStraight.size() == 7 && listHeo.size() == 3) {
            baoType = 5;
        } else if (listStraight.size() == 7 && listThreeKind.size() == 3) {
            baoType = 6;
        } else if (listStraight.size() == 7 && listHeo.size() == 2 && listCards.size() == 1) {
            baoType = 7;
        } else if (listStraight.size() == 6 && listFourKind.size() == 4) {
            baoType = 8;
        } else {
            bao = false;
        }
        return bao;
    }

    // plays the next group of the hand found by detectBaoType
    private Vector<Integer> playBaoCards() {
        // Plays one group per call, in the order each case lists, so a bao hand is used up over
        // successive getCardPlay calls. Example: type 2 plays listHeo first and the straight on
        // the next call.
        if (isBao()) {
            switch (baoType) {
                case 1:
                    if (playStraight()) {
                        return played;
                    }
                    // Case 1 checks only the straight size, so a loose card, if one is left, is
                    // played after the straight.
                    if (playLooseCard(true)) {
                        return played;
                    }
                    break;
                case 2:
                    if (playHeo()) {
                        return played;
                    }
                    if (playStraight()) {
                        return played;
                    }
                    break;
                case 3:
                    if (playStraight()) {
                        return played;
                    }
                    if (playPair()) {
                        return played;
                    }
                    break;
                case 4:
                    if (playStraight()) {
                        return played;
                    }
                    if (playHeo()) {
                        return played;
                    }
                    if (playLooseCard(true)) {
                        return played;
                    }
                    break;
                case 5:
                    if (playHeo()) {
                        return played;
                    }
                    if (playStraight()) {
                        return played;
                    }
                    break;
                case 6:
                    if (playStraight()) {
                        return played;
                    }
                    if (playThreeKind()) {
                        return played;
                    }
                    break;
                case 7:
                    if (playStraight()) {
                        return played;
                    }
                    if (playHeo()) {
                        return played;
                    }
                    if (playLooseCard(true)) {
                        return played;
                    }
                    break;
                case 8:
                    if (playFourKind()) {
                        return played;
                    }
                    if (playStraight()) {
                        return played;
                    }
                    break;
            }
        }
        // Returned when nothing was played or bao is false; getCardPlay returns played and ignores
        // this value.
        return null;
    }
}

/*
 * Orders integer-coded cards and groups them into poker-style hands, handing all hand detection to
 * the CardsCheck finders. A selection sort ranks each card by value % 13 and breaks ties by value
 * / 13, and returns the result in a new collection. sortCardPoker and getRankCard both reverse the
 * caller's vector in place and then probe CardsCheck from straight flush down to pair.
 * sortCardPoker returns the first hand found, and getRankCard returns that hand's Cards constant.
 * sortCardMB works on a copy: it takes two hands in turn and keeps the leftover cards as a third
 * group, then reverses the combined list.
 */
package com.calnotra.tienlen.utils;

import com.calnotra.tienlen.debug.DebugTool;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Only static methods and no fields are shown, so calls share nothing except the collections
 * passed to them.
 */
public class CardsSort {
    /**
     * Copies the elements into a new array, sorts that array and wraps it in a new Vector, so the
     * argument keeps its order and the sorted order exists only in the returned vector.
     */
    public static Vector<Integer> sortCardSuit(Vector<Integer> vector) {
        Integer[] sortCardsByRankAndSuit = sortCardsByRankAndSuit(vector.toArray(new Integer[vector.size()]));
        return new Vector<>(Arrays.asList(sortCardsByRankAndSuit));
    }

    /**
     * Works like the Vector overload but for a LinkedList: the input list is left unchanged and a
     * newly built LinkedList holding the sorted cards is returned.
     */
    public static LinkedList<Integer> sortCardSuit(LinkedList<Integer> vector) {
        Integer[] sortCardsByRankAndSuit = sortCardsByRankAndSuit(vector.toArray(new Integer[vector.size()]));
        return new LinkedList<>(Arrays.asList(sortCardsByRankAndSuit));
    }

    /**
     * Selection sort that sorts the given array in place and returns that same array. Cards
     * compare first by value % 13 and, when remainders are equal, by value / 13, both ascending.
     * For example, [27, 3, 14] has keys (1,2), (3,0), (1,1). The pass for i = 0 swaps in 14,
     * giving [14, 3, 27], and the pass for i = 1 swaps in 27, giving [14, 27, 3]. Cost is
     * quadratic in the array length.
     */
    private static Integer[] sortCardsByRankAndSuit(Integer[] cards) {
        for (int i = 0; i < cards.length; i++) {
            // min holds the smallest remainder seen so far and min2 the full card value that owns
            // it, so a tie on remainder can still be decided by comparing min2 / 13.
            int min = cards[i] % 13;
            int min2 = cards[i];
            int minIndex = i;
            for (int j = i + 1; j < cards.length; j++) {
                // A strictly smaller remainder always wins, whatever the quotients are, so the
                // remainder is the primary sort key.
                if (min > cards[j] % 13) {
                    min = cards[j] % 13;
                    min2 = cards[j];
                    minIndex = j;
                } else if (min == cards[j] % 13 && min2 / 13 > cards[j] / 13) {
                    min2 = cards[j];
                    minIndex = j;
                }
            }
            // Swaps only when a smaller card sits later in the array. After this step, cards[0..i]
            // is in its final order.
            if (minIndex != i) {
                int temp = cards[i];
                cards[i] = cards[minIndex];
                cards[minIndex] = temp;
            }
        }
        return cards;
    }

    /**
     * Returns the cards of the first hand found, probing categories from strongest to weakest. An
     * empty result from a finder means that category is absent and the search falls through to the
     * next one. The vector passed in is reversed in place, so the caller sees its order flipped
     * after the call, and every finder receives that reversed order.
     */
    public static Vector<Integer> sortCardPoker(Vector<Integer> vector) {
        sortCardSuit(vector);
        // Collections.reverse acts on the caller's vector itself, so calling this method twice on
        // one vector returns it to its original order.
        Collections.reverse(vector);
        // The 5 passed here and to several finders below is forwarded unchanged; what it limits is
        // decided inside CardsCheck.
        Vector<Integer> CHI1 = CardsCheck.getStraightFlush(vector, 5);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getFourKindChi(vector);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getFullHouseChi(vector);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getFlushChi(vector, 5);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getStraightChi(vector, 5);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getThreeKindChi(vector, 5);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getTwoPairsChi(vector);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        CHI1 = CardsCheck.getPairChi(vector);
        if (!CHI1.isEmpty()) {
            return CHI1;
        }
        // Reached only when every finder above returned an empty vector. The high-card result is
        // returned as it is, without any emptiness check.
        return CardsCheck.getHighCardPoker(vector);
    }

    /**
     * Uses the same probe order as sortCardPoker but yields the Cards constant of the first
     * category found instead of its cards, and HIGH_CARD when every finder is empty. It also
     * reverses the argument in place. So calling sortCardPoker and then getRankCard on one vector
     * gives this method the vector back in its original order.
     */
    public static int getRankCard(Vector<Integer> vector) {
        // The starting 0 never survives, because every branch of the chain below assigns a Cards
        // constant.
        int result = 0;
        sortCardSuit(vector);
        Collections.reverse(vector);
        if (!CardsCheck.getStraightFlush(vector, 5).isEmpty()) {
            result = Cards.STRAIGHT_FLUSH;
        } else if (!CardsCheck.getFourKindChi(vector).isEmpty()) {
            result = Cards.FOUR_OF_KIND;
        } else if (!CardsCheck.getFullHouseChi(vector).isEmpty()) {
            result = Cards.FULL_HOUSE;
        } else if (!CardsCheck.getFlushChi(vector, 5).isEmpty()) {
            result = Cards.FLUSH;
        } else if (!CardsCheck.getStraightChi(vector, 5).isEmpty()) {
            result = Cards.STRAIGHT;
        } else if (!CardsCheck.getThreeKindChi(vector, 5).isEmpty()) {
            result = Cards.THREE_OF_KIND;
        } else if (!CardsCheck.getTwoPairsChi(vector).isEmpty()) {
            result = Cards.TWO_PAIRS;
        } else if (!CardsCheck.getPairChi(vector).isEmpty()) {
            result = Cards.PAIR;
        } else {
            result = Cards.HIGH_CARD;
        }
        return result;
    }

    /**
     * Splits a copy of the input into two hands and a remainder, leaving the caller's vector
     * unchanged. CHI1 is the best category found among straight flush, four of a kind, full house,
     * flush, straight, three of a kind, two pairs and pair, falling back to getHighCard. CHI2 is
     * then searched among the cards left, starting at CHI1's category and moving down. When CHI1
     * is a pair or high cards, CHI2 comes from getHighCard directly. The output is CHI1, CHI2 and
     * the remainder joined and reversed as one list.
     */
    public static Vector<Integer> sortCardMB(Vector<Integer> vector) {
        // SIZE is the working copy. Each chosen hand is removed from it, so whatever SIZE holds at
        // the end becomes the third group.
        Vector<Integer> SIZE = new Vector<>();
        SIZE.addAll(vector);
        Vector<Integer> CHI1 = new Vector<>();
        Vector<Integer> CHI2 = new Vector<>();
        Vector<Integer> CHI3 = new Vector<>();
        // Each removeAll deletes every element equal to a chosen card, so duplicate values in the
        // input leave SIZE together even when only one copy was picked.
        CHI1 = CardsCheck.getStraightFlush(SIZE, 5);
        if (!CHI1.isEmpty()) {
            SIZE.removeAll(CHI1);
            // With one straight flush taken, the second hand is again tried from straight flush
            // downward on the remaining cards.
            CHI2 = CardsCheck.getStraightFlush(SIZE, 5);
            if (!CHI2.isEmpty()) {
                // In this branch SIZE stays the same working vector instead of being copied into
                // CHI3. It still holds exactly the cards left after both hands.
                SIZE.removeAll(CHI2);
            } else {
                CHI2 = CardsCheck.getFourKindChi(SIZE);
                if (!CHI2.isEmpty()) {
                    SIZE.removeAll(CHI2);
                    // The leftover cards are copied into CHI3 and SIZE is pointed at it. From here
                    // on, SIZE and CHI3 are the same object, and SIZE is what the end of the
                    // method reads.
                    CHI3.addAll(SIZE);
                    SIZE = CHI3;
                } else {
                    CHI2 = CardsCheck.getFullHouseChi(SIZE);
                    if (!CHI2.isEmpty()) {
                        SIZE.removeAll(CHI2);
                        CHI3.addAll(SIZE);
                        SIZE = CHI3;
                    } else {
                        CHI2 = CardsCheck.getFlushChi(SIZE, 5);
                        if (!CHI2.isEmpty()) {
                            SIZE.removeAll(CHI2);
                            CHI3.addAll(SIZE);
                            SIZE = CHI3;
                        } else {
                            CHI2 = CardsCheck.getStraightChi(SIZE, 5);

                            if (!CHI2.isEmpty()) {
                                SIZE.removeAll(CHI2);
                                CHI3.addAll(SIZE);
                                SIZE = CHI3;
                            } else {
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            // No pair or better remains, so getHighCard chooses
                                            // the second hand. Whatever it returns is removed, and
                                            // the rest is the remainder.
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // No straight flush was found, so this level tries four of a kind for CHI1. The nested
            // chains below repeat the same pattern, each starting one category lower.
            CHI1 = CardsCheck.getFourKindChi(SIZE);
            if (!CHI1.isEmpty()) {
                SIZE.removeAll(CHI1);
                // The second-hand search starts at four of a kind; straight flush is not tried
                // again at this level.
                CHI2 = CardsCheck.getFourKindChi(SIZE);
                if (!CHI2.isEmpty()) {
                    SIZE.removeAll(CHI2);
                    CHI3.addAll(SIZE);
                    SIZE = CHI3;
                } else {
                    CHI2 = CardsCheck.getFullHouseChi(SIZE);
                    if (!CHI2.isEmpty()) {
                        SIZE.removeAll(CHI2);
                        CHI3.addAll(SIZE);
                        SIZE = CHI3;
                    } else {
                        CHI2 = CardsCheck.getFlushChi(SIZE, 5);
                        if (!CHI2.isEmpty()) {
                            SIZE.removeAll(CHI2);
                            CHI3.addAll(SIZE);
                            SIZE = CHI3;
                        } else {
                            CHI2 = CardsCheck.getStraightChi(SIZE, 5);

                            if (!CHI2.isEmpty()) {
                                SIZE.removeAll(CHI2);
                                CHI3.addAll(SIZE);
                                SIZE = CHI3;
                            } else {
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                CHI1 = CardsCheck.getFullHouseChi(SIZE);
                // Console trace of the working size and the first hand's size, printed before the
                // emptiness check, so it also appears when no full house is found.
                System.out.println("SIZed = " + SIZE.size() + " CHI1 = " + CHI1.size());
                if (!CHI1.isEmpty()) {

                    SIZE.removeAll(CHI1);
                    // A second full house is tried first, and then the lower categories on the
                    // cards still left.
                    CHI2 = CardsCheck.getFullHouseChi(SIZE);
                    if (!CHI2.isEmpty()) {
                        SIZE.removeAll(CHI2);
                        CHI3.addAll(SIZE);
                        SIZE = CHI3;
                    } else {
                        CHI2 = CardsCheck.getFlushChi(SIZE, 5);
                        if (!CHI2.isEmpty()) {
                            SIZE.removeAll(CHI2);
                            CHI3.addAll(SIZE);
                            SIZE = CHI3;
                        } else {
                            CHI2 = CardsCheck.getStraightChi(SIZE, 5);

                            if (!CHI2.isEmpty()) {
                                SIZE.removeAll(CHI2);
                                CHI3.addAll(SIZE);
                                SIZE = CHI3;
                            } else {
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            // Console trace of the cards left before the high-card
                                            // pick at this depth.
                                            System.out.println("SIZe = " + SIZE.size());
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // No full house was found either, so flush is the next candidate for CHI1. A
                    // second flush is then tried before the lower categories.
                    CHI1 = CardsCheck.getFlushChi(SIZE, 5);
                    if (!CHI1.isEmpty()) {

                        SIZE.removeAll(CHI1);
                        CHI2 = CardsCheck.getFlushChi(SIZE, 5);
                        if (!CHI2.isEmpty()) {
                            SIZE.removeAll(CHI2);
                            CHI3.addAll(SIZE);
                            SIZE = CHI3;
                        } else {
                            CHI2 = CardsCheck.getStraightChi(SIZE, 5);

                            if (!CHI2.isEmpty()) {
                                SIZE.removeAll(CHI2);
                                CHI3.addAll(SIZE);
                                SIZE = CHI3;
                            } else {
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Straight level: a second straight is tried before three of a kind, two
                        // pairs, pair and high cards.
                        CHI1 = CardsCheck.getStraightChi(SIZE, 5);
                        if (!CHI1.isEmpty()) {

                            SIZE.removeAll(CHI1);
                            CHI2 = CardsCheck.getStraightChi(SIZE, 5);
                            if (!CHI2.isEmpty()) {
                                SIZE.removeAll(CHI2);
                                CHI3.addAll(SIZE);
                                SIZE = CHI3;
                            } else {
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }
                            }

                        } else {
                            // Three-of-a-kind level: the second hand can be another three of a
                            // kind or anything weaker.
                            CHI1 = CardsCheck.getThreeKindChi(SIZE, 5);
                            if (!CHI1.isEmpty()) {

                                SIZE.removeAll(CHI1);
                                CHI2 = CardsCheck.getThreeKindChi(SIZE, 5);
                                if (!CHI2.isEmpty()) {
                                    SIZE.removeAll(CHI2);
                                    CHI3.addAll(SIZE);
                                    SIZE = CHI3;
                                } else {
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }
                                }

                            } else {
                                // Two-pairs level: the second hand is another two pairs, a pair,
                                // or high cards.
                                CHI1 = CardsCheck.getTwoPairsChi(SIZE);
                                if (!CHI1.isEmpty()) {

                                    SIZE.removeAll(CHI1);
                                    CHI2 = CardsCheck.getTwoPairsChi(SIZE);
                                    if (!CHI2.isEmpty()) {
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        CHI2 = CardsCheck.getPairChi(SIZE);
                                        if (!CHI2.isEmpty()) {
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        } else {
                                            CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                            SIZE.removeAll(CHI2);
                                            CHI3.addAll(SIZE);
                                            SIZE = CHI3;
                                        }
                                    }

                                } else {
                                    // After a pair, the second hand goes straight to getHighCard
                                    // without testing the remaining cards for another pair.
                                    CHI1 = CardsCheck.getPairChi(SIZE);
                                    if (!CHI1.isEmpty()) {

                                        SIZE.removeAll(CHI1);
                                        CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    } else {
                                        // Nothing above high cards was found, so both hands come
                                        // from getHighCard. The second one is drawn from the cards
                                        // the first one left.
                                        CHI1 = CardsCheck.getHighCard(SIZE, 5);
                                        SIZE.removeAll(CHI1);
                                        CHI2 = CardsCheck.getHighCard(SIZE, 5);
                                        SIZE.removeAll(CHI2);
                                        CHI3.addAll(SIZE);
                                        SIZE = CHI3;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Console trace of the three group sizes once the branches have finished.
        System.out.println("SIZE CHI1 = " + CHI1.size() + " CHI2 = " + CHI2.size() + " CHI3 = " + SIZE.size());
        // CHI4 joins the first hand, the second hand and the remainder in that order before the
        // reversal below.
        Vector<Integer> CHI4 = new Vector<>();
        CHI4.addAll(CHI1);
        CHI4.addAll(CHI2);
        CHI4.addAll(SIZE);
        // SIZE.get(0) to SIZE.get(2) need at least three leftover cards; with fewer, Vector.get
        // throws ArrayIndexOutOfBoundsException and nothing is returned. For example, 13 input
        // cards with two five-card hands leave exactly three.
        DebugTool.loge("CHI 3 = " + SIZE.get(0) + " || " + SIZE.get(1) + "  || " + SIZE.get(2));
        // The reversal puts the remainder first and CHI1 last, and flips each group's own order:
        // [a1..a5, b1..b5, c1..c3] becomes [c3..c1, b5..b1, a5..a1].
        Collections.reverse(CHI4);
        return CHI4;
    }
}

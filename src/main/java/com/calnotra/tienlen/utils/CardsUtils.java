/*
 * Checks whether a play is legal in two shedding card games, Tiến lên miền Nam and Sâm lốc, and
 * also builds shuffled decks and random seat orders. Cards are int indices held in
 * Vector<Integer>. The pair, run, rank and "heo" tests come from CardsCheck, and this class only
 * picks which test applies from the lengths of the new play and the play it must beat. Each check
 * returns whether the play is legal, and as a side effect it sets public static flags that say
 * whether the play was a cut. All callers share those flags, so read them right after the check
 * and before another check runs.
 */
package com.calnotra.tienlen.utils;

import java.util.Collections;
import java.util.Random;
import java.util.Vector;

public class CardsUtils {

    /**
     * In this class the first three flags are written only by checkCardTLMN and the last two only
     * by checkCardSam. Each method resets only its own flags, so flags from the other game keep
     * their last values.
     */
    public static boolean isChatThreePair = false, isChatFourKind = false, isChatFourPair = false, isTuQuyChatHeo = false, isTuQuyChatTuQuy = false;

    /**
     * Returns the indices 0..51 in random order using Collections.shuffle.
     */
    public static Vector<Integer> shuffleCard() {
        Vector<Integer> cards = new Vector<>();
        for (int i = 0; i < 52; i++) {
            cards.add(i);
        }
        Collections.shuffle(cards);
        return cards;
    }

    /**
     * Works like shuffleCard, but over the 36 indices 0..35.
     */
    public static Vector<Integer> shuffleCardBaCay() {
        Vector<Integer> cards = new Vector<>();
        for (int i = 0; i < 36; i++) {
            cards.add(i);
        }
        Collections.shuffle(cards);
        return cards;
    }

    /**
     * Builds the identity order 0..size-1 and permutes it in place. Size 0 gives an empty array,
     * and a negative size throws NegativeArraySizeException.
     */
    public static int[] initIndexUser(int size) {
        int[] user = new int[size];
        for (int i = 0; i < user.length; i++) {
            user[i] = i;
        }
        shuffle(user);
        return user;
    }

    private static void shuffle(int[] arr) {
        int n = arr.length;
        Random random = new Random();
        random.nextInt();
        // Fisher–Yates shuffle: position i takes a random element from the tail i..n-1 that is not
        // yet fixed. For n = 3, i = 0 picks from 0..2, i = 1 picks from 1..2, and i = 2 can only
        // swap with itself.
        for (int i = 0; i < n; i++) {
            // Inside the loop n - i is at least 1, so nextInt never gets a zero bound.
            int change = i + random.nextInt(n - i);
            swap(arr, i, change);
        }
    }

    /**
     * Exchanges two slots of the array in place; in this class only shuffle calls it.
     */
    private static void swap(int[] array, int i, int j) {
        int a = array[i];
        array[i] = array[j];
        array[j] = a;
    }

    // check list bài đánh ra trong game Tiến lên miền Nam
    public static boolean checkCardTLMN(Vector<Integer> cardsOfUser, Vector<Integer> cardBefores){
        // An empty play returns false before the flags below are reset, so they keep the values
        // from the previous check.
        if (cardsOfUser.isEmpty()) return  false;
        boolean checkType = false;
        int length = cardsOfUser.size();
        // The TLMN flags are reset on every check, so a free lead reports no cut.
        isChatThreePair = false;
        isChatFourKind = false;
        isChatFourPair = false;
        // With no previous play this is a free lead, and only the shape is checked. Lengths 6, 8
        // and 10 may be a run or consecutive pairs, lengths 5, 7 and 9 can only be a run, and any
        // other length stays false.
        if (cardBefores.isEmpty()){
            switch (length){
                case 1:
                    checkType = true;
                    break;
                case 2:
                    checkType = CardsCheck.checkPair(cardsOfUser);
                    break;
                case 3:
                    checkType = CardsCheck.checkThreeKind(cardsOfUser) || CardsCheck.checkStraightTLMN(cardsOfUser);
                    break;
                case 4:
                    checkType = (CardsCheck.checkFourKind(cardsOfUser) || CardsCheck.checkStraightTLMN(cardsOfUser));
                    break;
                case 6:
                case 8:
                case 10:
                    checkType = (CardsCheck.checkStraightTLMN(cardsOfUser) || CardsCheck.checkPairStraight(cardsOfUser));
                    break;
                case 5:
                case 7:
                case 9:
                    checkType = CardsCheck.checkStraightTLMN(cardsOfUser);
                    break;
            }
        } else {
            int lengthBefore = cardBefores.size();

            // The previous play's length picks the branch. The new play must have the same length,
            // except for cuts by a four-of-a-kind or by consecutive pairs of another length.
            switch (lengthBefore){
                case 1:
                    // A single heo can be cut by a four-of-a-kind or by 6 or 8 cards of
                    // consecutive pairs. A 6- or 8-card play breaks out here even when it is not
                    // pairs, so it returns false. A 4-card play that is not a four-of-a-kind falls
                    // through to the single-card compare and fails its length test.
                    if (CardsCheck.checkHeo(cardBefores.get(0))){ // check chặt đôi thông và tứ quý
                        if (length == 4 && CardsCheck.checkFourKind(cardsOfUser)){
                            isChatFourKind = true;
                            checkType = true;
                            break;
                        } else if (cardsOfUser.size() == 6 || cardsOfUser.size() == 8) {
                            isChatThreePair = CardsCheck.checkPairStraight(cardsOfUser);
                            checkType = isChatThreePair;
                            break;
                        }
                    }
                    if (length == 1)
                        checkType = CardsCheck.checkCardMaxTLMN(cardsOfUser.get(0), cardBefores.get(0));
                    break;
                case 2:
                    // A heo pair, judged by its first card, can be cut by a four-of-a-kind or by
                    // four consecutive pairs. A 6-card play gets no cut here.
                    if (CardsCheck.checkHeo(cardBefores.get(0))){ // check chặt tứ quý và 4 đôi thông
                        if (length == 4 && CardsCheck.checkFourKind(cardsOfUser)){
                            isChatFourKind = true;
                            checkType = true;
                            break;
                        } else if (length == 8) {
                            isChatFourPair = CardsCheck.checkPairStraight(cardsOfUser);
                            checkType = isChatFourPair;
                            break;
                        }
                    }
                    // A plain pair against a pair is ranked with checkStraightMax, the same
                    // comparison used for runs.
                    if (CardsCheck.checkPair(cardsOfUser) && length == 2){
                        checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                    }
                    break;
                case 3:
                    if (length == 3){
                        // Two triples are compared by their first cards. Otherwise a 3-card run is
                        // compared with the previous play, and the previous play's shape is not
                        // tested again here.
                        if (CardsCheck.checkThreeKind(cardBefores) && CardsCheck.checkThreeKind(cardsOfUser)){
                            checkType = CardsCheck.checkCardMaxTLMN(cardsOfUser.get(0), cardBefores.get(0));
                        }else if (CardsCheck.checkStraightTLMN(cardsOfUser)){
                            checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }
                    }
                    break;
                case 4:
                    if (length == 4 && CardsCheck.checkFourKind(cardBefores) && CardsCheck.checkFourKind(cardsOfUser)){
                        // A higher four-of-a-kind beats a lower one. The flag takes the comparison
                        // result, so it is false when the play loses.
                        checkType = isChatFourKind = CardsCheck.checkCardMaxTLMN(cardsOfUser.get(0), cardBefores.get(0));
                    } else if (length == 4){
                        checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                    } else if (length == 8 && CardsCheck.checkFourKind(cardBefores)){
                        checkType = isChatFourPair = CardsCheck.checkPairStraight(cardsOfUser);
                    }
                    break;
                case 5:
                    // For lengths 5, 7 and 9 no shape test runs here before the rank comparison.
                    if (length == 5)
                        checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                    break;
                case 6:
                    // A four-of-a-kind may answer three consecutive pairs, not a plain run; it is
                    // accepted without comparing ranks.
                    if (length == 4 && CardsCheck.checkFourKind(cardsOfUser) && CardsCheck.checkPairStraight(cardBefores)){
                        checkType = isChatFourKind = true;
                    } else if (length == 6){
                        if (CardsCheck.checkStraightTLMN(cardBefores) && CardsCheck.checkStraightTLMN(cardsOfUser)){
                            checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }else if (CardsCheck.checkPairStraight(cardBefores) && CardsCheck.checkPairStraight(cardsOfUser)){
                            checkType = isChatThreePair =  CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }
                    }
                    break;
                case 7:
                    if (length == 7)
                        checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                    break;
                case 8:
                    if (length == 8){
                        if (CardsCheck.checkStraightTLMN(cardBefores) && CardsCheck.checkStraightTLMN(cardsOfUser)){
                            checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }else if (CardsCheck.checkPairStraight(cardBefores) && CardsCheck.checkPairStraight(cardsOfUser)){
                            // Beating four consecutive pairs with higher ones is reported as a
                            // four-pair cut.
                            checkType = isChatFourPair =  CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }
                    }
                    break;
                case 9:
                    if (length == 9)
                        checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                    break;
                case 10:
                    if (length == 10){
                        if (CardsCheck.checkStraightTLMN(cardBefores) && CardsCheck.checkStraightTLMN(cardsOfUser)){
                            checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }else if (CardsCheck.checkPairStraight(cardBefores) && CardsCheck.checkPairStraight(cardsOfUser)){
                            // Five consecutive pairs against five are compared without setting any
                            // flag.
                            checkType = CardsCheck.checkStraightMax(cardsOfUser, cardBefores);
                        }
                    }
                    break;
            }
        }
        return  checkType;
    }

    // check bài đánh ra trong game Sâm lốc
    public static boolean checkCardSam(Vector<Integer> cardsOfUser, Vector<Integer> cardBefores){
        boolean checkType = false;
        // Unlike the TLMN check, the flags are reset before the empty-play test, so a rejected
        // empty play clears them too.
        isTuQuyChatHeo =false;
        isTuQuyChatTuQuy = false;
        if (cardsOfUser.isEmpty()) return  false;

        int length = cardsOfUser.size();
        // A lead of five or more cards is accepted only as a run, and this code sets no upper
        // length limit.
        if (cardBefores.isEmpty()){
            switch (length){
                case 1:
                    checkType = true;
                    break;
                case 2:
                    checkType = CardsCheck.checkPair(cardsOfUser);
                    break;
                case 3:
                    checkType = CardsCheck.checkThreeKind(cardsOfUser) || CardsCheck.checkStraightSam(cardsOfUser);
                    break;
                case 4:
                    checkType = (CardsCheck.checkFourKind(cardsOfUser) || CardsCheck.checkStraightSam(cardsOfUser));
                    break;
                default:
                    checkType = CardsCheck.checkStraightSam(cardsOfUser);
                    break;
            }
        } else {

            int lengthBefore = cardBefores.size();

            switch (lengthBefore){
                case 1:
                    // Only a four-of-a-kind cuts a single heo. Otherwise a single card must
                    // outrank the previous single.
                    if (CardsCheck.checkHeo(cardBefores.get(0)) && length == 4 && CardsCheck.checkFourKind(cardsOfUser)){
                        checkType = isTuQuyChatHeo = true;
                        break;
                    }
                    if (length == 1)
                        checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                    break;
                case 2:
                    if (CardsCheck.checkPair(cardsOfUser) && length == 2){
                        // Two pairs are compared by their first cards.
                        checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                    } else if (CardsCheck.checkHeo(cardBefores.get(0)) && length == 8) {
                        Vector<Integer> card8 = new Vector<>();
                        card8.addAll(cardsOfUser);
                        Vector<Integer> fourKind = CardsCheck.getFourKind(card8);
                        if (!fourKind.isEmpty()) card8.removeAll(fourKind);
                        Vector<Integer> secondFourKind = CardsCheck.getFourKind(card8);
                        if (!fourKind.isEmpty() && !secondFourKind.isEmpty()){
                            checkType = isTuQuyChatHeo = true;
                        }
                    }
                    break;
                case 3:
                    if (length == 3){
                        if (CardsCheck.checkThreeKind(cardBefores) && CardsCheck.checkThreeKind(cardsOfUser)){
                            checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                        }else if (CardsCheck.checkStraightSam(cardsOfUser) && CardsCheck.checkStraightSam(cardBefores)){
                            // When the previous run contains a heo, the last cards are compared
                            // with the arguments swapped, the previous run's last card first.
                            // Otherwise the first cards of the two runs are compared.
                            if (CardsCheck.checkHeoInStraight(cardBefores))
                                checkType = CardsCheck.checkCardMaxSam(cardBefores.get(cardBefores.size()-1), cardsOfUser.get(cardsOfUser.size()-1));
                            else {
                                checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                            }
                        }
                    }
                    break;
                case 4:
                    // As in the TLMN check, a higher four-of-a-kind beats a lower one, and the
                    // flag holds the comparison result.
                    if (length == 4 && CardsCheck.checkFourKind(cardBefores) && CardsCheck.checkFourKind(cardsOfUser)){
                        checkType = isTuQuyChatTuQuy = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                    } else if (length == 4 && CardsCheck.checkStraightSam(cardsOfUser)){
                        if (CardsCheck.checkHeoInStraight(cardBefores))
                            checkType = CardsCheck.checkCardMaxSam(cardBefores.get(cardBefores.size()-1), cardsOfUser.get(cardsOfUser.size()-1));
                        else {
                            checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                        }
                    }
                    break;
                default:
                    // Longer runs must match the previous length exactly. They use the same
                    // heo-aware comparison as the shorter runs.
                    if (length == lengthBefore && CardsCheck.checkStraightSam(cardsOfUser)){
                        if (CardsCheck.checkHeoInStraight(cardBefores))
                            checkType = CardsCheck.checkCardMaxSam(cardBefores.get(cardBefores.size()-1), cardsOfUser.get(cardsOfUser.size()-1));
                        else {
                            checkType = CardsCheck.checkCardMaxSam(cardsOfUser.get(0), cardBefores.get(0));
                        }
                    }
                    break;
            }
        }
        return  checkType;
    }
}

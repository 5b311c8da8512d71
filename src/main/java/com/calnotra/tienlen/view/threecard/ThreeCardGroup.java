/*
 * A RelativeLayout row of overlapping ThreeCard views drawn from a shared pool. setCardVector
 * takes card indices, fetches one pooled card per position and lays them out left to right with a
 * fixed overlap. showCard turns the cards face up, and checkShowCard reports whether all of them
 * are face up. Card size is scaled to the screen height once, at construction.
 */
package com.calnotra.tienlen.view.threecard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.activity.PlayPoker;

import java.util.ArrayList;
import java.util.Vector;

public class ThreeCardGroup extends RelativeLayout {
    private final ThreeCardPool pool;

    private ArrayList<ThreeCard> cards = null;

    private Vector<Integer> listCards;

    private int wCard = 89;
    private int hCard = 116;

    private boolean showCard = false;

    public boolean isShowCard() {
        return showCard;
    }

    public void setIsShowCard(boolean show) {
        showCard = show;
    }

    public ThreeCardGroup(Context context, ThreeCardPool pool) {
        super(context);
        this.pool = pool;
        initialize();
    }

    private void initialize() {
        cards = new ArrayList<>();

        // Compound assignment casts the float product back to int; a height of 1200 gives 89 * 2 =
        // 178 and 116 * 2 = 232.
        wCard *= PlayPoker.height / 600f;
        hCard *= PlayPoker.height / 600f;
    }

    public ArrayList<ThreeCard> getCards() {
        return cards;
    }

    public int getwCard() {
        return wCard;
    }

    public int gethCard() {
        return hCard;
    }

    public Vector<Integer> getListCards() {
        return listCards;
    }

    public void setCardVector(Vector<Integer> listCards, boolean isOwnCard) {
        cards.clear();
        this.listCards = listCards;
        for (int i = 0; i < listCards.size(); i++) {
            ThreeCard object = pool.getObject(listCards.get(i), i, isOwnCard);
            cards.add(object);
        }
        layoutCards();
    }

    public void setDroppedCardType(boolean isDropped) {
        // Shrinks the size to two thirds on every call, so calls compound: 89 becomes 59, then 39.
        wCard = wCard * 2 / 3;
        hCard = hCard * 2 / 3;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCards();
    }

    private void layoutCards() {
        removeAllViews();

        int size = cards.size();
        int width = 20;
        for (int i = 0; i < size; i++) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    wCard, hCard);
            // Each card starts 20 px short of the previous card's width, so with wCard 89 the
            // margins are 0, 69 and 138.
            param.leftMargin = (wCard - width) * i;

            cards.get(i).setLayoutParams(param);
            if (cards.get(i) != null) {
                // A pooled card can still be attached to another layout, and addView rejects a
                // view that already has a parent, so the card is detached first.
                ViewGroup parentView = (ViewGroup) cards.get(i).getParent();
                if (parentView != null) {
                    parentView.removeView(cards.get(i));
                }
            }
            addView(cards.get(i));
        }
    }

    public void showCard() {
        // Only cards still face down are turned, and each is marked face up so checkShowCard sees
        // it.
        for (ThreeCard card : cards) {
            if (card.isFlip()) card.flipCard();
            ThreeCard.setFlipped(card, false);
        }
        showCard = true;
    }

    public void clearAllCard() {
        getCards().clear();
        cards.clear();
        removeAllViews();
    }

    public boolean checkShowCard() {
        int countIsFlip = 0;
        for (ThreeCard card : cards) {
            countIsFlip = !card.isFlip() ? countIsFlip + 1 : countIsFlip;
        }
        // An empty group counts as shown, since 0 equals 0.
        return cards.size() == countIsFlip;
    }
}

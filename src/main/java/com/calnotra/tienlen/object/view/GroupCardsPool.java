/*
 * Lays out a hand of CardView children inside a RelativeLayout, either as one overlapping
 * horizontal row or, when orientation is 2, as two vertical columns. The cards list sets the
 * order: each card's list index becomes its stt and its slot. Every method that replaces or
 * shrinks the list calls layoutCards, which removes and re-adds all children. layoutCards stores
 * the computed offset and margins in fields, and setFocus and relayoutCards reuse them to raise or
 * lower cards by half a card height, so those methods must run after a layout.
 */
package com.calnotra.tienlen.object.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.activity.PlayGame;
import com.calnotra.tienlen.view.CardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GroupCardsPool extends RelativeLayout {
    /**
     * Orientation 1 gives the overlapping row; 2 selects layoutDoubleRow. Besides center (1) and
     * bottom (4), gravity also accepts 2, which packs cards toward the left, and 3, which packs
     * them toward the right.
     */
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_BOTTOM = 4;


    private final Context context;
    /**
     * Slot order on screen; index i is laid out i steps from the start.
     */
    private ArrayList<CardView> cards = null;
    private boolean droppedCardType = false;
    private int orientation = ORIENTATION_HORIZONTAL;
    private int gravity = GRAVITY_CENTER;
    /**
     * Base card size in pixels, rescaled once in init and again by each setDroppedCardType call.
     */
    private int wCard = 89;
    private int hCard = 116;
    /**
     * Both are zero until the first onSizeChanged, so a layout done earlier uses a zero width and
     * is redone when the size arrives.
     */
    private float width;
    private float height;
    /**
     * Row mode: how many pixels each card overlaps its left neighbour. Column mode: the vertical
     * overlap.
     */
    private float offset;
    /**
     * Left edge of the first card; non-zero only when the row is narrower than the view or when
     * gravity shifts it.
     */
    private float margins = 0;
    /**
     * Passed to every CardView built after they are set. setOnClick does not reach cards that
     * already exist.
     */
    private OnTouchListener onTouchListener;
    private OnClickListener onClickListener;

    public GroupCardsPool(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GroupCardsPool(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public GroupCardsPool(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public boolean isDroppedCardType() {
        return droppedCardType;
    }

    /**
     * Shrinks both sizes to two thirds with integer truncation, and every call shrinks them again:
     * 178 by 232 becomes 118 by 154. Existing children keep their old size until the next layout.
     */
    public void setDroppedCardType(boolean b) {
        this.droppedCardType = b;
        this.wCard = this.wCard * 2 / 3;
        this.hCard = this.hCard * 2 / 3;
    }

    /**
     * Returns focused card ids in slot order, or an empty Vector when none are focused.
     */
    public Vector<Integer> getFocusCardId() {
        Vector<Integer> vt = new Vector<Integer>();
        for (CardView card : cards) {
            if (card.isFocus()) {
                vt.add(card.getCardId());
            }
        }
        return vt;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    /**
     * Only stores the value for the next layout; it neither calls RelativeLayout's own setGravity
     * nor re-lays out the cards.
     */
    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public Vector<CardView> getFocusCardView() {
        Vector<CardView> vt = new Vector<CardView>();
        for (CardView card : cards) {
            if (card.isFocus()) {
                vt.add(card);

            }

        }
        return vt;
    }

    /**
     * Builds and places the cards like setCardVector, then hides every one. They stay invisible
     * until something sets them visible again.
     */
    public void setDroppedCardWithAnimated(Vector<Integer> vtCard) {
        this.droppedCardType = true;
        cards = new ArrayList<CardView>();
        CardView c;
        for (int i = 0; i < vtCard.size(); i++) {
            c = new CardView(context, vtCard.get(i), onTouchListener, onClickListener);
            cards.add(c);
        }
        layoutCards();

        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void init() {
        cards = new ArrayList<CardView>();
        // card size is scaled from a 600px reference screen height
        wCard = (int) (wCard * (PlayGame.height / 600f));
        hCard = (int) (hCard * (PlayGame.height / 600f));
    }

    private ArrayList<CardView> getCards() {

        return cards;
    }

    /**
     * Stores the list as given without re-laying out, so clearAllCard later empties the caller's
     * list too.
     */
    public void setCards(ArrayList<CardView> cards) {
        this.cards = cards;
    }


    /**
     * Replaces every card with a new CardView built from the ids, using the listeners current at
     * this moment, then re-lays out the row.
     */
    public void setCardArr(List<Integer> cardVector) {
        cards = new ArrayList<CardView>();
        CardView c;
        for (int i = 0; i < cardVector.size(); i++) {
            c = new CardView(context, cardVector.get(i), onTouchListener, onClickListener);
            cards.add(c);
        }
        layoutCards();


    }

    public void setCardVector(Vector<Integer> cardVector) {
        cards = new ArrayList<CardView>();
        CardView c;
        for (int i = 0; i < cardVector.size(); i++) {
            c = new CardView(context, cardVector.get(i), onTouchListener, onClickListener);
            cards.add(c);
        }
        layoutCards();

    }

    /**
     * Records the new size and recomputes positions, because offset and margins depend on width
     * and height.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;

        layoutCards();
    }

    /**
     * Applies the listener to the group and to every current card; cards built later get it
     * through the stored field.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);

        this.onTouchListener = l;
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setOnTouchListener(this.onTouchListener);
        }
    }

    public void setOnClick(OnClickListener l) {
        this.onClickListener = l;
    }

    /**
     * Toggles focus on each card whose id matches. A card becomes raised by half a card height, or
     * lowered back, and a 300 ms slide plays from its old position. The left margin matches
     * layoutCards: with margins 50, wCard 100 and offset 20, slot 2 sits at 50 + 2 × 80 = 210.
     */
    public void setFocus(int focusCardId) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardId() == focusCardId) {
                cards.get(i).setFocus(!cards.get(i).isFocus());
                if (cards.get(i).isFocus()) {


                    // The negative top margin plus a positive bottom margin lift the card by hCard
                    // / 2.
                    LayoutParams lp = new LayoutParams(wCard, hCard);

                    lp.setMargins((int) (i * (wCard - offset)), -hCard / 2, (int) (width - wCard * i / 2 + wCard), 0);

                    lp.leftMargin = (int) (margins) + (int) (i * (wCard - offset));

                    lp.bottomMargin = hCard / 2;

                    cards.get(i).setLayoutParams(lp);
                    // The slide starts hCard / 2 lower, where the card was, so it visibly rises
                    // into place.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, hCard / 2,
                            0);
                    animation.setDuration(300L);
                    cards.get(i).startAnimation(animation);
                } else {

                    LayoutParams lp = new LayoutParams(wCard, hCard);

                    lp.setMargins((int) (i * (wCard - offset)), 0, (int) (width - wCard * i / 2 + wCard), 0);
                    lp.bottomMargin = 0;
                    lp.leftMargin = (int) (margins) + (int) (i * (wCard - offset));

                    cards.get(i).setLayoutParams(lp);

                    // Mirrors the raise: the slide starts hCard / 2 higher and drops down to the
                    // resting row.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, -hCard / 2,
                            0);
                    animation.setDuration(300L);
                    cards.get(i).startAnimation(animation);

                }
            }
        }
    }

    public int getwCard() {
        return wCard;
    }

    public void setwCard(int wCard) {
        this.wCard = wCard;
    }

    public int gethCard() {
        return hCard;
    }

    public void sethCard(int hCard) {
        this.hCard = hCard;
    }

    /**
     * Removes every card whose id matches any of the given ids, then re-lays out, so the remaining
     * cards close the gap and their stt values are renumbered.
     */
    public void dropcard(Vector<Integer> idCard) {
        for (int i = 0; i < idCard.size(); i++) {
            for (int j = 0; j < cards.size(); j++) {
                if (idCard.get(i) == cards.get(j).getCardId()) {
                    cards.remove(j);
                }
            }
        }
        layoutCards();
    }

    public void dropcard(int idCard) {
        for (int i = 0; i < cards.size(); i++) {
            if (idCard == cards.get(i).getCardId()) {
                cards.remove(i);
            }
        }
        layoutCards();
    }

    /**
     * Reapplies the positions from the current offset and margins to the existing children without
     * removing them. Focused cards are raised by half a card height with no animation.
     */
    private void relayoutCards() {
        LayoutParams lp;
        int size = cards.size();

        for (int i = 0; i < size; i++) {
            if (cards.get(i).isFocus()) {


                lp = new LayoutParams(wCard, hCard);

                lp.setMargins((int) (i * (wCard - offset)), -hCard / 2, (int) (width - wCard * i / 2 + wCard), 0);

                lp.leftMargin = (int) (margins) + (int) (i * (wCard - offset));

                lp.bottomMargin = hCard / 2;

                cards.get(i).setLayoutParams(lp);
            } else {

                lp = new LayoutParams(wCard, hCard);

                lp.setMargins((int) (i * (wCard - offset)), 0, (int) (width - wCard * i / 2 + wCard), 0);
                lp.leftMargin = (int) (margins) + (int) (i * (wCard - offset));

                lp.bottomMargin = 0;

                cards.get(i).setLayoutParams(lp);
            }
        }
    }

    /**
     * idCard and stt are both slot indices. The views stay in their slots and only the card ids
     * rotate. For example, ids [3,7,9,12] with switchCard(0,2,…) become [7,9,3,12], and
     * switchCard(3,1,…) turns [3,7,9,12] into [3,12,7,9]. Equal indices change nothing but focus.
     */
    public void switchCard(int idCard, int stt, boolean focus) {
        int idAt = cards.get(idCard).getCardId();
        // Focus is set on the target slot, not carried with the moving id, so the other slots keep
        // their own focus flags.
        cards.get(stt).setFocus(focus);

        if (idCard < stt) {
            for (int i = idCard; i <= stt - 1; i++) {
                cards.get(i).setCardId(cards.get(i + 1).getCardId());

            }
            cards.get(stt).setCardId(idAt);

        } else {
            for (int i = idCard; i > stt; i--) {
                cards.get(i).setCardId(cards.get(i - 1).getCardId());

            }
            cards.get(stt).setCardId(idAt);
        }

        relayoutCards();

    }

    /**
     * Puts the first 6 cards in one column and the rest in a second column one card width further
     * left. With fewer cards the first column is short.
     */
    private void layoutDoubleRow() {
        int size = cards.size();
        int size1 = 6;
        int size2 = 0;

        // Fewer than six cards leave the second column empty.
        if (size >= 6) {
            size2 = size - 6;
        }

        // Cards overlap by half their height, so each column steps down by hCard - offset. This
        // field value then stays in place for setFocus and relayoutCards.
        offset = hCard / 2;
        margins = width / 2;

        // Centres a full six-card column vertically even when there are fewer cards. With height
        // 600 and hCard 116, the step is 58 and the column starts at (600 − 116 − 290) / 2 = 97.
        float startHeight1 = (height - hCard - (hCard - offset) * (size1 - 1)) / 2f;
        float startHeight2 = (height - hCard - (hCard - offset) * (size2 - 1)) / 2f;

        // By default the first column's left edge is at the centre of the view. Gravity 2 moves it
        // one card width from the left; gravity 3 moves it one card width from the right.
        switch (gravity) {
            case GRAVITY_CENTER:
                break;
            case 2:
                margins = wCard;
                break;
            case 3:
                margins = width - wCard;
                break;
        }

        LayoutParams lp = new LayoutParams(wCard, hCard);

        lp.leftMargin = (int) margins;

        for (int i = 0; i < Math.min(size1, size); i++) {
            lp.topMargin = (int) (startHeight1) + (int) (i * (hCard - offset));
            // Each card gets its own copy, so later margins do not move it.
            cards.get(i).setLayoutParams(new LayoutParams(lp));
            cards.get(i).setStt(i);
            addView(cards.get(i));
        }

        // The second column sits one card width left of the first.
        lp.leftMargin = (int) margins;
        lp.leftMargin -= wCard;
        for (int i = size1; i < size2 + size1; i++) {
            lp.topMargin = (int) (startHeight2) + (int) ((i - size1) * (hCard - offset));
            cards.get(i).setLayoutParams(new LayoutParams(lp));
            cards.get(i).setStt(i);
            addView(cards.get(i));
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The next layoutCards or layoutDoubleRow overwrites this value, so it affects only setFocus
     * and relayoutCards until then.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Removes all children first, so every card is detached from this group before it is re-added.
     */
    private void layoutCards() {
        removeAllViews();

        if (orientation == 2) {
            layoutDoubleRow();
            return;
        }

        int size = cards.size();


        // Overlap that makes size cards exactly fill the width. With wCard 100, five cards and
        // width 420, the overlap is (500 − 420) / 4 = 20, so cards sit 80 px apart and the last
        // one ends at 420. One card divides by zero in float, giving an infinity instead of an
        // exception.
        offset = (float) (wCard * size - width) / (float) (size - 1);
        margins = 0;
        // A negative overlap means the cards fit side by side, so they get a fixed overlap of
        // wCard / 5 and the row is centred. With width 1000 and five cards, margins = (1000 − 100
        // − 320) / 2 = 290. A single card of width 100 in a view of width 420 lands at 160.
        if (offset < 0) {
            offset = wCard / 5;
            margins = (width - wCard - (wCard - offset) * (size - 1)) / 2f;
        }
        LayoutParams lp;

        // Gravity 2 pins the row to the left edge.
        switch (gravity) {
            case GRAVITY_CENTER:
                break;
            case 2:
                margins = 0f;
                break;
            case 3:
                // Doubling the centring margin moves the row so that its last card ends at the
                // right edge.
                margins += margins;
                break;
            case GRAVITY_BOTTOM:
                break;
        }

        for (int i = 0; i < size; i++) {
            lp = new LayoutParams(wCard, hCard);
            lp.leftMargin = (int) (margins) + (int) (i * (wCard - offset));
            cards.get(i).setLayoutParams(lp);
            cards.get(i).setStt(i);
            if (cards.get(i) != null) {
                // Detaches a card that still has another parent, because addView throws
                // IllegalStateException for a child that already has one.
                ViewGroup parent = (ViewGroup) cards.get(i).getParent();
                if (parent != null) {
                    parent.removeView(cards.get(i));
                }
            }
            addView(cards.get(i));


        }
    }


    public float getOffset() {
        return offset;
    }

    /**
     * Ids in slot order, matching the stt values set by the last layout.
     */
    public Vector<Integer> getCardID() {
        Vector<Integer> cardId = new Vector<Integer>();
        for (CardView card : getCards()) {
            cardId.add(card.getCardId());
        }

        return cardId;
    }

    /**
     * getCards returns the same list, so both clears empty it, including a list handed in through
     * setCards; removeAllViews then detaches the children.
     */
    public void clearAllCard() {
        getCards().clear();
        cards.clear();
        removeAllViews();
    }

}

/*
 * Holds a hand of CardView views and lays them out as one overlapping horizontal row or as two
 * vertical columns, sized from PlayGame.height. The set methods build fresh views with the stored
 * listeners, and relayoutCards rebuilds the children. dropcard removes cards by id and lays the
 * hand out again, while switchCard reorders cards by rewriting ids on the existing views and then
 * only updates their margins through layoutRow. Focus toggling raises or lowers a card by half its
 * height with a 300 ms slide.
 */
package com.calnotra.tienlen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.activity.PlayGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GroupCards extends RelativeLayout {

    public static final int GRAVITY_CENTER = 1;
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int GRAVITY_BOTTOM = 4;
    private float width, height;
    private ArrayList<CardView> cards;  // cards array
    private final Context context;
    private OnTouchListener touchListener;
    private OnClickListener clickListener;
    private float offset; // offset cards
    private boolean droppedCardType = false;
    private int orientation = ORIENTATION_HORIZONTAL; // default
    private int gravity = GRAVITY_CENTER;
    private int cardWidth = 89;
    private int cardHeight = 116;
    private float startX = 0;

    public GroupCards(Context context) {
        super(context);
        cards = null;
        this.context = context;
        initDimensions();
    }

    public GroupCards(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimensions();
    }

    public GroupCards(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.context = context;
        initDimensions();
    }

    public boolean isDroppedCardType() {
        return droppedCardType;
    }

    /**
     * Shrinks on every call, whether the flag is true or false, with integer math: 89 becomes 59,
     * and a second call makes it 39.
     */
    public void setDroppedCardType(boolean droppedCardType) {
        this.droppedCardType = droppedCardType;
        cardWidth = cardWidth * 2 / 3;
        cardHeight = cardHeight * 2 / 3;
    }

    public Vector<Integer> getFocusCardId() {
        Vector<Integer> focusCard = new Vector<>();
        for (CardView card : cards) {
            if (card.isFocus()) {
                focusCard.add(card.getCardId());
            }
        }
        return focusCard;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public Vector<CardView> getFocusCardView() {
        Vector<CardView> focusCard = new Vector<>();
        for (CardView card : cards) {
            if (card.isFocus()) {
                focusCard.add(card);
            }
        }
        return focusCard;
    }

    /**
     * Sets the flag directly, so unlike setDroppedCardType the card size is not shrunk. The cards
     * are laid out first and then hidden; INVISIBLE keeps their space, and they stay hidden until
     * a caller shows them.
     */
    public void setDroppedCardWithAnimated(Vector<Integer> cardVector) {
        droppedCardType = true;
        cards = new ArrayList<>();
        for (int i = 0; i < cardVector.size(); i++) {
            CardView cardView = new CardView(context, cardVector.get(i), touchListener, clickListener);
            cards.add(cardView);
        }
        relayoutCards();
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setVisibility(View.INVISIBLE);
        }
    }

    // scale card size to the screen height (600 px reference)
    private void initDimensions() {
        // Every constructor ends here with an empty list, so cards is non-null before any set
        // method runs.
        cards = new ArrayList<>();
        cardWidth *= (PlayGame.height / 600.0F);
        cardHeight *= (PlayGame.height / 600.0F);
    }

    public ArrayList<CardView> getCards() {
        return cards;
    }

    /**
     * Takes the list as given, with no layout until the next size change, set or drop.
     */
    public void setCards(ArrayList<CardView> cards) {
        this.cards = cards;
    }

    /**
     * Same as setCardVector but accepts any List; the stored listeners must already be set.
     */
    public void setCardArr(List<Integer> cardVector) {
        cards = new ArrayList<>();
        for (int i = 0; i < cardVector.size(); i++) {
            CardView cardView = new CardView(context, cardVector.get(i), touchListener, clickListener);
            cards.add(cardView);
        }
        relayoutCards();
    }

    public void setCardVector(Vector<Integer> cardVector) {
        cards = new ArrayList<>();
        for (int i = 0; i < cardVector.size(); i++) {
            CardView cardView = new CardView(context, cardVector.get(i), touchListener, clickListener);
            cards.add(cardView);
        }
        relayoutCards();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        relayoutCards();
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
        this.touchListener = listener;
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setOnTouchListener(touchListener);
        }
    }

    public void setOnClick(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Toggles every card with this id; each new animation starts half a card below or above the
     * new spot and slides into it, with no end listener attached.
     */
    public void setFocus(int card_id) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardId() == card_id) {
                cards.get(i).setFocus(!cards.get(i).isFocus());
                if (cards.get(i).isFocus()) {
                    LayoutParams lp;
                    lp = new LayoutParams(cardWidth, cardHeight);
                    // The negative top margin from setMargins lifts the card by half its height;
                    // leftMargin is then reset to the row slot.
                    lp.setMargins((int) (i * (cardWidth - offset)), -cardHeight / 2, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                    lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                    lp.bottomMargin = cardHeight / 2; // raise effect
                    cards.get(i).setLayoutParams(lp);
                    TranslateAnimation animation = new TranslateAnimation(0,
                            0,
                            cardHeight / 2,
                            0
                    );
                    animation.setDuration(300);
                    cards.get(i).startAnimation(animation);
                } else {
                    LayoutParams lp;
                    lp = new LayoutParams(cardWidth, cardHeight);
                    lp.setMargins((int) (i * (cardWidth - offset)), 0, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                    lp.bottomMargin = 0;
                    lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                    cards.get(i).setLayoutParams(lp);
                    TranslateAnimation animation = new TranslateAnimation(0,
                            0,
                            -cardHeight / 2,
                            0
                    );
                    animation.setDuration(300);
                    cards.get(i).startAnimation(animation);

                }
            }
        }
    }

    public int getwCard() {
        return cardWidth;
    }

    /**
     * A new size takes effect at the next layout or setFocus and is not rescaled.
     */
    public void setwCard(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    public int gethCard() {
        return cardHeight;
    }

    public void sethCard(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    /**
     * The Integer == int comparison unboxes, so ids are compared by value. After the removals,
     * relayoutCards renumbers stt and closes the gaps.
     */
    public void dropcard(Vector<Integer> dropCardId) {
        for (int j = 0; j < dropCardId.size(); j++)
            for (int i = 0; i < cards.size(); i++) {
                if (dropCardId.get(j) == (cards.get(i).getCardId())) {
                    cards.remove(i);
                }
            }
        relayoutCards();
    }

    /**
     * Removes the card with this id from the list and then lays the hand out again; an id that is
     * not in the hand only triggers the relayout.
     */
    public void dropcard(int dropCardId0) {
        for (int i = 0; i < cards.size(); i++) {
            if (dropCardId0 == (cards.get(i).getCardId())) {
                cards.remove(i);
            }
        }
        relayoutCards();
    }

    /**
     * Repositions the current children in place with the offset and startX from the last
     * relayoutCards, keeping focused cards raised; it neither animates nor re-adds views.
     */
    private void layoutRow() {
        int numOfCard = cards.size();
        for (int i = 0; i < numOfCard; i++) {
            if (cards.get(i).isFocus()) {
                LayoutParams lp;
                lp = new LayoutParams(cardWidth, cardHeight);
                lp.setMargins((int) (i * (cardWidth - offset)), -cardHeight / 2, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                lp.bottomMargin = cardHeight / 2; // raise effect
                cards.get(i).setLayoutParams(lp);
            } else {
                LayoutParams lp;
                lp = new LayoutParams(cardWidth, cardHeight);
                lp.setMargins((int) (i * (cardWidth - offset)), 0, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                lp.bottomMargin = 0;
                cards.get(i).setLayoutParams(lp);
            }
        }
    }

    /**
     * Moves the card at fromPos to toPos and shifts the cards between them by one, by rewriting
     * ids and backgrounds on the existing views; ids [A, B, C, D] with fromPos 0 and toPos 2
     * become [B, C, A, D]. Only the view at toPos gets focusMove, and other focus flags stay with
     * their positions, not their cards. Both indexes must be within the list.
     */
    public void switchCard(int fromPos, int toPos, boolean focusMove) {
        int tempCardId = cards.get(fromPos).getCardId();
        cards.get(toPos).setFocus(focusMove);
        if (fromPos < toPos) {
            for (int i = fromPos; i <= toPos - 1; i++) {
                cards.get(i).setCardId(cards.get(i + 1).getCardId());
            }
            cards.get(toPos).setCardId(tempCardId);
        } else {
            for (int i = fromPos; i > toPos; i--) {
                cards.get(i).setCardId(cards.get(i - 1).getCardId());
            }
            cards.get(toPos).setCardId(tempCardId);
        }
        layoutRow();
    }

    private void layoutTwoRows() {
        int rowTop = 6;
        int rowBottom = 0;
        int numOfCard = cards.size();
        if (numOfCard >= rowTop) {
            rowBottom = numOfCard - rowTop;

        }
        // Column cards overlap by half their height; any setOffset value is overwritten.
        offset = cardHeight / 2;
        startX = width / 2;
        // With a height of 600 and a card height of 116, a full column of six starts at (600 - 116
        // - 58 * 5) / 2 = 97.
        float topMarginTop = (height - (cardHeight) - (cardHeight - offset) * (rowTop - 1)) / 2; // offset Y toa do top card
        float topMarginBottom = (height - (cardHeight) - (cardHeight - offset) * (rowBottom - 1)) / 2;
        switch (gravity) {
            case 2:
                startX = cardWidth;
                break;
            case 3:
                startX = width - cardWidth;
                break;
        }
        // One template is reused for both columns; its left margin is set once per column.
        LayoutParams lp = new LayoutParams(cardWidth, cardHeight);
        lp.leftMargin = (int) startX;
        for (int i = 0; i < Math.min(rowTop, numOfCard); i++) {
            lp.topMargin = ((int) topMarginTop + (int) (i * (cardHeight - offset)));
            // Each card gets its own copy, so later margins do not move it.
            cards.get(i).setLayoutParams(new LayoutParams(lp));
            cards.get(i).setStt(i);
            addView(cards.get(i));
        }
        lp.leftMargin = (int) startX - cardWidth;
        for (int i = rowTop; i < (rowTop + rowBottom); i++) {
            lp.topMargin = ((int) topMarginBottom + (int) ((i - rowTop) * (cardHeight - offset)));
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

    public void setOffset(float offset) {
        this.offset = offset;
    }

    private void relayoutCards() {
        removeAllViews();
        if (orientation == 2) { // 2 row card
            layoutTwoRows();
        } else {// width card in screne
            int numOfCard = cards.size();
            // Fills the width exactly: 13 cards of width 89 in 800 px give an overlap of (1157 -
            // 800) / 12 = 29.75. With one card in a view wider than a card the divisor is 0 and
            // the result is negative infinity, which falls into the branch below.
            offset = (float) (cardWidth * numOfCard - width) / (float) (numOfCard - 1);
            startX = 0;
            // A negative value means the cards fit without overlapping; they then overlap by a
            // fifth of a card and are centred: 5 cards in 800 px give offset 17 and startX (800 -
            // 89 - 72 * 4) / 2 = 211.5.
            if (offset < 0) {
                offset = cardWidth / 5;
                startX = (width - (cardWidth) - (cardWidth - offset) * (numOfCard - 1)) / 2; // offset X toa do start card
            }
            // Gravity 2 pins the row left; gravity 3 doubles the centring gap so the row ends at
            // the right edge, with 211.5 becoming 423 in the example above.
            switch (gravity) {
                case 2:
                    startX = 0;
                    break;
                case 3:
                    startX = startX + startX;
                    break;
            }
            LayoutParams lp;
            for (int i = 0; i < numOfCard; i++) {
                lp = new LayoutParams(cardWidth, cardHeight);
                lp.leftMargin = ((int) startX + (int) (i * (cardWidth - offset)));
                cards.get(i).setLayoutParams(lp);
                cards.get(i).setStt(i);
                if (cards.get(i) != null) {
                    // A card may still belong to another parent, for example when its list was
                    // passed to setCards; addView rejects a child that already has a parent, so it
                    // is detached first.
                    ViewGroup parent = (ViewGroup) cards.get(i).getParent();
                    if (parent != null)
                        parent.removeView(cards.get(i));
                }
                addView(cards.get(i));
            }
        }
    }

    public float getOffset() {
        return offset;
    }


    public Vector<Integer> getCardID() {
        Vector<Integer> id = new Vector<>();
        for (CardView card : getCards()) {
            id.add(card.getCardId());
        }
        return id;
    }

    /**
     * getCards returns this same list, so it is emptied in place and anyone holding it sees it
     * empty.
     */
    public void clearAllCard() {
        getCards().clear();
        cards.clear();
        removeAllViews();
    }
}

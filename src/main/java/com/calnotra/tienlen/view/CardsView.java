/*
 * Lays out a hand of CardMB views either as one overlapping horizontal row or as two vertical
 * columns, with the card size scaled from PlayGame.height. setCardVector builds new card views
 * with the stored listeners, and init clears the children and places them. onSizeChanged reruns
 * init, since width and height stay 0 until the first measure. setFocus toggles a card's focus and
 * moves it up or down by half a card height with a 300 ms slide, and getFocusCardId reports the
 * focused cards in list order.
 */
package com.calnotra.tienlen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.activity.PlayGame;
import com.calnotra.tienlen.interfaces.DefinePlayer;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.CardsRaiseEndListener;
import unnamed.CardsLowerEndListener;

@SuppressLint("ViewConstructor")
public class CardsView extends RelativeLayout implements DefinePlayer {

    public static final int GRAVITY_CENTER = 1;
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int GRAVITY_BOTTOM = 4;
    float width, height;
    /**
     * Returned live by getCards; the list order is the display order, and stt mirrors each index.
     */
    public ArrayList<CardMB> cards = new ArrayList<>();  // cards array
    private final Context context;
    private OnTouchListener touchListener;
    private OnClickListener clickListener;
    /**
     * How far each card overlaps the previous one; init and layoutTwoRows overwrite any value
     * given to setOffset.
     */
    private float offset; // offset cards
    private boolean droppedCardType = false;
    private int orientation = ORIENTATION_HORIZONTAL; // default
    int cardWidth = 89;
    int cardHeight = 116;
    float startX = 0;
    private int gravity = GRAVITY_CENTER;
    private TranslateAnimation lowerAnimation = null;
    private TranslateAnimation raiseAnimation = null;

    public CardsView(Context context) {
        super(context);
        this.context = context;
        initDimensions();
    }

    public CardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimensions();
    }

    public CardsView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.context = context;
        initDimensions();
    }

    /**
     * Stores the animation on the given view and returns it; setFocus replaces both fields with
     * new animations on every call.
     */
    public static TranslateAnimation setRaiseAnimation(CardsView cardsView, TranslateAnimation translateAnimation) {
        cardsView.raiseAnimation = translateAnimation;
        return translateAnimation;
    }

    public static TranslateAnimation setLowerAnimation(CardsView cardsView, TranslateAnimation translateAnimation) {
        cardsView.lowerAnimation = translateAnimation;
        return translateAnimation;
    }

    public boolean isDroppedCardType() {
        return droppedCardType;
    }

    public void setDroppedCardType(boolean droppedCardType) {
        // Turning the type on shrinks the size once, with integer math: a width of 89 becomes 59.
        if (droppedCardType && !this.droppedCardType) {
            cardWidth = cardWidth * 2 / 3;
            cardHeight = cardHeight * 2 / 3;
        }
        this.droppedCardType = droppedCardType;
    }

    public Vector<Integer> getFocusCardId() {
        Vector<Integer> focusCard = new Vector<>();
        for (CardMB card : cards) {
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

    // scale card size to the screen height (600 px reference)
    private void initDimensions() {
        // Compound assignment truncates back to int: with PlayGame.height 720 the factor is 1.2,
        // so 89 becomes 106 and 116 becomes 139.
        cardWidth *= (PlayGame.height / 600.0F);
        cardHeight *= (PlayGame.height / 600.0F);
    }

    public ArrayList<CardMB> getCards() {
        return cards;
    }

    /**
     * Each new card takes the listeners stored at this moment, so set them first; init then
     * removes the old card views.
     */
    void setCardVector(Vector<Integer> cardVector) {
        cards = new ArrayList<>();
        for (int i = 0; i < cardVector.size(); i++) {
            CardMB cardView = new CardMB(context, cardVector.get(i), touchListener, clickListener);
            cards.add(cardView);
        }
        init();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        init();
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Also pushed to cards that already exist, unlike the click listener, which only reaches
        // cards made later.
        super.setOnTouchListener(listener);
        this.touchListener = listener;
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setOnTouchListener(touchListener);
        }
    }

    public void setOnClick(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    public void setFocus(int card_id) {
        // The raise slide starts half a card lower and the lower slide starts half a card higher,
        // each ending at 0, so the card seems to move from its old spot.
        raiseAnimation = new TranslateAnimation(0,
                0,
                cardHeight / 2,
                0
        );
        raiseAnimation.setDuration(300);
        raiseAnimation.setAnimationListener(new CardsRaiseEndListener(this));
        lowerAnimation = new TranslateAnimation(0,
                0,
                -cardHeight / 2,
                0
        );
        lowerAnimation.setDuration(300);
        lowerAnimation.setAnimationListener(new CardsLowerEndListener(this));
        // The loop does not stop at a match, so every card with this id toggles.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardId() == card_id) {
                cards.get(i).setFocus(!cards.get(i).isFocus());
                if (cards.get(i).isFocus()) {
                    LayoutParams lp;
                    lp = new LayoutParams(cardWidth, cardHeight);
                    // setMargins supplies the negative top margin that lifts the card by half its
                    // height; the left margin is then reset to the slot init uses.
                    lp.setMargins((int) (i * (cardWidth - offset)), -cardHeight / 2, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                    lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                    lp.bottomMargin = cardHeight / 2; // raise effect
                    cards.get(i).setLayoutParams(lp);
                    cards.get(i).startAnimation(raiseAnimation);
                } else {
                    LayoutParams lp;
                    lp = new LayoutParams(cardWidth, cardHeight);
                    lp.setMargins((int) (i * (cardWidth - offset)), 0, (int) (width - (cardWidth * i / 2) + cardWidth), 0);
                    lp.bottomMargin = 0;
                    lp.leftMargin = (int) startX + (int) (i * (cardWidth - offset));
                    cards.get(i).setLayoutParams(lp);
                    cards.get(i).startAnimation(lowerAnimation);

                }
            }
        }
    }

    public int getwCard() {
        return cardWidth;
    }

    public int gethCard() {
        return cardHeight;
    }

    /**
     * The first 6 cards form one column and the rest form a second column one card width to the
     * left. With fewer cards the first column is short.
     */
    private void layoutTwoRows() {
        int rowTop = 6;
        int rowBottom = 0;
        int numOfCard = cards.size();
        if (numOfCard >= rowTop) {
            rowBottom = numOfCard - rowTop;

        }
        // Columns overlap by half a card height whatever setOffset gave: with a card height of
        // 116, the offset and the step are both 58.
        offset = cardHeight / 2;
        startX = width / 2;
        // Centres a full column of six: a 600 px view gives (600 - 116 - 58 * 5) / 2 = 97, and a
        // shorter first column still starts there. With 8 cards the second column starts at (600 -
        // 116 - 58) / 2 = 213.
        float topMarginTop = (height - (cardHeight) - (cardHeight - offset) * (rowTop - 1)) / 2; // offset Y toa do top card
        float topMarginBottom = (height - (cardHeight) - (cardHeight - offset) * (rowBottom - 1)) / 2;
        // Gravity 2 places the column at x = cardWidth, and gravity 3 places it at the right edge.
        // Any other value centres the two columns.
        switch (gravity) {
            case 2:
                startX = cardWidth;
                break;
            case 3:
                startX = width - cardWidth;
                break;
        }
        for (int i = 0; i < Math.min(rowTop, numOfCard); i++) {
            LayoutParams lp = new LayoutParams(cardWidth, cardHeight);
            lp.topMargin = ((int) topMarginTop + (int) (i * (cardHeight - offset)));
            lp.leftMargin = ((int) startX);
            cards.get(i).setLayoutParams(lp);
            cards.get(i).setStt(i);
            addView(cards.get(i));
        }
        for (int i = rowTop; i < (rowTop + rowBottom); i++) {
            LayoutParams lp = new LayoutParams(cardWidth, cardHeight);
            lp.topMargin = ((int) topMarginBottom + (int) ((i - rowTop) * (cardHeight - offset)));
            // One card width left of startX, so with the default gravity the two columns meet at
            // the centre line.
            lp.leftMargin = ((int) startX - cardWidth);
            cards.get(i).setLayoutParams(lp);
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

    void init() {
        removeAllViews();
        if (orientation == 2) { // 2 row card
            layoutTwoRows();
        } else {// width card in screne
            int numOfCard = cards.size();
            // Fills the width exactly: 13 cards of width 89 in 800 px give (1157 - 800) / 12 =
            // 29.75, so each card starts 59.25 px after the last and the hand ends at 800. With
            // one card in a view wider than a card the divisor is 0, giving negative infinity,
            // which takes the branch below.
            offset = (float) (cardWidth * numOfCard - width) / (float) (numOfCard - 1);
            startX = 0;
            // A negative value means the cards fit without overlapping; they then overlap by a
            // fifth of a card and are centred: 5 cards in 800 px give offset 17 (integer division)
            // and startX (800 - 89 - 72 * 4) / 2 = 211.5.
            if (offset < 0) {
                offset = cardWidth / 5;
                startX = (width - (cardWidth) - (cardWidth - offset) * (numOfCard - 1)) / 2; // offset X toa do start card
            }
            // Gravity 2 pins the row left; gravity 3 doubles the centring gap so a centred row
            // ends flush right, with 211.5 becoming 423. A squeezed row has startX 0, which both
            // cases leave at 0.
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
                addView(cards.get(i));
            }
        }
    }

    public float getOffset() {
        return offset;
    }

    public Vector<Integer> getCardID() {
        Vector<Integer> id = new Vector<>();
        for (CardMB card : getCards()) {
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

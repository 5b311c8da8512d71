/*
 * LinearLayout that shows a card. Its background is the drawable at index cardId in a resource
 * array (Cards.cards by default), or the card back when cardId is -1. It implements PoolObject,
 * but both pool hooks are empty, so a reused view keeps its id, focus, stt and background. The
 * listener constructor draws the card at once. The two-argument int constructor does not call
 * refreshView, so its background stays unset until setCardId.
 */
package com.calnotra.tienlen.object.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.object.pool.PoolObject;
import com.calnotra.tienlen.utils.Cards;

public class CardViewPool extends LinearLayout implements PoolObject {
    private int stt;
    private boolean focus = false;
    /**
     * Lookup table from card id to drawable. setCards may replace it, but the view is not redrawn
     * until the next setCardId.
     */
    private Integer cards[] = Cards.cards;
    private int cardId = -1;


    public CardViewPool(Context context, int cardId) {
        super(context);
        this.cardId = cardId;
    }

    public CardViewPool(Context context, int cardId, OnTouchListener onTouchListener, OnClickListener onClickListener) {
        super(context);
        this.cardId = cardId;

        setOnClickListener(onClickListener);
        setOnTouchListener(onTouchListener);

        refreshView();
    }


    /**
     * cardId is still -1 here, so refreshView shows the card back and the view id becomes -1,
     * which is View.NO_ID.
     */
    public CardViewPool(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView();
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public int getStt() {
        return stt;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * Has no -1 branch, so cardId must be a valid index into cards. The view id is updated along
     * with the background.
     */
    public void setCardId(int cardId) {
        setId(cardId);
        this.cardId = cardId;
        setBackgroundResource(cards[this.cardId]);
    }


    public void setCards(Integer[] cards) {
        this.cards = cards;
    }


    private void refreshView() {
        // Keeps the view id equal to cardId.
        setId(this.cardId);

        if (this.cardId != -1) {
            setBackgroundResource(cards[this.cardId]);
        } else {
            setBackgroundResource(R.drawable.cardback);
        }
    }


    /**
     * Intentionally empty, so pooled views come back in whatever state they were freed in.
     */
    @Override
    public void initializePoolObject() {

    }

    @Override
    public void finalizePoolObject() {

    }
}

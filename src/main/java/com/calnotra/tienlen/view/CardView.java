/*
 * Shows one playing card as a LinearLayout whose background is the drawable at the card id's index
 * in an array of resource ids, or the card back for id -1; the view id equals the card id, and
 * focus and stt are fields the container sets.
 */
package com.calnotra.tienlen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.utils.Cards;

@SuppressLint("ViewConstructor")
public class CardView extends LinearLayout {

    public boolean focus = false;
    private int stt;                     // Từ 0 đến số lá
    private Integer[] cards = Cards.cards;
    private int cardId = -1;

    public CardView(Context context, int cardId, OnTouchListener ontouch, OnClickListener onclick) {
        super(context);
        this.cardId = cardId;
        setOnClickListener(onclick);
        setOnTouchListener(ontouch);
        initView();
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

    public void setCardId(int id) {
        setId(id);
        this.cardId = id;
        // There is no card-back fallback here, so the id must be a valid index into cards.
        setBackgroundResource(cards[cardId]);
    }

    /**
     * Only changes which image later setCardId calls pick; the background already shown stays.
     */
    public void setCards(Integer[] cards) {
        this.cards = cards;
    }

    private void initView() {
        setId(cardId); // view id = card id, so touch listeners can identify the card
        if (cardId != -1) {
            setBackgroundResource(cards[cardId]);
        } else {
            setBackgroundResource(R.drawable.cardback);
        }
    }
}

/*
 * Shows one playing card as a LinearLayout whose background is the drawable found by indexing an
 * array of resource ids with the card id, or the card back when the id is -1, and can darken it
 * with an overlay painted on top. The view id is set to the card id, and focus and stt are plain
 * fields that the container views set and read.
 */
package com.calnotra.tienlen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.utils.Cards;

public class CardMB extends LinearLayout {

    private int stt;                     // Từ 0 đến số lá
    private Paint overlayPaint;
    private boolean focus = false;
    private Integer[] cards = Cards.cards_mb;
    private int cardId = -1;

    /**
     * Does not call initView, so no background is set and overlayPaint stays null, which onDraw
     * checks for.
     */
    public CardMB(Context context, int cardId) {
        super(context);
        this.cardId = cardId;
    }

    public CardMB(Context context, int cardId, OnTouchListener ontouch, OnClickListener onclick) {
        super(context);
        this.cardId = cardId;
        setOnClickListener(onclick);
        setOnTouchListener(ontouch);
        initView();
    }

    public CardMB(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        overlayPaint = new Paint();
        overlayPaint.setAlpha(0);

    }

    /**
     * Alpha runs from 0 to 255 over Paint's default black: 0 leaves the card unchanged and 128
     * half-darkens it. The invalidate call makes onDraw repaint.
     */
    public void setAlphaMB(int alpha) {
        overlayPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayPaint != null) {
            canvas.drawPaint(overlayPaint);
        }
    }
}

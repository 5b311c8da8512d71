/*
 * Factory that ObjectPool uses to build CardViewPool views when its stack is empty. Every view
 * gets the same context, card id and listeners, all captured at construction. Because the card id
 * is fixed, each new view starts as the same card, and a caller needs setCardId to show a
 * different one.
 */
package com.calnotra.tienlen.object.view;

import android.content.Context;
import android.view.View;

import com.calnotra.tienlen.object.pool.PoolObject;
import com.calnotra.tienlen.object.pool.PoolObjectFactory;

public class CardViewPoolFactory implements PoolObjectFactory {

    private final Context context;
    private final int cardId;
    private final View.OnTouchListener onTouchListener;
    private final View.OnClickListener onClickListener;

    public CardViewPoolFactory(Context context, int cardId, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.cardId = cardId;
        this.onTouchListener = onTouchListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public PoolObject createPoolObject() {
        // Uses the listener constructor, so the view draws at once. cardId must therefore be -1 or
        // a valid index into Cards.cards.
        return new CardViewPool(context, cardId, onTouchListener, onClickListener);
    }
}

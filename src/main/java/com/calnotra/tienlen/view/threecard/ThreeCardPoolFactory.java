/*
 * Builds ThreeCards that all share the same context and face-resource array, for use by
 * ThreeCardPool.
 */
package com.calnotra.tienlen.view.threecard;

import android.content.Context;

public class ThreeCardPoolFactory {
    private final Context context;
    private final Integer[] cardRes;

    public ThreeCardPoolFactory(Context context, Integer[] cardIds) {
        this.context = context;
        this.cardRes = cardIds;
    }

    public ThreeCard createCard() {
        return new ThreeCard(context, cardRes);
    }
}

/*
 * Hands out reusable ThreeCard views. The first capacity requests each create a new card; later
 * requests reuse the card stored at the given position, which must then be below capacity. Both
 * paths reset the card through setCardId.
 */
package com.calnotra.tienlen.view.threecard;

import java.util.ArrayList;

public class ThreeCardPool {
    private final ArrayList<ThreeCard> cards = new ArrayList<>();
    private final ThreeCardPoolFactory factory;
    private final int capacity;

    public ThreeCardPool(ThreeCardPoolFactory factory, int capacity) {
        this.factory = factory;
        this.capacity = capacity;
    }

    public synchronized ThreeCard getObject(int cardid, int position, boolean isMyCard) {
        if (cards.size() < capacity) {
            final ThreeCard card = factory.createCard();
            card.setCardId(cardid, isMyCard);
            cards.add(card);
            return card;
        }
        final ThreeCard card = cards.get(position);
        card.setCardId(cardid, isMyCard);
        return card;
    }
}

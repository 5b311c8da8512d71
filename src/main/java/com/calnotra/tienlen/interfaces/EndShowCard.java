/*
 * Callback with two methods: one reports a bet amount, one a show flag.
 */
package com.calnotra.tienlen.interfaces;

public interface EndShowCard {

    void showBet(int amount);

    void endShowCard(boolean isShow);
}

/*
 * Single-method callback that passes a boolean end flag to endCard.
 */
package com.calnotra.tienlen.interfaces;

public interface EndCardListener {
    void endCard(boolean isEnd);
}

/*
 * Single-method callback that passes a boolean start flag to startGame.
 */
package com.calnotra.tienlen.interfaces;

public interface StartGameListener {

    void startGame(boolean isStart);
}

/*
 * Callback with a single argument-free method, compareDone, signalling completion.
 */
package com.calnotra.tienlen.interfaces;

public interface OnCompareDoneListener {

    void compareDone();
}

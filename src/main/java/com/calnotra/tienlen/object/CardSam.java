/*
 * Carries a position and a sam value in final fields; the type argument is not stored.
 */
package com.calnotra.tienlen.object;

public class CardSam {
    final public int sam;
    final public int pos;

    public CardSam( String type, int pos, int sam) {
        this.pos = pos;
        this.sam = sam;
    }


}

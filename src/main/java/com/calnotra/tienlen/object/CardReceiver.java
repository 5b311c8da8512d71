/*
 * Holds a username, a position and a card id array in final fields; the array is kept as passed,
 * not copied.
 */
package com.calnotra.tienlen.object;

public class CardReceiver {

    final public Integer [] cardID;
    final public int pos;
    final public String username;
    
    public CardReceiver(String username, int pos, Integer [] arr ) {
         this.cardID = arr;
         this.pos = pos;
         this.username = username;
    }


}

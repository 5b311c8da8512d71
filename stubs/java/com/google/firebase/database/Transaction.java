// Stand-in for Firebase Realtime Database (Transaction).
package com.google.firebase.database;

public class Transaction {
    public interface Handler {
    }
}

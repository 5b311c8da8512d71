// Stand-in for Firebase Realtime Database internals (IPersistentConnectionImpl).
package com.google.firebase.database.connection.idl;

public class IPersistentConnectionImpl {
    public static Long a(long tag) {
        return tag;
    }
}

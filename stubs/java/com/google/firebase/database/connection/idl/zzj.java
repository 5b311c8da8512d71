// Stand-in for Firebase Realtime Database internals (zzj, a log sink binder).
package com.google.firebase.database.connection.idl;

import android.os.RemoteException;

public interface zzj {
    void zzbm(String prefix, String message) throws RemoteException;
}

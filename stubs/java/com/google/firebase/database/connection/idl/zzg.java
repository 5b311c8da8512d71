// Stand-in for Firebase Realtime Database internals (zzg, a connection info binder).
package com.google.firebase.database.connection.idl;

import android.os.RemoteException;

public interface zzg {
    String zzcoe() throws RemoteException;

    boolean zzcof() throws RemoteException;

    CompoundHashParcelable zzcpm() throws RemoteException;
}

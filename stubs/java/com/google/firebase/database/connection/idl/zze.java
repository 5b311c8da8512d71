// Stand-in for Firebase Realtime Database internals (zze, an auth token provider binder).
package com.google.firebase.database.connection.idl;

public interface zze {
    void zza(boolean forceRefresh, zzf callback);

    abstract class zza implements zze {
    }
}

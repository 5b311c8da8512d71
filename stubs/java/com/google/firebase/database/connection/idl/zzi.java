// Stand-in for Firebase Realtime Database internals (zzi, a connection callback binder).
package com.google.firebase.database.connection.idl;

import com.google.android.gms.dynamic.zzd;

import java.util.List;

public interface zzi {
    void onDisconnect();

    void zza(List<String> path, zzd taggedData, boolean isMerge, long tag);

    void zza(List<String> path, List<RangeParcelable> changedRanges, zzd simpleSnapshots, long tag);

    void zzaq(zzd updates);

    void zzcoh();

    void zzcr(boolean connected);

    abstract class zza implements zzi {
    }
}

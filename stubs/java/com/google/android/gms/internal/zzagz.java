// Stand-in for Firebase Realtime Database internals (zzagz, a log sink).
package com.google.android.gms.internal;

public interface zzagz {
    void zzbm(String prefix, String message);
}

// Stand-in for Firebase Realtime Database internals (zzagr, an auth token provider).
package com.google.android.gms.internal;

public interface zzagr {
    void zza(boolean forceRefresh, zza listener);

    interface zza {
    }
}

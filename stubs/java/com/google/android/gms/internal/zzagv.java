// Stand-in for Firebase Realtime Database internals (zzagv, connection info).
package com.google.android.gms.internal;

public interface zzagv {
    String zzcoe();

    boolean zzcof();

    zzagp zzcog();
}

// Stand-in for Firebase Realtime Database internals (Path).
package com.google.firebase.database.core;

import com.google.android.gms.internal.zzajx;

public class Path {
    public Path zza(zzajx child) {
        return this;
    }
}

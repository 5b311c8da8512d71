// Stand-in for Firebase Realtime Database internals (zzajx, a child key).
package com.google.android.gms.internal;

public class zzajx {
    public static zzajx zzcup() {
        return new zzajx();
    }

    public String asString() {
        return "";
    }
}

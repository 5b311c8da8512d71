// Stand-in for Firebase Realtime Database internals (zzake, an indexed node).
package com.google.android.gms.internal;

public class zzake {
    public static zzake zzm(zzakj node) {
        return new zzake();
    }
}

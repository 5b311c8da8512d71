// Stand-in for Firebase Realtime Database internals (zzakj, a node).
package com.google.android.gms.internal;

public interface zzakj {
}

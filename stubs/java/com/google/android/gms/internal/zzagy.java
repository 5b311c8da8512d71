// Stand-in for Firebase Realtime Database internals (zzagy, a range merge).
package com.google.android.gms.internal;

public class zzagy {
}

// Stand-in for Firebase Realtime Database internals (zzahj, an event registration).
package com.google.android.gms.internal;

public abstract class zzahj {
}

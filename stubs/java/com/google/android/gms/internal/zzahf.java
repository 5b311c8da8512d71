// Stand-in for Firebase Realtime Database internals (zzahf, a compound write).
package com.google.android.gms.internal;

public class zzahf {
}

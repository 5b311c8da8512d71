// Stand-in for Firebase Realtime Database internals (zzagp, a compound hash).
package com.google.android.gms.internal;

public class zzagp {
}

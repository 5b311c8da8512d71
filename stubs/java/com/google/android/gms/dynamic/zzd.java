// Stand-in for Play services internals (zzd, an object wrapper).
package com.google.android.gms.dynamic;

public interface zzd {
}

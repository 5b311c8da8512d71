// Stand-in for Play services internals (zze, unwraps an object wrapper).
package com.google.android.gms.dynamic;

public class zze {
    public static Object zzad(zzd wrapper) {
        return null;
    }
}

// Stand-in for Firebase Realtime Database internals (CompoundHashParcelable).
package com.google.firebase.database.connection.idl;

import com.google.android.gms.internal.zzagp;

public class CompoundHashParcelable {
    public static zzagp a(CompoundHashParcelable hash) {
        return new zzagp();
    }
}

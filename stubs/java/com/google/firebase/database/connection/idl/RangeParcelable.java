// Stand-in for Firebase Realtime Database internals (RangeParcelable).
package com.google.firebase.database.connection.idl;

import com.google.android.gms.internal.zzagy;

public class RangeParcelable {
    public static zzagy a(RangeParcelable range, Object snapshot) {
        return new zzagy();
    }
}

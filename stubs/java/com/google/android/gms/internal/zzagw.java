// Stand-in for Firebase Realtime Database internals (zzagw, a persistent connection).
package com.google.android.gms.internal;

import java.util.List;
import java.util.Map;

public interface zzagw {

    interface zza {
        void onDisconnect();

        void zza(List<String> path, Object data, boolean isMerge, Long tag);

        void zza(List<String> path, List<zzagy> merges, Long tag);

        void zzbt(Map updates);

        void zzcoh();

        void zzcr(boolean connected);
    }
}

// Stand-in for Firebase Realtime Database internals (zzaki, a named node).
package com.google.android.gms.internal;

public class zzaki {
    private zzajx name;
    private zzakj node;

    public zzajx zzcvq() {
        return name;
    }

    public zzakj zzcmq() {
        return node;
    }
}

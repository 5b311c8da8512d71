// Stand-in for Firebase Realtime Database internals (zzali, a pair of a task and its listener).
package com.google.android.gms.internal;

public class zzali {
    private Object listener;

    public Object zzcwp() {
        return listener;
    }
}

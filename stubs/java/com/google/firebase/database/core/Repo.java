// Stand-in for Firebase Realtime Database internals (Repo): no network, every call does nothing.
package com.google.firebase.database.core;

import com.google.android.gms.internal.zzahf;
import com.google.android.gms.internal.zzahj;
import com.google.android.gms.internal.zzakj;
import com.google.firebase.database.DatabaseReference.CompletionListener;
import com.google.firebase.database.Transaction;

import java.util.Map;

/**
 * Every method is empty, so writes, listeners and transactions go nowhere and completion listeners
 * are never called.
 */
public class Repo {
    public void zzf(zzahj registration) {
    }

    public void zze(zzahj registration) {
    }

    public void zza(QuerySpec query, boolean keepSynced) {
    }

    public void zza(Path path, zzakj node, CompletionListener listener) {
    }

    public void zza(Path path, zzahf updates, CompletionListener listener, Map values) {
    }

    public void zza(Path path, Transaction.Handler handler, boolean fireImmediately) {
    }

    public void zza(Path path, CompletionListener listener) {
    }

    public void zzb(Path path, zzakj node, CompletionListener listener) {
    }

    public void zza(Path path, Map updates, CompletionListener listener, Map priorities) {
    }

    public void purgeOutstandingWrites() {
    }
}

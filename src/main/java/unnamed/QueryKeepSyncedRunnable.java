/*
 * Defers a call to zza on the query's aPi field. It passes the query's zzcmv() result and the
 * keepSynced flag captured at construction.
 */
package unnamed;

import com.google.firebase.database.Query;

public class QueryKeepSyncedRunnable implements Runnable {

    final Query query;
    final boolean keepSynced;

    public QueryKeepSyncedRunnable(Query query, boolean keepSynced) {
        this.query = query;
        this.keepSynced = keepSynced;
    }

    @Override
    public void run() {
        query.aPi.zza(query.zzcmv(), keepSynced);
    }
}

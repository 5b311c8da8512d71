/*
 * Defers handing a zzahj listener to zzf on the query's aPi field until run executes.
 * QueryRemoveListenerRunnable does the same with zze.
 */
package unnamed;

import com.google.android.gms.internal.zzahj;
import com.google.firebase.database.Query;

public class QueryAddListenerRunnable implements Runnable {

    final Query query;
    final zzahj listener;

    public QueryAddListenerRunnable(Query query, zzahj listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void run() {
        query.aPi.zzf(this.listener);
    }
}

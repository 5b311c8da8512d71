/*
 * Counterpart of QueryAddListenerRunnable. run hands the stored zzahj listener to zze, not zzf, on
 * the query's aPi field.
 */
package unnamed;

import com.google.android.gms.internal.zzahj;
import com.google.firebase.database.Query;

public class QueryRemoveListenerRunnable implements Runnable {

    final Query query;
    final zzahj listener;

    public QueryRemoveListenerRunnable(Query query, zzahj listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void run() {
        query.aPi.zze(this.listener);
    }
}

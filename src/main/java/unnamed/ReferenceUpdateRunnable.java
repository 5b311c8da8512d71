/*
 * Defers a four-argument zza call on the reference's aPi field. It passes zzcmu(), the zzahf node,
 * the cast zzcwp() result and the values map. The map is held by reference, so edits made to it
 * before run executes reach the call.
 */
package unnamed;

import com.google.android.gms.internal.zzahf;
import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;

import java.util.Map;

public class ReferenceUpdateRunnable implements Runnable {

    final DatabaseReference reference;
    final zzahf node;
    final zzali listener;
    final Map values;

    public ReferenceUpdateRunnable(DatabaseReference reference, zzahf node, zzali listener, Map values) {
        this.reference = reference;
        this.node = node;
        this.listener = listener;
        this.values = values;
    }

    @Override
    public void run() {
        reference.aPi.zza(reference.zzcmu(), node, (DatabaseReference.CompletionListener) listener.zzcwp(), values);
    }
}

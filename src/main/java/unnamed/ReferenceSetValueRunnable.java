/*
 * Defers a zza call on the reference's aPi field with zzcmu(), the stored node, and the listener's
 * zzcwp() result cast to DatabaseReference.CompletionListener. A non-null value of another type
 * throws ClassCastException when run executes.
 */
package unnamed;

import com.google.android.gms.internal.zzakj;
import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;

public class ReferenceSetValueRunnable implements Runnable {

    final DatabaseReference reference;
    final zzakj node;
    final zzali listener;

    public ReferenceSetValueRunnable(DatabaseReference reference, zzakj node, zzali listener) {
        this.reference = reference;
        this.node = node;
        this.listener = listener;
    }

    @Override
    public void run() {
        reference.aPi.zza(reference.zzcmu(), node, (DatabaseReference.CompletionListener) listener.zzcwp());
    }
}

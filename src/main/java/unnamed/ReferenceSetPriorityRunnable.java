/*
 * Defers a zza call on the reference's aPi field. Unlike ReferenceSetValueRunnable, the target is
 * zzcmu() extended by zza with zzajx.zzcup(), not zzcmu() itself. The node and the cast zzcwp()
 * result are passed along.
 */
package unnamed;

import com.google.android.gms.internal.zzajx;
import com.google.android.gms.internal.zzakj;
import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;

public class ReferenceSetPriorityRunnable implements Runnable {

    final DatabaseReference reference;
    final zzakj node;
    final zzali listener;

    public ReferenceSetPriorityRunnable(DatabaseReference reference, zzakj node, zzali listener) {
        this.reference = reference;
        this.node = node;
        this.listener = listener;
    }

    @Override
    public void run() {
        reference.aPi.zza(reference.zzcmu().zza(zzajx.zzcup()), node, (DatabaseReference.CompletionListener) listener.zzcwp());
    }
}

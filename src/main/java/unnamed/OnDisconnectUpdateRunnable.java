/*
 * Captures an update map and a priorities map for a deferred call. run hands OnDisconnect.a's
 * value, updates, the cast zzcwp() result and priorities to zza on OnDisconnect.b's value. The
 * maps are stored as given, so changes made to them before run executes are seen by the call.
 */
package unnamed;

import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.OnDisconnect;

import java.util.Map;

public class OnDisconnectUpdateRunnable implements Runnable {

    final OnDisconnect disconnect;
    final Map updates;
    final zzali listener;
    final Map priorities;

    public OnDisconnectUpdateRunnable(OnDisconnect disconnect, Map updates, zzali listener, Map priorities) {
        this.disconnect = disconnect;
        this.updates = updates;
        this.listener = listener;
        this.priorities = priorities;
    }

    @Override
    public void run() {
        OnDisconnect.b(disconnect).zza(OnDisconnect.a(disconnect), this.updates, (DatabaseReference.CompletionListener) this.listener.zzcwp(), this.priorities);
    }
}

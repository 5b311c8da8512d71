/*
 * Holds the arguments for a deferred zzb call. run passes OnDisconnect.a's value, the stored node,
 * and the listener's zzcwp() result cast to DatabaseReference.CompletionListener to zzb on
 * OnDisconnect.b's value.
 */
package unnamed;

import com.google.android.gms.internal.zzakj;
import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.OnDisconnect;

public class OnDisconnectSetValueRunnable implements Runnable {

    final OnDisconnect disconnect;
    final zzakj node;
    final zzali listener;

    public OnDisconnectSetValueRunnable(OnDisconnect disconnect, zzakj node, zzali listener) {
        this.disconnect = disconnect;
        this.node = node;
        this.listener = listener;
    }

    @Override
    public void run() {
        OnDisconnect.b(disconnect).zzb(OnDisconnect.a(disconnect), node, (DatabaseReference.CompletionListener) listener.zzcwp());
    }
}

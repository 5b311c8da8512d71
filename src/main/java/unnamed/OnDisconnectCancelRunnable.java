/*
 * Defers a zza call on OnDisconnect.b's value, passing OnDisconnect.a's value and the listener's
 * zzcwp() result cast to DatabaseReference.CompletionListener. A non-null result of another type
 * throws ClassCastException when run executes.
 */
package unnamed;

import com.google.android.gms.internal.zzali;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.OnDisconnect;

public class OnDisconnectCancelRunnable implements Runnable {

    final OnDisconnect disconnect;
    final zzali listener;

    public OnDisconnectCancelRunnable(OnDisconnect disconnect, zzali listener) {
        this.disconnect = disconnect;
        this.listener = listener;
    }

    @Override
    public void run() {
        OnDisconnect.b(disconnect).zza(OnDisconnect.a(disconnect), (DatabaseReference.CompletionListener) this.listener.zzcwp());
    }
}

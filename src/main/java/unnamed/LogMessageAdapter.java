/*
 * Implements zzagz by passing each zzbm prefix and message pair to the zzj delegate. A
 * RemoteException from the delegate is rethrown as a RuntimeException that carries it as the
 * cause.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.zzagz;
import com.google.firebase.database.connection.idl.zzj;

public final class LogMessageAdapter implements zzagz {

    final zzj delegate;

    public LogMessageAdapter(zzj delegate) {
        this.delegate = delegate;
    }

    @Override
    public void zzbm(String prefix, String message) {
        try {
            delegate.zzbm(prefix, message);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

}

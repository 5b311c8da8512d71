/*
 * Implements zzagv by forwarding each call to the zzg delegate. Any RemoteException from the
 * delegate is turned into an unchecked RuntimeException that keeps the original as its cause.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.zzagp;
import com.google.android.gms.internal.zzagv;
import com.google.firebase.database.connection.idl.CompoundHashParcelable;
import com.google.firebase.database.connection.idl.IPersistentConnectionImpl;
import com.google.firebase.database.connection.idl.zzg;

public class ConnectionInfoAdapter implements zzagv {

    final IPersistentConnectionImpl impl;
    final zzg delegate;

    public ConnectionInfoAdapter(IPersistentConnectionImpl impl, zzg delegate) {
        this.impl = impl;
        this.delegate = delegate;
    }

    @Override
    public String zzcoe() {
        try {
            return delegate.zzcoe();
        } catch (RemoteException e) {
            // Callers see a remote failure as a RuntimeException whose cause is the
            // RemoteException, not as a checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean zzcof() {
        try {
            return delegate.zzcof();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public zzagp zzcog() {
        try {
            // zzcog calls zzcpm on the delegate, not zzcog. It then passes the result through
            // CompoundHashParcelable.a to produce the zzagp.
            return CompoundHashParcelable.a(delegate.zzcpm());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}

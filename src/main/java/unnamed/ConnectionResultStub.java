/*
 * Forwards the zza result call to a zzagr callback, keeping the success flag. The received zzf is
 * wrapped in a ResultCallbackWrapper that also holds this stub.
 */
package unnamed;

import com.google.android.gms.internal.zzagr;
import com.google.firebase.database.connection.idl.zze;
import com.google.firebase.database.connection.idl.zzf;

public final class ConnectionResultStub extends zze.zza {
    final zzagr callback;

    public ConnectionResultStub(zzagr callback) {
        this.callback = callback;
    }

    @Override
    public void zza(boolean success, zzf resultCallback) {
        callback.zza(success, new ResultCallbackWrapper(this, resultCallback));
    }
}

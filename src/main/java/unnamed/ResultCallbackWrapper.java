// Stand-in (missing class of the tree): wraps a token result callback for ConnectionResultStub.
package unnamed;

import com.google.android.gms.internal.zzagr;
import com.google.firebase.database.connection.idl.zzf;

public class ResultCallbackWrapper implements zzagr.zza {
    /**
     * Neither the stub nor the callback is kept, and the callback is never called from here.
     */
    public ResultCallbackWrapper(ConnectionResultStub stub, zzf callback) {
    }
}

/*
 * Receives callbacks as a zzi.zza subclass and forwards each one to a zzagw.zza callback. On the
 * way it unwraps zzd-wrapped arguments with zze.zzad and converts long tags with
 * IPersistentConnectionImpl.a. Calls that carry no wrapped data pass straight through.
 */
package unnamed;

import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.dynamic.zze;
import com.google.android.gms.internal.zzagw;
import com.google.android.gms.internal.zzagy;
import com.google.firebase.database.connection.idl.IPersistentConnectionImpl;
import com.google.firebase.database.connection.idl.RangeParcelable;
import com.google.firebase.database.connection.idl.zzi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConnectionCallbackStub extends zzi.zza {

    final zzagw.zza callback;

    public ConnectionCallbackStub(zzagw.zza callback) {
        this.callback = callback;
    }

    @Override
    public void onDisconnect() {
        callback.onDisconnect();
    }

    @Override
    public void zza(List<String> path, zzd taggedData, boolean isMerge, long tag) {
        callback.zza(path, zze.zzad(taggedData), isMerge, IPersistentConnectionImpl.a(tag));
    }

    @Override
    public void zza(List<String> path, List<RangeParcelable> changedRanges, zzd simpleSnapshots, long tag) {
        // The unwrapped list is indexed in step with changedRanges, and element i of each is
        // combined by RangeParcelable.a. The list must therefore hold at least
        // changedRanges.size() entries, or get throws IndexOutOfBoundsException.
        List ranges = (List) zze.zzad(simpleSnapshots);
        // Presized to the number of ranges. An empty changedRanges gives an empty list, and the
        // callback is still invoked.
        List<zzagy> synchronizationTreeChanges = new ArrayList<>(changedRanges.size());
        for (int i = 0; i < changedRanges.size(); i++) {
            synchronizationTreeChanges.add(RangeParcelable.a(changedRanges.get(i), ranges.get(i)));
        }
        callback.zza(path, synchronizationTreeChanges, IPersistentConnectionImpl.a(tag));
    }

    @Override
    public void zzaq(zzd updates) {
        // The unwrapped object is cast to a raw Map, so a non-null value of another type throws
        // ClassCastException here.
        callback.zzbt((Map) zze.zzad(updates));
    }

    @Override
    public void zzcoh() {
        callback.zzcoh();
    }

    @Override
    public void zzcr(boolean connected) {
        callback.zzcr(connected);
    }
}

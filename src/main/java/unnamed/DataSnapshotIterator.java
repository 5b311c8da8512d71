/*
 * Walks the parent iterable's shared iterator and wraps each element as a DataSnapshot.
 */
package unnamed;

import com.google.android.gms.internal.zzake;
import com.google.android.gms.internal.zzaki;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

class DataSnapshotIterator implements Iterator<DataSnapshot> {

    final DataSnapshotIterable parent;

    DataSnapshotIterator(DataSnapshotIterable parent) {
        this.parent = parent;
    }

    @Override
    public DataSnapshot next() {
        // Each element is cast to zzaki. Its zzcvq().asString() names the child taken through
        // child() on DataSnapshot.a's value, and its zzcmq() result, passed through zzake.zzm,
        // supplies the second constructor argument.
        zzaki childKey = (zzaki) parent.iterator.next();
        return new DataSnapshot(DataSnapshot.a(parent.snapshot).child(childKey.zzcvq().asString()), zzake.zzm(childKey.zzcmq()));
    }

    @Override
    public boolean hasNext() {
        return parent.iterator.hasNext();
    }

    @Override
    public void remove() {
        // Removal is refused, so the snapshot's children cannot be changed through this iterator.
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}

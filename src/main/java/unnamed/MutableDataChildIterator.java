/*
 * Draws elements from the iterator held by MutableDataChildrenIterable. It and any other iterator
 * from the same iterable advance together, and hasNext simply delegates to that iterator.
 */
package unnamed;

import com.google.android.gms.internal.zzaki;
import com.google.firebase.database.MutableData;

import java.util.Iterator;

/**
 * Iterates over the children of a MutableData, wrapping each child as a MutableData.
 */
class MutableDataChildIterator implements Iterator<MutableData> {

    final MutableDataChildrenIterable parent;

    MutableDataChildIterator(MutableDataChildrenIterable parent) {
        this.parent = parent;
    }

    @Override
    public MutableData next() {
        zzaki child = (zzaki) parent.iterator.next();
        // The new MutableData takes MutableData.a's value unchanged, plus the result of zza on
        // MutableData.b's value with the child's zzcvq(). The third argument is null.
        return new MutableData(MutableData.a(parent.data), MutableData.b(parent.data).zza(child.zzcvq()), null);
    }

    @Override
    public boolean hasNext() {
        return parent.iterator.hasNext();
    }

    @Override
    public void remove() {
        // Calling remove always throws, so children cannot be dropped through iteration.
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}

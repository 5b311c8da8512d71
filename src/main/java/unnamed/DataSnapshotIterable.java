/*
 * Makes a snapshot's children usable in for-each loops. Each iterator() call returns a
 * DataSnapshotIterator that reads from the same shared iterator, so the children can be walked
 * only once.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class DataSnapshotIterable implements Iterable<DataSnapshot> {

    final DataSnapshot snapshot;
    final Iterator iterator;

    public DataSnapshotIterable(DataSnapshot snapshot, Iterator iterator) {
        this.snapshot = snapshot;
        this.iterator = iterator;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new DataSnapshotIterator(this);
    }
}

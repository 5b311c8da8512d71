/*
 * Lets a MutableData be used in for-each loops. Each iterator() call returns a new
 * MutableDataIterator built from this iterable, which holds the parent.
 */
package unnamed;

import com.google.firebase.database.MutableData;

import java.util.Iterator;

public class MutableDataIterable implements Iterable<MutableData> {
        final MutableData parent;

        public MutableDataIterable(MutableData parent) {
            this.parent = parent;
        }

        @Override
        public Iterator<MutableData> iterator() {
            return new MutableDataIterator(this);
        }
    }

/*
 * Pairs a MutableData with an iterator over its children. Every iterator() call returns a
 * MutableDataChildIterator that shares this one iterator, so the children can be traversed only
 * once.
 */
package unnamed;

import com.google.firebase.database.MutableData;

import java.util.Iterator;

public class MutableDataChildrenIterable implements Iterable<MutableData> {

        final MutableData data;
        final Iterator iterator;

        public MutableDataChildrenIterable(MutableData data, Iterator iterator) {
            this.data = data;
            this.iterator = iterator;
        }

        @Override
        public Iterator<MutableData> iterator() {
            return new MutableDataChildIterator(this);
        }
    }

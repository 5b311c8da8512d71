// Stand-in (missing class of the tree): iterator of MutableDataIterable; has no elements.
package unnamed;

import com.google.firebase.database.MutableData;

import java.util.Iterator;
import java.util.NoSuchElementException;

class MutableDataIterator implements Iterator<MutableData> {

    MutableDataIterator(MutableDataIterable parent) {
    }

    @Override
    public boolean hasNext() {
        // Always empty: hasNext is false and next throws NoSuchElementException, as Iterator
        // requires.
        return false;
    }

    @Override
    public MutableData next() {
        throw new NoSuchElementException();
    }
}

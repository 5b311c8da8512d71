/*
 * Orders SlidingPercentile.a samples by their field a, in ascending order, using subtraction. The
 * raw compare casts both arguments first.
 */
package unnamed;

import com.google.android.exoplayer.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleIndexComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSamples((SlidingPercentile.a) lhs, (SlidingPercentile.a) rhs);
    }

    public int compareSamples(SlidingPercentile.a lhs, SlidingPercentile.a rhs) {
        // The sign of the difference gives the order. For example, values 3 and 7 give -4, so lhs
        // sorts first.
        return lhs.a - rhs.a;
    }
}

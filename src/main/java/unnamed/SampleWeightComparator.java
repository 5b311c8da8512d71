/*
 * Orders SlidingPercentile.a samples by their field c, in ascending order. It uses two comparisons
 * instead of subtraction.
 */
package unnamed;

import com.google.android.exoplayer.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleWeightComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSamples((SlidingPercentile.a) lhs, (SlidingPercentile.a) rhs);
    }

    public int compareSamples(SlidingPercentile.a lhs, SlidingPercentile.a rhs) {
        // Values 5 and 9 give -1 and values 9 and 5 give 1. Equal values, where neither is less
        // than the other, give 0.
        return lhs.c < rhs.c ? -1 : rhs.c < lhs.c ? 1 : 0;
    }
}

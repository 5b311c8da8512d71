// Stand-in for ExoPlayer 1.x (Util).
package com.google.android.exoplayer.util;

import java.util.Arrays;

public final class Util {
    /** Index of the last entry below key (or equal to it if inclusive), at least 0 if stayInBounds. */
    public static int binarySearchFloor(long[] a, long key, boolean inclusive, boolean stayIn) {
        int index = Arrays.binarySearch(a, key);
        index = index < 0 ? -(index + 2) : (inclusive ? index : (index - 1));
        return stayIn ? Math.max(0, index) : index;
    }
}

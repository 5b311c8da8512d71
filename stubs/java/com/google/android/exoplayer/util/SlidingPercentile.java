// Stand-in for ExoPlayer 1.x (SlidingPercentile).
package com.google.android.exoplayer.util;

public class SlidingPercentile {
    /** A sample: a is its index, c its value. */
    public static class a {
        public int a;
        public float c;
    }
}

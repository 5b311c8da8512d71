// Stand-in for ExoPlayer 1.x (SimpleCache).
package com.google.android.exoplayer.upstream.cache;

public class SimpleCache {
    /** Initializes the cache; the stand-in has nothing to load. */
    public static void a(SimpleCache cache) {
    }
}

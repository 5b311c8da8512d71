// Stand-in for ExoPlayer 1.x (Assertions).
package com.google.android.exoplayer.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}

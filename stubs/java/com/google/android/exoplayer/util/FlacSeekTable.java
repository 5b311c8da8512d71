// Stand-in for ExoPlayer 1.x (FlacSeekTable).
package com.google.android.exoplayer.util;

public class FlacSeekTable {
    private long[] sampleNumbers;
    private long[] offsets;

    /**
     * Both arrays stay null here.
     */
    public static long[] a(FlacSeekTable table) {
        return table.sampleNumbers;
    }

    public static long[] b(FlacSeekTable table) {
        return table.offsets;
    }
}

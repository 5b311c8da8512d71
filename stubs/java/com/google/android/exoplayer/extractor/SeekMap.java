// Stand-in for ExoPlayer 1.x (SeekMap).
package com.google.android.exoplayer.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getPosition(long timeUs);
}

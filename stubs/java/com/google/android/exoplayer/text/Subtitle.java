// Stand-in for ExoPlayer 1.x (Subtitle).
package com.google.android.exoplayer.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    long getLastEventTime();

    List<Cue> getCues(long timeUs);
}

package unnamed;

import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.Subtitle;
import com.google.android.exoplayer.util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} that exposes a list of {@link Cue}s. The {@link #getNextEventTimeIndex},
 * {@link #getEventTimeCount} and {@link #getEventTime} methods return values for a single event
 * corresponding to the beginning of playback, and the {@link #getCues(long)} method returns the
 * full list of cues from that point on and an empty list before it.
 */
public final class CuesSubtitle implements Subtitle {

  private final List<Cue> cues;

  /**
   * The list is wrapped, not copied, so later changes to the caller's list still show through.
   */
  public CuesSubtitle(List<Cue> cues) {
    this.cues = Collections.unmodifiableList(cues);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // The only event is at time 0: any earlier time has index 0 next, and 0 or later has none
    // (-1).
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 exists, since getEventTimeCount returns 1.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public long getLastEventTime() {
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
  }

}

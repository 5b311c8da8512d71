/*
 * Maps a playback time to a byte position in a FLAC stream using a seek table. Every stream is
 * reported as seekable.
 */
package unnamed;

import com.google.android.exoplayer.extractor.SeekMap;
import com.google.android.exoplayer.util.FlacSeekTable;
import com.google.android.exoplayer.util.Util;

public class FlacSeekMap implements SeekMap {

    final FlacSeekTable seekTable;
    final long sampleRate;
    final long firstFrameOffset;

    public FlacSeekMap(FlacSeekTable seekTable, long sampleRate, long firstFrameOffset) {
        this.seekTable = seekTable;
        this.sampleRate = sampleRate;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getPosition(long timeUs) {
        // Converts microseconds to a sample number by multiplying before dividing. For example,
        // 44100 Hz at 2,000,000 us gives 88200.
        long targetSampleNumber = (sampleRate * timeUs) / 1000000L;
        // With inclusive and stayInBounds both true, binarySearchFloor returns the last entry
        // whose value is at most the target. If the target is before the first entry it returns 0,
        // so the index is always usable.
        int index = Util.binarySearchFloor(FlacSeekTable.a(seekTable), targetSampleNumber, true, true);
        // The table's offset is added to the first frame's byte offset to give the position that
        // is returned.
        return firstFrameOffset + FlacSeekTable.b(seekTable)[index];
    }

}

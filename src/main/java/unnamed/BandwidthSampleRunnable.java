/*
 * Captures one bandwidth sample for later delivery. When the Runnable is executed, run passes the
 * elapsed milliseconds, byte count and bitrate unchanged to onBandwidthSample on the object that
 * DefaultBandwidthMeter.a returns for the meter.
 */
package unnamed;

import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

public class BandwidthSampleRunnable implements Runnable {

    final DefaultBandwidthMeter bandwidthMeter;
    final int elapsedMs;
    final long bytes;
    final long bitrate;

    public BandwidthSampleRunnable(DefaultBandwidthMeter bandwidthMeter, int elapsedMs, long bytes, long bitrate) {
        this.bandwidthMeter = bandwidthMeter;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }

    @Override
    public void run() {
        DefaultBandwidthMeter.a(bandwidthMeter).onBandwidthSample(elapsedMs, bytes, bitrate);
    }
}

// Stand-in for ExoPlayer 1.x (DefaultBandwidthMeter).
package com.google.android.exoplayer.upstream;

public class DefaultBandwidthMeter {
    private EventListener eventListener;

    public interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }

    /**
     * Always null; nothing here sets the listener.
     */
    public static EventListener a(DefaultBandwidthMeter meter) {
        return meter.eventListener;
    }
}

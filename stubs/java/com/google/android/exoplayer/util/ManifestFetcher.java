// Stand-in for ExoPlayer 1.x (ManifestFetcher).
package com.google.android.exoplayer.util;

import java.io.IOException;

public class ManifestFetcher {
    private EventListener eventListener;

    public interface EventListener {
        void onManifestRefreshStarted();

        void onManifestRefreshed();

        void onManifestError(IOException e);
    }

    /**
     * Always null: nothing here sets the listener.
     */
    public static EventListener a(ManifestFetcher fetcher) {
        return fetcher.eventListener;
    }
}

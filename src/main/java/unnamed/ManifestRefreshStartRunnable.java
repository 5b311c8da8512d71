/*
 * Defers a refresh-started notification. run calls onManifestRefreshStarted on the object that
 * ManifestFetcher.a returns for the stored fetcher.
 */
package unnamed;

import com.google.android.exoplayer.util.ManifestFetcher;

public class ManifestRefreshStartRunnable implements Runnable {

    final ManifestFetcher fetcher;

    public ManifestRefreshStartRunnable(ManifestFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        ManifestFetcher.a(fetcher).onManifestRefreshStarted();
    }
}

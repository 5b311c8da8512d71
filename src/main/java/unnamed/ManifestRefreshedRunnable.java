/*
 * Defers a refreshed notification. run calls onManifestRefreshed on the object that
 * ManifestFetcher.a returns for the stored fetcher.
 */
package unnamed;

import com.google.android.exoplayer.util.ManifestFetcher;

public class ManifestRefreshedRunnable implements Runnable {

    final ManifestFetcher fetcher;

    public ManifestRefreshedRunnable(ManifestFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        ManifestFetcher.a(fetcher).onManifestRefreshed();
    }
}

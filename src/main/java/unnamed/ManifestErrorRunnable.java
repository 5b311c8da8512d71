/*
 * Delivers a stored IOException when the Runnable is executed. run passes it to onManifestError on
 * the object that ManifestFetcher.a returns for the fetcher.
 */
package unnamed;

import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

public class ManifestErrorRunnable implements Runnable {

    final ManifestFetcher fetcher;
    final IOException error;

    public ManifestErrorRunnable(ManifestFetcher fetcher, IOException error) {
        this.fetcher = fetcher;
        this.error = error;
    }

    @Override
    public void run() {
        ManifestFetcher.a(fetcher).onManifestError(error);
    }
}

package unnamed;

import com.calnotra.tienlen.presentation.lobby.LobbyActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Once an interstitial closes, loads the next one and posts message 99 to the lobby handler.
 */
public class LobbyInterstitialAdListener extends AdListener {
    final LobbyActivity lobbyActivity;

    public LobbyInterstitialAdListener(LobbyActivity lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    public void onAdClosed() {
        this.lobbyActivity.requestNewInterstitial();
        LobbyActivity.getHandler(this.lobbyActivity).sendEmptyMessage(99);
    }
}

/*
 * When the interstitial ad is closed, this asks the lobby to request a new one. It then sends an
 * empty message with code 99 to the lobby's handler.
 */
package unnamed;

import com.calnotra.tienlen.activity.ScreenLobby;
import com.google.android.gms.ads.AdListener;

public class LobbyInterstitialAdListener extends AdListener {
    final ScreenLobby lobbyActivity;

    public LobbyInterstitialAdListener(ScreenLobby lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    public void onAdClosed() {
        this.lobbyActivity.requestNewInterstitial();
        ScreenLobby.getHandler(this.lobbyActivity).sendEmptyMessage(99);
    }
}

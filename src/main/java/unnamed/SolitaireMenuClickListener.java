package unnamed;

import android.content.DialogInterface;

import com.calnotra.tienlen.activity.ScreenLobby;

/**
 * Item listener of the solitaire menu: keeps the chosen rule (0 Solitaire, 1 Spider, 2 FreeCell,
 * 3 Forty Thieves) as the lobby intent's INTENT_RULE_SOLITAIRE extra and closes the menu. No
 * solitaire screen exists to start with it.
 */
public class SolitaireMenuClickListener implements DialogInterface.OnClickListener {
    final ScreenLobby lobby;

    public SolitaireMenuClickListener(ScreenLobby lobby) {
        this.lobby = lobby;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen item, stored unchanged. A later choice overwrites the
        // same extra on the lobby's intent.
        lobby.getIntent().putExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, which);
        dialog.dismiss();
    }
}

/*
 * Click handler of the language dialog: it dismisses the dialog, then passes the language code
 * "en" to ScreenLobby.applyLanguage.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calnotra.tienlen.activity.ScreenLobby;

/**
 * Closes the language dialog and restarts the lobby in English.
 */
public class LanguageEnglishClickListener implements View.OnClickListener {
    final ScreenLobby lobby;
    final Dialog dialog;

    public LanguageEnglishClickListener(ScreenLobby lobby, Dialog dialog) {
        this.lobby = lobby;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The argument is a two-letter ISO 639-1 language code.
        ScreenLobby.applyLanguage(lobby, "en");
    }
}

/*
 * Saves the settings dialog's choices: the player picker value as the number of players and the
 * amount picker value scaled by 1000. It then notifies the hosting activity through
 * onSettingGameResult and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.dialog.SettingGameDialog;

public class SettingSaveClickListener implements DialogInterface.OnClickListener {
	final SettingGameDialog dialog;
	final NumberPicker playerPicker;
	final NumberPicker amountPicker;

	public SettingSaveClickListener(SettingGameDialog dialog, NumberPicker playerPicker, NumberPicker amountPicker) {
		this.dialog = dialog;
		this.playerPicker = playerPicker;
		this.amountPicker = amountPicker;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		MyPreference.setNumberPlayers(dialog.getActivity(), playerPicker.getValue());
		// The picker counts thousands; a value of 5 stores 5000.
		MyPreference.setAmount(dialog.getActivity(), amountPicker.getValue() * 1000);
		SettingGameDialog.SettingGameListener activity = (SettingGameDialog.SettingGameListener) dialog.getActivity();
		activity.onSettingGameResult();
		dialog.dismiss();
	}
}

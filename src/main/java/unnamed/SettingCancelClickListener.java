/*
 * Settings-dialog button handler whose click does nothing, so no player count or amount is saved
 * and the activity is not notified.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.tienlen.dialog.SettingGameDialog;

public class SettingCancelClickListener implements DialogInterface.OnClickListener {
	final SettingGameDialog dialog;

	public SettingCancelClickListener(SettingGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}

/*
 * Exit-dialog button handler whose click does nothing, so pressing it neither quits nor changes
 * any state.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.tienlen.dialog.ExitGameDialog;

public class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitGameDialog dialog;

	public ExitCancelListener(ExitGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}

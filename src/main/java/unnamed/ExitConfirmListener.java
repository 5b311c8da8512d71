/*
 * Exit-dialog button handler that forwards the click to the hosting activity's onQuit; the
 * activity must implement ExitGameDialog.ExitGameListener, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.tienlen.dialog.ExitGameDialog;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitGameDialog dialog;

	public ExitConfirmListener(ExitGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		ExitGameDialog.ExitGameListener activity = (ExitGameDialog.ExitGameListener) dialog.getActivity();
		activity.onQuit();
	}
}

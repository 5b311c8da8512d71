/*
 * View click handler that finishes the activity hosting the quit dialog, closing that screen.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.dialog.QuitGameDialog;

public class QuitGameClickListener implements View.OnClickListener {
	final QuitGameDialog dialog;

	public QuitGameClickListener(QuitGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.getActivity().finish();
	}
}

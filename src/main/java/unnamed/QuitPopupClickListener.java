/*
 * Click handler for the quit dialog. With openStore set it opens the popup link saved from the
 * remote config through Utils.viewApp; otherwise it only dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.dialog.QuitGameDialog;
import com.calnotra.tienlen.utils.Utils;

public class QuitPopupClickListener implements View.OnClickListener {
	final QuitGameDialog dialog;
	final boolean openStore;

	public QuitPopupClickListener(QuitGameDialog dialog, boolean openStore) {
		this.dialog = dialog;
		this.openStore = openStore;
	}

	@Override
	public void onClick(View v) {
		if (openStore)
			Utils.viewApp(dialog.getActivity(), MyPreference.getLinkPopup(dialog.getActivity()));
		else
			dialog.dismiss();
	}
}

/*
 * Dialog button handler that closes the given activity by calling finish on it, whichever button
 * is clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityFinishListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public ActivityFinishListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

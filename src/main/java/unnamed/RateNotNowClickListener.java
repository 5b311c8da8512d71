/*
 * Dialog button handler that records the player's not-now choice by setting the matching
 * preference flag to true for the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnotra.tienlen.MyPreference;

public final class RateNotNowClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public RateNotNowClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyPreference.setPrefNotNow(activity, true);
	}
}

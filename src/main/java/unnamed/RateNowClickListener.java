/*
 * Dialog button handler that stores the rate-now preference flag first and only then calls
 * Utils.rateApp, so the flag is saved even if rateApp throws.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.utils.Utils;

public final class RateNowClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public RateNowClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyPreference.setPrefRateNow(activity, true);
		Utils.rateApp(activity);
	}
}

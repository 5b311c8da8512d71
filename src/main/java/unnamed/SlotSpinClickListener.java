/*
 * Handles a spin press in the jackpot dialog. It registers the three slot wheels, tells the
 * hosting activity to play, and counts spins in preferences so that every tenth spin triggers
 * onShowAds and resets the counter.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.presentation.jackpot.JackpotDialog;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;

public class SlotSpinClickListener implements View.OnClickListener {
	final JackpotDialog dialog;

	public SlotSpinClickListener(JackpotDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		JackpotDialog.addWheel(dialog, (WheelView) JackpotDialog.getDialogView(dialog).findViewById(R.id.slot_1));
		JackpotDialog.addWheel(dialog, (WheelView) JackpotDialog.getDialogView(dialog).findViewById(R.id.slot_2));
		JackpotDialog.addWheel(dialog, (WheelView) JackpotDialog.getDialogView(dialog).findViewById(R.id.slot_3));

		JackpotDialog.SlotMachineListener activity = (JackpotDialog.SlotMachineListener) dialog.getActivity();
		activity.onEventPlaySlot();
		MyPreference.setCountSlotMachine(dialog.getActivity(), MyPreference.getCountSlotMachine(dialog.getActivity()) + 1);
		// Starting from 0, the tenth press raises the count to 10, which requests ads and stores 0
		// again.
		if (MyPreference.getCountSlotMachine(dialog.getActivity()) >= 10) {
			activity.onShowAds();
			MyPreference.setCountSlotMachine(dialog.getActivity(), 0);
		}
	}
}

package com.calnotra.tienlen.presentation.jackpot;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.adapter.SlotMachineAdapter;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.UserTable;
import com.calnotra.tienlen.presentation.jackpot.wheel.WheelView;
import com.calnotra.tienlen.utils.Utils;

import unnamed.SlotSpinClickListener;
import unnamed.WheelChangeListener;
import unnamed.WheelScrollStateListener;

/**
 * The slot machine: three reels, a spin button and the result. Three equal symbols after a spin
 * pay Constant.MONEY_SLOT into the player's stored balance.
 */
public class JackpotDialog extends DialogFragment {

    /** The host activity's part. */
    public interface SlotMachineListener {
        /** A spin started, or a spin's win was paid: the host shows the balance anew. */
        void onEventPlaySlot();

        /** Every tenth spin (SlotSpinClickListener counts them). */
        void onShowAds();
    }

    /**
     * Kept so the static helpers can reach the reels and the result text after creation.
     */
    private View dialogView;
    /** Reels turning now. */
    private int scrolling;
    /** A spin is waiting for its result. */
    private boolean spun;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_slot_machine, null);
        for (int id : new int[] {R.id.slot_1, R.id.slot_2, R.id.slot_3}) {
            WheelView wheel = (WheelView) dialogView.findViewById(id);
            SlotMachineAdapter adapter = new SlotMachineAdapter(getActivity());
            wheel.setViewAdapter(adapter);
            // Random start from 0 to itemsCount - 1, so each reel opens on its own item.
            wheel.setCurrentItem((int) (Math.random() * adapter.getItemsCount()));
            wheel.addChangingListener(new WheelChangeListener(this));
            wheel.addScrollingListener(new WheelScrollStateListener(this));
            wheel.setCyclic(true);
        }
        dialogView.findViewById(R.id.btnSpin).setOnClickListener(new SlotSpinClickListener(this));
        return new AlertDialog.Builder(getActivity(), R.style.TransparentDialog).setView(dialogView).create();
    }

    /** Starts the reel spinning by 20 to 39 items; the last result is cleared meanwhile. */
    public static void addWheel(JackpotDialog dialog, WheelView wheel) {
        // Set before the turn starts so refreshResult knows a result is awaited.
        dialog.spun = true;
        ((TextView) dialog.dialogView.findViewById(R.id.tvResult)).setText("");
        // Each reel draws its own count, so the reels land on independent items. Each turn takes
        // 2000 ms.
        wheel.scroll(20 + (int) (Math.random() * 20), 2000);
    }

    public static View getDialogView(JackpotDialog dialog) {
        return dialog.dialogView;
    }

    public static boolean isScrolling(JackpotDialog dialog) {
        return dialog.scrolling > 0;
    }

    /** Called with true as each reel starts and with false as it stops. */
    public static void setScrolling(JackpotDialog dialog, boolean scrolling) {
        // A counter, not a flag, because the three reels start and stop on their own. It returns
        // to 0 only when every start has had its stop.
        dialog.scrolling += scrolling ? 1 : -1;
    }

    /** Once all reels stop after a spin, shows its result; a win is paid and told to the host. */
    public static void refreshResult(JackpotDialog dialog) {
        // Returns while any reel turns or no spin is pending, so early calls do nothing.
        if (isScrolling(dialog) || !dialog.spun) {
            return;
        }
        // Cleared before paying, so a later call for the same spin finds nothing and cannot pay
        // twice.
        dialog.spun = false;
        View view = dialog.dialogView;
        int item = ((WheelView) view.findViewById(R.id.slot_1)).getCurrentItem();
        boolean win = item == ((WheelView) view.findViewById(R.id.slot_2)).getCurrentItem()
                && item == ((WheelView) view.findViewById(R.id.slot_3)).getCurrentItem();
        ((TextView) view.findViewById(R.id.tvResult)).setText(win ? R.string.txt_win : R.string.txt_lose);
        // The host activity must implement SlotMachineListener, or the cast below fails.
        if (win) {
            // The view's context is the host, still there if the dialog closed during the spin.
            Context context = view.getContext();
            UserTable.updateMoney(DatabaseDAO.getInstance(context), Constant.MONEY_SLOT, MyPreference.getUserID(context));
            Utils.showToast(context, String.format(context.getString(R.string.money_receiver), Constant.MONEY_SLOT));
            ((SlotMachineListener) context).onEventPlaySlot();
        }
    }
}

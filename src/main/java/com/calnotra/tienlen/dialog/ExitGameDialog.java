/*
 * Builds a quit-confirmation alert as a DialogFragment. The OK and Cancel buttons pass this
 * fragment to separate listener classes, which handle each choice.
 */
package com.calnotra.tienlen.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

import com.calnotra.tienlen.R;

import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;

public class ExitGameDialog extends DialogFragment {

    /**
     * Callback contract with a single quit notification for a host to implement.
     */
    public interface ExitGameListener {
        void onQuit();
    }

    public static ExitGameDialog getInstance() {
        return new ExitGameDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.quit_game));
        builder.setMessage(getString(R.string.msg_quit_game));
        builder.setPositiveButton(getString(R.string.button_ok), new ExitConfirmListener(this));
        builder.setNegativeButton(getString(R.string.button_cancel), new ExitCancelListener(this));
        AppCompatDialog dialog = builder.create();
        // Set on the fragment rather than the dialog, so back presses and outside taps cannot
        // dismiss it; the player must pick a button.
        setCancelable(false);
        return dialog;
    }
}

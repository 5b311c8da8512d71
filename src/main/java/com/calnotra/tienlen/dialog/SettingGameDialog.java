/*
 * Asks the player for the table size and the bet before a game is created. getInstance stores the
 * game id and the highest bet in the fragment arguments, and onCreateDialog reads them back to set
 * the ranges of two number pickers. On OK, both pickers go to a save listener that reads the
 * chosen values. Cancel goes to its own listener.
 */
package com.calnotra.tienlen.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.debug.DebugTool;

import unnamed.SettingCancelClickListener;
import unnamed.SettingSaveClickListener;

public class SettingGameDialog extends DialogFragment {

    /**
     * Callback contract with a single method for reporting the settings result.
     */
    public interface SettingGameListener {
        void onSettingGameResult();
    }

    /**
     * Stored as arguments rather than fields, so the values survive when the fragment is recreated
     * by the system.
     */
    public static SettingGameDialog getInstance(long gameId, int maxBet) {
        Bundle args = new Bundle();
        args.putLong("BUNDLE_GAME_ID", gameId);
        args.putInt("BUNDLE_MAX_BET", maxBet);
        SettingGameDialog dialog = new SettingGameDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        long gameId = bundle.getLong("BUNDLE_GAME_ID");
        int maxBet = bundle.getInt("BUNDLE_MAX_BET");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.title_popup_create_table));

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_setting_game, null);
        builder.setView(view);

        NumberPicker picker = (NumberPicker) view.findViewById(R.id.number_picker_player);
        int maxValuePlayer = 4;
        // Ba Cay and poker allow up to 9 players; all others cap at 4.
        if (gameId == Constant.ID_GAME_BA_CAY || gameId == Constant.ID_GAME_POKER) {
            maxValuePlayer = 9;
        }

        // These log calls do nothing because DebugTool's methods are empty.
        DebugTool.loge("NUM: " + MyPreference.getNumberPlayers(getActivity()));
        DebugTool.loge("getAmount: " + MyPreference.getAmount(getActivity()));

        // The player picker runs from 2 up to the game-based cap, for example 2–9 for poker or 2–4
        // otherwise, and wraps from the last value back to the first.
        picker.setMinValue(2);
        picker.setMaxValue(maxValuePlayer);
        picker.setWrapSelectorWheel(true);

        picker = (NumberPicker) view.findViewById(R.id.number_picker_bet);
        // The bet picker runs from 1 to maxBet, so a maxBet of 5 offers 1 through 5.
        picker.setMinValue(1);
        picker.setMaxValue(maxBet);
        picker.setWrapSelectorWheel(true);

        // The pickers are looked up again by id; they are the same view instances configured
        // above, so the listener reads what the player selected.
        builder.setPositiveButton(getString(R.string.button_ok), new SettingSaveClickListener(this,
                (NumberPicker) view.findViewById(R.id.number_picker_player), (NumberPicker) view
                .findViewById(R.id.number_picker_bet)));
        builder.setNegativeButton(getString(R.string.button_cancel), new SettingCancelClickListener(this));
        return builder.create();
    }
}

/*
 * Shows a custom quit popup that can promote remotely configured content before the player leaves.
 * It reads a saved on/off switch and the popup title and image URL from preferences. When the
 * switch is on and an image is set, it loads the image with Picasso. The download button's label
 * and behaviour depend on that switch and on network access. A separate button quits.
 */
package com.calnotra.tienlen.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.utils.Utils;
import com.squareup.picasso.Picasso;

import unnamed.QuitGameClickListener;
import unnamed.QuitPopupClickListener;

public class QuitGameDialog extends DialogFragment {

    public static QuitGameDialog getInstance() {
        return new QuitGameDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_quit_game, null);

        builder.setView(v);

        TextView textView = (TextView) v.findViewById(R.id.text_title_popup);
        // Read once and reused, so the image, label and click listener all see the same switch
        // value.
        boolean isOn = MyPreference.getIsOn(getActivity());
        ImageView image = (ImageView) v.findViewById(R.id.image_popup);
        // Both conditions are needed; otherwise the layout's default title and image stay as they
        // are.
        if (isOn && !TextUtils.isEmpty(MyPreference.getImagePopup(getActivity()))) {
            textView.setText(MyPreference.getTitlePopup(getActivity()));
            Picasso.with(getActivity()).load(MyPreference.getImagePopup(getActivity())).into(image);
        }

        Button button = (Button) v.findViewById(R.id.button_download);
        // With the switch off or no connection, the button turns into Cancel. Its listener still
        // receives isOn so it can choose what a click does.
        if (!isOn || !Utils.isInternetAvailable(getActivity())) {
            button.setText(getString(R.string.button_cancel));
        }
        button.setOnClickListener(new QuitPopupClickListener(this, isOn));

        button = (Button) v.findViewById(R.id.button_quit);
        button.setOnClickListener(new QuitGameClickListener(this));

        Dialog dialog = builder.create();
        // Set on the fragment so the popup cannot be dismissed except through its buttons.
        setCancelable(false);
        return dialog;
    }
}

/*
 * Static helpers that show styled alerts straight from an Activity, without a fragment. exitGame
 * asks for confirmation and finishes the activity on OK. rateGame offers rate-now or not-now
 * choices, and quitGame finishes the activity right away.
 */
package com.calnotra.tienlen.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

import com.calnotra.tienlen.R;

import unnamed.ActivityFinishListener;
import unnamed.NoOpClickListener;
import unnamed.RateNotNowClickListener;
import unnamed.RateNowClickListener;

public class ManagerDialog {

    public static void exitGame(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.quit_game));
        builder.setMessage(activity.getString(R.string.msg_quit_game));
        builder.setPositiveButton(activity.getString(R.string.button_ok), new ActivityFinishListener(activity));
        // Cancel uses a listener that takes no activity, so it only lets the dialog close.
        builder.setNegativeButton(activity.getString(R.string.button_cancel), new NoOpClickListener());
        AppCompatDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The caller's text becomes the message body, while the heading always comes from the
     * rate-dialog string resource.
     */
    public static void rateGame(Activity activity, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.title_dialog_rate));
        builder.setMessage(title);
        builder.setPositiveButton(activity.getString(R.string.btn_rate_now), new RateNowClickListener(activity));
        builder.setNegativeButton(activity.getString(R.string.btn_not_now), new RateNotNowClickListener(activity));
        AppCompatDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes the activity immediately, with no prompt, unlike exitGame.
     */
    public static void quitGame(Activity activity) {
        activity.finish();
    }
}

/*
 * Reports the current grant state of a set of permissions to an activity. When run, it checks each
 * permission against the activity's package without prompting the user. It then passes the results
 * to the activity's onRequestPermissionsResult with the given request code.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public final class PermissionResultDispatcher implements Runnable {
    final String[] permissions;
    final Activity  activity;
    final int       requestCode;

    public PermissionResultDispatcher(String[] permissions, Activity target,
                               int requestCode) {
        this.permissions = permissions;
        this.activity = target;
        this.requestCode = requestCode;
    }

    @Override public void run() {
        // grantResults runs parallel to permissions: entry i holds PERMISSION_GRANTED or
        // PERMISSION_DENIED for permissions[i]. An empty array gives an empty result, and the
        // callback still runs.
        int[] grantResults = new int[permissions.length];
        // The activity must implement OnRequestPermissionsResultCallback, or the cast at the
        // callback throws ClassCastException.
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            grantResults[i] = packageManager
                    .checkPermission(permissions[i], packageName);
        }
        // Call back
        ((ActivityCompat.OnRequestPermissionsResultCallback) activity)
                .onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
    }
}

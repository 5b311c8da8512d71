/*
 * A timer task that opens the lobby screen from the second loading activity. It then finishes that
 * activity so it does not stay on the back stack.
 */
package unnamed;

import android.content.Intent;

import com.calnotra.tienlen.activity.ScreenLobby;
import com.calnotra.tienlen.presentation.loading.ActivitLoading2;

import java.util.TimerTask;

public class Loading2ToLobbyTask extends TimerTask {
    final ActivitLoading2 activity;

    public Loading2ToLobbyTask(ActivitLoading2 activity) {
        this.activity = activity;
    }

    public void run() {
        // This runs on the Timer's background thread, not the UI thread.
        this.activity.startActivity(new Intent(this.activity, ScreenLobby.class));
        this.activity.finish();
    }
}

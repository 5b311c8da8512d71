/*
 * A timer task that starts the lobby screen from the loading activity and then finishes the
 * loading activity, removing it from the back stack.
 */
package unnamed;

import android.content.Intent;

import com.calnotra.tienlen.activity.ScreenLobby;
import com.calnotra.tienlen.presentation.loading.ActivityLoading;

import java.util.TimerTask;

public class LoadingToLobbyTask extends TimerTask {
    final ActivityLoading activity;

    public LoadingToLobbyTask(ActivityLoading activity) {
        this.activity = activity;
    }

    public void run() {
        // This is called on the Timer's own thread, not on the UI thread.
        this.activity.startActivity(new Intent(this.activity, ScreenLobby.class));
        this.activity.finish();
    }
}

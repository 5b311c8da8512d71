/*
 * A click listener that finishes the held AudienceNetworkActivity on any click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

public class AudienceNetworkCloseListener implements View.OnClickListener {
    final AudienceNetworkActivity activity;

    public AudienceNetworkCloseListener(AudienceNetworkActivity audienceNetworkActivity) {
        this.activity = audienceNetworkActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}

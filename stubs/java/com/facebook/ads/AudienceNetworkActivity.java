// Stand-in for the Facebook ads SDK (AudienceNetworkActivity).
package com.facebook.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.f.n;

public class AudienceNetworkActivity extends Activity {
    private RelativeLayout container;
    private View overlay;

    public static RelativeLayout a(AudienceNetworkActivity activity) {
        return activity.container;
    }

    public static View b(AudienceNetworkActivity activity) {
        return activity.overlay;
    }

    public static void a(AudienceNetworkActivity activity, String event) {
    }

    public static void a(AudienceNetworkActivity activity, String event, n payload) {
    }
}

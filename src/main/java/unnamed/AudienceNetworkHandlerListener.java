package unnamed;

import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

/**
 * Adds the given view to the activity's container, then the extra view from b() on top when it is
 * not null.
 */
public class AudienceNetworkHandlerListener implements com.facebook.ads.internal.i.h.a {
    final AudienceNetworkActivity activity;

    public AudienceNetworkHandlerListener(AudienceNetworkActivity audienceNetworkActivity) {
        this.activity = audienceNetworkActivity;
    }

    /**
     * Order matters: the view from b() is added last, so it draws above the content.
     */
    public void a(View view) {
        AudienceNetworkActivity.a(this.activity).addView(view);
        if (AudienceNetworkActivity.b(this.activity) != null) {
            AudienceNetworkActivity.a(this.activity).addView(AudienceNetworkActivity.b(this.activity));
        }
    }

    public void a(String str) {
        AudienceNetworkActivity.a(this.activity, str);
    }

    public void a(String str, com.facebook.ads.internal.f.n nVar) {
        AudienceNetworkActivity.a(this.activity, str, nVar);
    }
}

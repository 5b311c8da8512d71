/*
 * Base for video overlay views: b(videoView) stores the view and then calls the hook a, which
 * subclasses override to attach listeners. getVideoView returns what was stored.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class m extends RelativeLayout {
    private com.facebook.ads.internal.i.l b;

    public m(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets MATCH_PARENT params; the one-argument constructor leaves layout
     * params to the parent.
     */
    public m(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    protected void a(@NonNull com.facebook.ads.internal.i.l videoView) {
    }

    /**
     * The view is stored before a is called, so getVideoView already works inside the hook.
     */
    public void b(com.facebook.ads.internal.i.l videoView) {
        this.b = videoView;

        a(videoView);
    }

    @NonNull
    public com.facebook.ads.internal.i.l getVideoView() {
        // Call this only after b(...). The assert checks that only when assertions are enabled;
        // otherwise null is returned.
        assert this.b != null;

        return this.b;
    }
}

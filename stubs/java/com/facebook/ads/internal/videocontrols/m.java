// Stand-in for Facebook ads SDK internals (videocontrols.m, a video overlay).
package com.facebook.ads.internal.videocontrols;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.i.l;

public abstract class m extends RelativeLayout {
    public m(Context context) {
        super(context);
    }

    protected abstract void a(l videoView);
}

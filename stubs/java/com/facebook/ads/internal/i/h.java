// Stand-in for Facebook ads SDK internals (i.h, the ad view host).
package com.facebook.ads.internal.i;

import android.view.View;

import com.facebook.ads.internal.f.n;

public class h {
    public interface a {
        void a(View view);

        void a(String event);

        void a(String event, n payload);
    }
}

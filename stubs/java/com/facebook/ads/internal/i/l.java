// Stand-in for Facebook ads SDK internals (i.l, the video view).
package com.facebook.ads.internal.i;

import com.facebook.ads.internal.f.n;
import com.facebook.ads.internal.f.o;
import com.facebook.ads.internal.f.p;

public class l {
    private final o<p, n> eventBus = new o<>();

    public o<p, n> getEventBus() {
        return eventBus;
    }

    /** Pauses the video; the stand-in plays nothing. */
    public void e() {
    }
}

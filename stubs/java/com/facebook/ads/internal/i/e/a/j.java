// Stand-in for Facebook ads SDK internals (i.e.a.j, an event subscriber).
package com.facebook.ads.internal.i.e.a;

import com.facebook.ads.internal.f.p;

public abstract class j extends p<com.facebook.ads.internal.f.n> {
}

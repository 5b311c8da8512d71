// Stand-in for Facebook ads SDK internals (f.o, an event bus).
package com.facebook.ads.internal.f;

public class o<S, E> {
    public void a(S subscriber) {
    }
}

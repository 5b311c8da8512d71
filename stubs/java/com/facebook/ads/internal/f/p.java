// Stand-in for Facebook ads SDK internals (f.p, an event subscriber).
package com.facebook.ads.internal.f;

public abstract class p<T> {
}

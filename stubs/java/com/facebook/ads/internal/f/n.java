// Stand-in for Facebook ads SDK internals (f.n, an event).
package com.facebook.ads.internal.f;

public class n {
}

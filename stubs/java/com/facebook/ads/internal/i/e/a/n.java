// Stand-in for Facebook ads SDK internals (i.e.a.n, an event).
package com.facebook.ads.internal.i.e.a;

public class n {
}

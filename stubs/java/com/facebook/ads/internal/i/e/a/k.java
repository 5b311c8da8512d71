// Stand-in for Facebook ads SDK internals (i.e.a.k, an event).
package com.facebook.ads.internal.i.e.a;

public class k {
}

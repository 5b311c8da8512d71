// Stand-in for Facebook ads SDK internals (i.e.a.e, an event).
package com.facebook.ads.internal.i.e.a;

public class e {
}

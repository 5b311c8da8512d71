// Stand-in for Facebook ads SDK internals (i.e.a.g, an event).
package com.facebook.ads.internal.i.e.a;

public class g {
}

// Stand-in for Facebook ads SDK internals (util.i, opens a link).
package com.facebook.ads.internal.util;

import android.content.Context;
import android.net.Uri;

public class i {
    /** Opens the link; the stand-in opens nothing. */
    public static void a(Context context, Uri uri, String clickToken) {
    }
}

// Stand-in for the Facebook ads SDK (AdChoicesView).
package com.facebook.ads;

import android.content.Context;

public class AdChoicesView {
    private Context context;
    private NativeAd nativeAd;
    private boolean expanded;

    public static boolean a(AdChoicesView view) {
        return view.expanded;
    }

    public static NativeAd b(AdChoicesView view) {
        return view.nativeAd;
    }

    public static Context c(AdChoicesView view) {
        return view.context;
    }

    /** Expands the badge; the stand-in shows nothing. */
    public static void d(AdChoicesView view) {
    }
}

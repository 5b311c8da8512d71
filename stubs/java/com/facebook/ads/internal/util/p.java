// Stand-in for Facebook ads SDK internals (util.p, an image loader).
package com.facebook.ads.internal.util;

import android.widget.ImageView;

public class p {
    public p(ImageView imageView) {
    }

    /** Loads the image; the stand-in has no network and loads nothing. */
    public void a(String url) {
    }
}

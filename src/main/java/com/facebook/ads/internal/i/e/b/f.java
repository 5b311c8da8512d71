/*
 * Shows a still image over the video area: a full-size ImageView, center-cropped on black, that
 * setImage fills from a URL, or hides the whole view when the URL is null. Binding subscribes two
 * listeners, un and uo, to the video view's event bus.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.f.p;

import unnamed.un;
import unnamed.uo;

public class f extends m {
    private final ImageView b;

    private final p<com.facebook.ads.internal.i.e.a.g> c = new un(this);
    private final p<com.facebook.ads.internal.i.e.a.b> d = new uo(this);

    public f(Context context) {
        super(context);

        this.b = new ImageView(context);
        // CENTER_CROP fills the view and trims the overflow; the black background shows while no
        // image is set.
        b.setScaleType(ImageView.ScaleType.CENTER_CROP);
        b.setBackgroundColor(0xff000000);
        addView(b, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void a(@NonNull final com.facebook.ads.internal.i.l videoView) {
        videoView.getEventBus().a(c);
        videoView.getEventBus().a(d);

        // The base hook in m has an empty body, so this call adds no behavior.
        super.a(videoView);
    }

    /**
     * A null URL hides the whole overlay. Any other string makes it visible and passes the URL to
     * a new util.p built on the image view, one per call.
     */
    public void setImage(@Nullable final String imageUrl) {
        if (imageUrl == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            final com.facebook.ads.internal.util.p imageLoader = new com.facebook.ads.internal.util.p(b);
            imageLoader.a(imageUrl);
        }
    }
}

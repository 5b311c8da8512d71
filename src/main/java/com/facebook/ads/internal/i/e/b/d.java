/*
 * Base for overlays bound to a video view. Unless keepVisible is set, it starts at alpha 0 and
 * GONE, and on binding it subscribes three listeners to the video view's event bus and remembers
 * that view. Subclasses and outside code reach the shared Handler and the stored video view
 * through the static accessors.
 */
package com.facebook.ads.internal.i.e.b;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.f.p;
import com.facebook.ads.internal.i.e.a.n;

import unnamed.ug;
import unnamed.uh;
import unnamed.ui;

@TargetApi(12)
public abstract class d extends m {
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.e> e = new ug(this);
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.g> f = new uh(this);
    @NonNull
    private final p<n> g = new ui(this);
    /**
     * new Handler() binds to the constructing thread's Looper, so this view must be built on a
     * thread that has one, normally the UI thread.
     */
    private final Handler b;
    private final boolean c;

    @Nullable
    private com.facebook.ads.internal.i.l d;

    public d(Context context) {
        this(context, false);
    }

    public d(Context context, boolean keepVisible) {
        super(context);
        this.c = keepVisible;

        b = new Handler();

        // With keepVisible true, the view keeps its laid-out visibility and alpha.
        if (!this.c) {
            setAlpha(0);

            setVisibility(GONE);
        }
    }

    public static Handler a(d view) {
        return view.b;
    }

    public static com.facebook.ads.internal.i.l b(d view) {
        return view.d;
    }

    @Override
    protected void a(com.facebook.ads.internal.i.l videoView) {
        // When keepVisible is true nothing is registered and d stays null, so b(d) returns null
        // for such views.
        if (!c) {
            videoView.getEventBus().a(e);

            videoView.getEventBus().a(f);

            videoView.getEventBus().a(g);

            d = videoView;
        }
    }
}

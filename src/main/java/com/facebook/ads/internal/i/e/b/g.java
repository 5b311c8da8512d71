package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.facebook.ads.internal.f.n;
import com.facebook.ads.internal.f.o;
import com.facebook.ads.internal.f.p;

import unnamed.up;
import unnamed.uq;
import unnamed.ur;
import unnamed.us;
import unnamed.ut;

/**
 * Pause/play toggle overlay: a layout, hidden from construction, holding one l button that starts
 * checked, which in l selects the triangle shape. Binding puts a ut touch listener on the button
 * and subscribes four event listeners to the video view's bus. The layout stays GONE until
 * something else changes its visibility.
 */
public class g extends m {
    @NonNull
    private final l f;
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.i> b = new up(this);
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.e> c = new uq(this);
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.g> d = new ur(this);
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.b> e = new us(this);

    public g(Context context) {
        this(context, null);
    }

    public g(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public g(Context context, AttributeSet attrs, int defStyle) {
        // This constructor chain reaches m's three-argument constructor, which gives this view
        // MATCH_PARENT layout params.
        super(context, attrs, defStyle);

        this.f = new l(context);
        this.f.setChecked(true);

        // LayoutParams here resolves to RelativeLayout's. The 100x100 size and the 10px padding
        // are raw pixels, not scaled by density.
        LayoutParams params = new LayoutParams(100, 100);
        this.f.setPadding(10, 10, 10, 10);

        this.setVisibility(GONE);
        this.addView(this.f, params);
    }

    public static l a(g view) {
        return view.f;
    }

    @Override
    protected void a(com.facebook.ads.internal.i.l videoView) {
        // This override does not call super.a, whose body in m is empty anyway.
        f.setOnTouchListener(new ut(this, videoView));

        final o<p, n> eventBus = videoView.getEventBus();

        eventBus.a(b);
        eventBus.a(e);

        eventBus.a(c);

        eventBus.a(d);
    }
}

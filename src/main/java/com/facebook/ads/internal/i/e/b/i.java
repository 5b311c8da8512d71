/*
 * Loading overlay: a 40dp indeterminate spinner, tinted white and centered in the layout. Binding
 * makes the overlay visible and subscribes a uw listener to the video view's event bus.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.f.p;

import unnamed.uw;

public class i extends m {
    @NonNull
    private final ProgressBar b;

    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.i> c = new uw(this);

    public i(Context context) {
        this(context, null);
    }

    public i(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public i(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // applyDimension converts 40dp to pixels and the cast truncates, giving 80 at density 2
        // and 60 at 1.5.
        int spinnerSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        b = new ProgressBar(getContext());
        b.setIndeterminate(true);
        // SRC_IN keeps the drawable's shape and alpha but replaces its color with opaque white.
        b.getIndeterminateDrawable().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);

        RelativeLayout.LayoutParams progressBarLayoutParams =
                new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        progressBarLayoutParams.addRule(CENTER_IN_PARENT);
        addView(b, progressBarLayoutParams);
    }

    @Override
    protected void a(com.facebook.ads.internal.i.l videoView) {
        // The overlay is shown as soon as it is bound.
        setVisibility(VISIBLE);

        videoView.getEventBus().a(c);
    }
}

/*
 * Skip-ad control: a rounded label showing the skip prompt followed by skipAfterSec, with an
 * AtomicBoolean that a() reports. On binding, the uu listener is subscribed to the event bus and a
 * uv click listener is set on the label. Static accessors hand out the flag, the second count and
 * the label. The nested a draws its own translucent rounded box and gray outline behind the text.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.R;
import com.facebook.ads.internal.f.p;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.uu;
import unnamed.uv;

public class h extends m {
    private final int c;
    @NonNull
    private final AtomicBoolean d;
    @NonNull
    private final a b;
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.k> e = new uu(this);


    public h(@NonNull final Context context, @NonNull final int skipAfterSec) {
        super(context);

        this.c = skipAfterSec;
        // The flag starts false; AtomicBoolean lets it be read and set from any thread without
        // locking.
        this.d = new AtomicBoolean(false);
        this.b = new a(context);

        // With skipAfterSec 5, the text is the skip_ad_in string, a space, then 5.
        b.setText(getResources().getString(R.string.com_facebook_skip_ad_in) + " " + skipAfterSec);

        addView(b, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    public static AtomicBoolean a(h view) {
        return view.d;
    }

    public static int b(h view) {
        return view.c;
    }

    public static a c(h view) {
        return view.b;
    }

    @NonNull
    public boolean a() {
        return d.get();
    }

    @Override
    public void a(com.facebook.ads.internal.i.l videoView) {
        videoView.getEventBus().a(e);

        b.setOnClickListener(new uv(this, videoView));
    }

    /**
     * Label that paints its own rounded box in onDraw. The transparent background color below
     * leaves the standard View background empty, so only this box shows.
     */
    public static class a extends TextView {

        private final Paint a;
        private final Paint b;
        private final RectF c;

        public a(final Context context) {
            super(context);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            setBackgroundColor(0x00000000);
            setTextColor(Color.LTGRAY);
            setPadding(
                    (int) (9 * displayMetrics.density),
                    (int) (5 * displayMetrics.density),
                    (int) (9 * displayMetrics.density),
                    (int) (5 * displayMetrics.density));

            setTextSize(18.0f);

            a = new Paint();
            a.setStyle(Paint.Style.STROKE);
            a.setColor(0xff666666);
            a.setStrokeWidth(1);
            a.setAntiAlias(true);

            b = new Paint();
            b.setStyle(Paint.Style.FILL);
            // Alpha 0x8f is 143 of 255, about 56% black.
            b.setColor(0x8f000000);

            c = new RectF();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Empty text skips the box as well as the text, so the control disappears without any
            // change to its visibility.
            if (getText().length() == 0) {
                return;
            }

            final int w = getWidth();
            final int h = getHeight();

            // Fill first across the full bounds, then a 1px gray stroke inset 2px, both with 6px
            // corner radii; for a 100x40 view the stroke rect is (2,2)-(98,38). super.onDraw runs
            // last so the text lands on top.
            c.set(0, 0, w, h);
            canvas.drawRoundRect(c, 6, 6, b);

            c.set(2, 2, w - 2, h - 2);
            canvas.drawRoundRect(c, 6, 6, a);

            super.onDraw(canvas);
        }
    }
}

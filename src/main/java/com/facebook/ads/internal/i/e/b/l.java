/*
 * Button that draws either a play triangle or two pause bars with the va paint, chosen by the flag
 * e that setChecked sets. The shapes are defined on a 100-unit grid and scaled to the larger
 * canvas side, and the three Paths are rewound and rebuilt on every draw.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import unnamed.va;

public class l extends Button {
    private final Paint c;
    private final Path d;
    private final Path a;
    /**
     * These are the pause bars: a is the left one, b the right one.
     */
    private final Path b;

    /**
     * true draws the triangle, false draws the two bars; the flag starts false.
     */
    private boolean e;

    public l(Context context) {
        super(context);

        this.c = new va(this);
        this.d = new Path();
        this.a = new Path();
        this.b = new Path();

        this.e = false;

        setClickable(true);
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // On hardware-accelerated canvases below API 17, the view switches to a software layer
        // before drawing the paths.
        if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT < 17) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // This is the scale per grid unit. A 120x80 canvas gives w = 1.2, so the triangle tip at
        // 82.5 lands at x 99.
        float w = Math.max(canvas.getWidth(), canvas.getHeight()) / 100.0f;

        // The triangle has vertices (26.5,15.5), (26.5,84.5) and (82.5,50.5) in grid units. rewind
        // clears the path but keeps its storage, so no Path is allocated per frame.
        if (this.e) {
            this.d.rewind();
            this.d.moveTo(26.5f * w, 15.5f * w);
            this.d.lineTo(26.5f * w, 84.5f * w);
            this.d.lineTo(82.5f * w, 50.5f * w);
            this.d.lineTo(26.5f * w, 15.5f * w);
            this.d.close();

            canvas.drawPath(this.d, this.c);
        } else {
            // Each bar is 16 units wide and 58 tall, spanning x 29-45 and 55-71 with a 10-unit
            // gap, from y 21 to 79.
            this.a.rewind();
            this.a.moveTo(29.0f * w, 21.0f * w);
            this.a.lineTo(29.0f * w, 79.0f * w);
            this.a.lineTo(45.0f * w, 79.0f * w);
            this.a.lineTo(45.0f * w, 21.0f * w);
            this.a.lineTo(29.0f * w, 21.0f * w);
            this.a.close();

            this.b.rewind();
            this.b.moveTo(55.0f * w, 21.0f * w);
            this.b.lineTo(55.0f * w, 79.0f * w);
            this.b.lineTo(71.0f * w, 79.0f * w);
            this.b.lineTo(71.0f * w, 21.0f * w);
            this.b.lineTo(55.0f * w, 21.0f * w);
            this.b.close();

            canvas.drawPath(this.a, this.c);
            canvas.drawPath(this.b, this.c);
        }

        super.onDraw(canvas);
    }

    /**
     * refreshDrawableState and invalidate make the new shape appear on the next draw.
     */
    public void setChecked(boolean checked) {
        this.e = checked;
        refreshDrawableState();
        invalidate();
    }
}

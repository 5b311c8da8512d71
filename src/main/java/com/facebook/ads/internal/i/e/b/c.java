/*
 * Shows a time string in a single TextView, formatting milliseconds as mm:ss and optionally
 * substituting the result into a template. On binding, its own uf listener is subscribed to the
 * video view's event bus before the base d makes its own subscriptions.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.facebook.ads.internal.f.p;

import java.util.concurrent.TimeUnit;

import unnamed.uf;

public class c extends d {
    @NonNull
    private final TextView b;

    @NonNull
    private final String c;

    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.k> d = new uf(this);

    public c(@NonNull Context context, @NonNull String textTemplate) {
        this(context, textTemplate, false);
    }

    public c(@NonNull Context context, @NonNull String textTemplate, @NonNull boolean keepVisible) {
        super(context, keepVisible);

        this.b = new TextView(context);

        this.c = textTemplate;

        addView(b);
    }

    public static TextView a(c view) {
        return view.b;
    }

    /**
     * Minutes are total minutes with no cap, and seconds are what is left of the last minute. For
     * example, 125000 ms gives 2 and 5, so "02:05". Zero or negative time returns "00:00" without
     * applying the template.
     */
    private String a(long timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }

        final long minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs % 60000L);

        // An empty template yields the bare time. Otherwise every {{REMAINING_TIME}} is replaced,
        // and a template without the placeholder comes back unchanged.
        if (this.c.isEmpty()) {
            return String.format("%02d:%02d", minutes, seconds);
        }

        return this.c.replace("{{REMAINING_TIME}}", String.format("%02d:%02d", minutes, seconds));
    }

    public static String a(c view, long timeMs) {
        return view.a(timeMs);
    }

    @Override
    protected void a(com.facebook.ads.internal.i.l videoView) {
        videoView.getEventBus().a(d);

        super.a(videoView);
    }
}

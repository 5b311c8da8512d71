/*
 * Builds a light-gray "learn more" label from a string resource, drawn on its own background with
 * 6dp/4dp padding. It keeps the context, link URL and privacy URL and exposes them through static
 * accessors. The click listener is attached only when a video view is bound, and it sits on the
 * label rather than on the whole layout, so taps elsewhere in this view get no listener from here.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.R;

import unnamed.um;

public class e extends m {
    @NonNull
    private final Context b;
    @NonNull
    private final TextView d;
    @NonNull
    private final String c;
    @NonNull
    private final String e;

    public e(@NonNull Context context, @NonNull String linkUrl, @NonNull String privacyUrl) {
        super(context);

        this.b = context;
        this.c = linkUrl;
        this.e = privacyUrl;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        this.d = new TextView(getContext());
        d.setTextColor(Color.LTGRAY);
        d.setTextSize(16.0f);
        // The padding is 6dp sideways and 4dp vertically, truncated to whole pixels by the cast.
        d.setPadding(
                (int) (6 * displayMetrics.density),
                (int) (4 * displayMetrics.density),
                (int) (6 * displayMetrics.density),
                (int) (4 * displayMetrics.density));
        d.setText(getResources().getString(R.string.com_facebook_ads_learn_more));

        addView(d, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The background goes on the wrapped label, not on this layout, so it hugs the text.
        // setBackground needs API 16; older releases use setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // noinspection deprecation
            d.setBackground(getResources().getDrawable(R.drawable.learn_more_bg));
        } else {
            // noinspection deprecation
            d.setBackgroundDrawable(getResources().getDrawable(R.drawable.learn_more_bg));
        }
    }

    public static String a(e view) {
        return view.c;
    }

    public static Context b(e view) {
        return view.b;
    }

    public static String c(e view) {
        return view.e;
    }

    @Override
    protected void a(@NonNull final com.facebook.ads.internal.i.l videoView) {
        // Binding again replaces the previous listener, since a View holds a single click
        // listener.
        d.setOnClickListener(new um(this, videoView));
    }
}

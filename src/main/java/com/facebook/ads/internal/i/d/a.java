/*
 * Builds a call-to-action button: a padded layout holding one light-gray 16sp label with the given
 * button text over a resource background, plus a separate text string that a static accessor
 * returns. The click handler is attached only when a video view is bound through a(videoView).
 */
package com.facebook.ads.internal.i.d;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.facebook.ads.R;
import com.facebook.ads.internal.videocontrols.m;
import com.facebook.ads.internal.i.l;

import unnamed.tv;

public class a extends m {
    /**
     * This is kept apart from the visible label, and only the static a(a) reads it.
     */
    @NonNull
    private final String b;

    public a(@NonNull Context context, @NonNull String text, @NonNull String buttonText) {
        super(context);
        this.b = text;

        TextView buttonTextView = new TextView(context);
        buttonTextView.setTextColor(Color.LTGRAY);
        buttonTextView.setTextSize(16.0f);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Padding is 10dp sideways and 9dp vertically, converted to pixels and truncated by the
        // int cast; at density 1.5 that gives 15 and 13 px.
        setPadding(
                (int) (10 * displayMetrics.density),
                (int) (9 * displayMetrics.density),
                (int) (10 * displayMetrics.density),
                (int) (9 * displayMetrics.density));

        buttonTextView.setText(buttonText);

        addView(buttonTextView);

        // setBackground exists from API 16; older releases need the deprecated
        // setBackgroundDrawable for the same effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // noinspection deprecation
            setBackground(getResources().getDrawable(R.drawable.cta_btn_bg));
        } else {
            // noinspection deprecation
            setBackgroundDrawable(getResources().getDrawable(R.drawable.cta_btn_bg));
        }
    }

    public static String a(a button) {
        return button.b;
    }

    @Override
    protected void a(@NonNull final l videoView) {
        // No click listener is set before this hook runs; here a tv built from this button and the
        // given video view is installed.
        setOnClickListener(new tv(this, videoView));
    }
}

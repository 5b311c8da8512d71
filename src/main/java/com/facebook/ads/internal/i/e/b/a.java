/*
 * Lays out an AdChoices badge: an outer layout holds one inner a_2 sized to 20x18dp, showing an
 * icon over a translucent black rounded background, with the label text added at zero width. The
 * inner view installs a tz touch listener in its constructor. Its d() widens it by the measured
 * label width in a 300ms animation, setting its expanded flag g first. Static accessors expose the
 * flag, both URLs and the label view to outside code, and d(a_2) starts the widening.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.R;

import unnamed.tz;
import unnamed.ua;
import unnamed.ub;

public class a extends m {
    /**
     * The badge carries the background and content; this outer view only holds and sizes it.
     */
    @NonNull
    private final a_2 b;

    public a(
            @NonNull final Context context,
            @NonNull final String linkUrl,
            @NonNull final String privacyUrl,
            @NonNull float[] cornerRadii) {

        super(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        final String labelText = "AdChoices";
        this.b = new a_2(
                context,
                labelText,
                linkUrl,
                privacyUrl);

        GradientDrawable drawable = new GradientDrawable();
        // Opaque black, then alpha 178 of 255, roughly 70% opacity, so the video shows through.
        drawable.setColor(0xff000000);
        drawable.setAlpha(178);
        // GradientDrawable wants eight values, an x and y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left. Each dp entry of cornerRadii serves as both radii
        // for one corner, so the array needs at least four entries or indexing throws. At density
        // 2, {4,4,0,0} rounds only the top corners, at 8px.
        drawable.setCornerRadii(new float[]{
                cornerRadii[0] * displayMetrics.density,
                cornerRadii[0] * displayMetrics.density,
                cornerRadii[1] * displayMetrics.density,
                cornerRadii[1] * displayMetrics.density,
                cornerRadii[2] * displayMetrics.density,
                cornerRadii[2] * displayMetrics.density,
                cornerRadii[3] * displayMetrics.density,
                cornerRadii[3] * displayMetrics.density});

        // setBackground is API 16; older releases use the deprecated setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            b.setBackground(drawable);
        } else {
            b.setBackgroundDrawable(drawable);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // These values overwrite the WRAP_CONTENT given above and are rounded to whole pixels; d()
        // later reads getWidth() as its starting width.
        lp.width = Math.round(20 * displayMetrics.density);
        lp.height = Math.round(18 * displayMetrics.density);

        addView(b, lp);
    }

    /**
     * Badge view whose width can grow to reveal its label; g records whether that growth has been
     * started.
     */
    public static class a_2 extends RelativeLayout {
        private final String a;
        private final String b;
        private final String c;
        private final DisplayMetrics d;
        private ImageView e;

        private TextView f;
        /**
         * This is the expanded flag. d() sets it true before animating, and a(a_2, boolean) can
         * write it.
         */
        private boolean g = false;

        public a_2(
                Context context,
                String label,
                String linkUrl,
                String privacyUrl) {
            super(context);
            this.a = label;
            this.b = linkUrl;
            this.c = privacyUrl;

            this.d = context.getResources().getDisplayMetrics();

            // Order matters: c() reads e.getId(), so the icon created by b() must exist first or
            // c() throws a NullPointerException.
            a();
            b();
            c();
        }

        private void a() {
            setOnTouchListener(new tz(this));
        }

        public static boolean a(a_2 badge) {
            return badge.g;
        }

        /**
         * Assigns the flag and returns the same value, so a caller can set and test in one
         * expression.
         */
        public static boolean a(a_2 badge, boolean expanded) {
            badge.g = expanded;
            return expanded;
        }

        public static String b(a_2 badge) {
            return badge.b;
        }

        private void b() {
            e = new ImageView(getContext());

            e.setImageResource(R.mipmap.ic_ad_choices);
            addView(e);

            // The icon is 16dp square, pinned left and centered vertically, with a 4dp left margin
            // and 2dp on the other sides.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    Math.round(16 * d.density),
                    Math.round(16 * d.density));

            p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            p.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            p.setMargins(
                    Math.round(4 * d.density),
                    Math.round(2 * d.density),
                    Math.round(2 * d.density),
                    Math.round(2 * d.density));

            e.setLayoutParams(p);
        }

        public static String c(a_2 badge) {
            return badge.c;
        }

        private void c() {
            this.f = new TextView(getContext());
            addView(f);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Zero width keeps the label from taking space while the badge is at its collapsed
            // size.
            params.width = 0;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, e.getId());
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            f.setLayoutParams(params);
            f.setSingleLine();
            f.setText(a);
            f.setTextSize(10.0f);
            f.setTextColor(0xffbdc1c9);
        }

        /**
         * The target width is the current width plus the label's measured width plus 4dp, rounded.
         * At density 2, with a 50px label and a 40px badge, textWidth is 58 and newWidth is 98.
         */
        private void d() {
            final Paint paint = new Paint();
            // Measures with the label's own text size in pixels, so the added width matches what f
            // draws.
            paint.setTextSize(f.getTextSize());
            int textWidth = Math.round(paint.measureText(a) + 4 * d.density);

            final int oldWidth = getWidth();
            int newWidth = textWidth + oldWidth;

            // Set before the animation starts, so any check of g during the 300ms already sees the
            // badge as expanded.
            g = true;

            Animation widthAnimation = new ua(this, oldWidth, newWidth);

            widthAnimation.setAnimationListener(new ub(this, newWidth, oldWidth));

            widthAnimation.setDuration(300);
            // fillAfter keeps the animation's final state once it ends.
            widthAnimation.setFillAfter(true);
            startAnimation(widthAnimation);
        }

        public static void d(a_2 badge) {
            badge.d();
        }

        public static TextView e(a_2 badge) {
            return badge.f;
        }
    }
}

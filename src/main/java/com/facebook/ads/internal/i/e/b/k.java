/*
 * Center play/pause control: a 50dp l button inside a 75dp layout with a play_btn_bg background,
 * centered in its parent. It uses the one-argument d constructor, so keepVisible is false and it
 * starts GONE at alpha 0. Binding subscribes ux and uy, sets a uz touch listener on the button,
 * then lets d subscribe its three listeners and store the video view.
 */
package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.facebook.ads.R;
import com.facebook.ads.internal.f.p;

import unnamed.ux;
import unnamed.uy;
import unnamed.uz;

public class k extends d {
    @NonNull
    private final l b;
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.e> c = new ux(this);
    @NonNull
    private final p<com.facebook.ads.internal.i.e.a.g> d = new uy(this);

    public k(Context context) {
        super(context);

        // Unlike in g, the button is not set checked, so l draws the two-bar shape until
        // setChecked changes it.
        b = new l(context);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        (int) (50 * displayMetrics.density),
                        (int) (50 * displayMetrics.density));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The params are set before addView(b), so the 50dp size and centering apply when the
        // button is added.
        b.setLayoutParams(lp);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // noinspection deprecation
            setBackground(getResources().getDrawable(R.drawable.play_btn_bg));
        } else {
            // noinspection deprecation
            setBackgroundDrawable(getResources().getDrawable(R.drawable.play_btn_bg));
        }

        addView(b);

        setGravity(Gravity.CENTER);

        // This replaces this view's own layout params. At density 1.5, 75dp truncates to 112px and
        // the 50dp button to 75px.
        lp =
                new RelativeLayout.LayoutParams(
                        (int) (75.0 * displayMetrics.density),
                        (int) (75.0 * displayMetrics.density)
                );
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(lp);
    }

    public static l a(k view) {
        return view.b;
    }

    @Override
    protected void a(com.facebook.ads.internal.i.l videoView) {
        videoView.getEventBus().a(c);

        videoView.getEventBus().a(d);

        b.setOnTouchListener(new uz(this, videoView));

        // Called last, so d's three subscriptions follow ux and uy.
        super.a(videoView);
    }
}

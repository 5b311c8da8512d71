package com.facebook.ads.internal.i.e.b;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.ue;

/**
 * Pauses the video when audio focus is lost; focus is abandoned when this view is detached or
 * finalized.
 */
public class b extends m implements AudioManager.OnAudioFocusChangeListener {
    @Nullable
    private AudioManager b;

    @NonNull
    private final com.facebook.ads.internal.i.e.a.j c = new ue(this);

    public b(Context context) {
        super(context);
    }

    public static AudioManager a(b view) {
        return view.b;
    }

    public static AudioManager a(b view, AudioManager audioManager) {
        view.b = audioManager;
        return audioManager;
    }

    @Override
    protected void a(@NonNull com.facebook.ads.internal.i.l videoView) {
        videoView.getEventBus().a(c);

        super.a(videoView);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The audio manager holds this view as its listener until focus is abandoned.
        if (b != null) {
            b.abandonAudioFocus(this);
        }
        b = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void finalize() throws Throwable {
        // Audio focus is given up only if an AudioManager was stored.
        if (b != null) {
            b.abandonAudioFocus(this);
        }
        b = null;

        super.finalize();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Loss codes are zero or negative, so any loss pauses playback, but only when a video view
        // is attached.
        if (getVideoView() != null && focusChange <= 0) {
            getVideoView().e();
        }
    }
}

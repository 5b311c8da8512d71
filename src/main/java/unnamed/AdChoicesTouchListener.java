/*
 * Handles touches on an ad-choices view. Only a press-down is acted on, and the branch it takes
 * depends on what AdChoicesView.a returns for the held view.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

public class AdChoicesTouchListener implements View.OnTouchListener {
    final AdChoicesView view;
    final NativeAd ad;

    public AdChoicesTouchListener(AdChoicesView adChoicesView, NativeAd nativeAd) {
        this.view = adChoicesView;
        this.ad = nativeAd;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions return false, so they are not consumed. Every press-down returns true and
        // consumes the gesture.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (AdChoicesView.a(this.view)) {
            // The link URL is read twice. It must be non-empty before it is parsed and passed on
            // with the ad's h() value.
            if (!TextUtils.isEmpty(AdChoicesView.b(this.view).getAdChoicesLinkUrl())) {
                com.facebook.ads.internal.util.i.a(AdChoicesView.c(this.view), Uri.parse(AdChoicesView.b(this.view).getAdChoicesLinkUrl()), this.ad.h());
            }
        } else {
            // When AdChoicesView.a is false, only AdChoicesView.d is called and no URL is parsed.
            AdChoicesView.d(this.view);
        }
        return true;
    }
}

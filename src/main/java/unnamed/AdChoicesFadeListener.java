/*
 * When a view animation ends, this schedules an AdChoicesDelayedRunnable built from this listener
 * to run three seconds later. The ad view and the two int values are kept here for that runnable,
 * and nothing in this class reads them.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;

import com.facebook.ads.AdChoicesView;

public class AdChoicesFadeListener implements Animation.AnimationListener {
    final AdChoicesView view;
    final int fromValue;
    final int toValue;

    public AdChoicesFadeListener(AdChoicesView adChoicesView, int i, int i2) {
        this.view = adChoicesView;
        this.fromValue = i;
        this.toValue = i2;
    }

    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the looper of the calling thread, so the runnable runs on the
        // thread that delivered the animation callback. 3000 is the delay in milliseconds.
        new Handler().postDelayed(new AdChoicesDelayedRunnable(this), 3000);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

// Stand-in (missing class of the tree): touch handler of the play/pause toggle; handles nothing.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.i.l;

public class ut implements View.OnTouchListener {
    public ut(com.facebook.ads.internal.i.e.b.g view, l videoView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view still receives it through its
        // own handling.
        return false;
    }
}

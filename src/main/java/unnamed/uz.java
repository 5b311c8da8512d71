// Stand-in (missing class of the tree): touch handler of the central play button; handles nothing.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.i.l;

public class uz implements View.OnTouchListener {
    public uz(com.facebook.ads.internal.i.e.b.k view, l videoView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view still receives it through its
        // own handling.
        return false;
    }
}

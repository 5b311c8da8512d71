// Stand-in (missing class of the tree): touch handler of the AdChoices badge; handles nothing.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.i.e.b.a;

public class tz implements View.OnTouchListener {
    public tz(a.a_2 badge) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still gets
        // it.
        return false;
    }
}

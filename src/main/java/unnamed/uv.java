// Stand-in (missing class of the tree): click handler of the skip button; does nothing.
package unnamed;

import android.view.View;

import com.facebook.ads.internal.i.l;

/**
 * Both constructor arguments are ignored, and a click changes nothing.
 */
public class uv implements View.OnClickListener {
    public uv(com.facebook.ads.internal.i.e.b.h view, l videoView) {
    }

    @Override
    public void onClick(View v) {
    }
}

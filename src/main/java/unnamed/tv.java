// Stand-in (missing class of the tree): click handler of the call-to-action button; does nothing.
package unnamed;

import android.view.View;

import com.facebook.ads.internal.i.l;

/**
 * Both constructor arguments are ignored, and a click changes nothing.
 */
public class tv implements View.OnClickListener {
    public tv(com.facebook.ads.internal.i.d.a view, l videoView) {
    }

    @Override
    public void onClick(View v) {
    }
}

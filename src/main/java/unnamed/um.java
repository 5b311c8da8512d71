// Stand-in (missing class of the tree): click handler of the learn-more link; does nothing.
package unnamed;

import android.view.View;

import com.facebook.ads.internal.i.l;

/**
 * Both constructor arguments are ignored, and a click changes nothing.
 */
public class um implements View.OnClickListener {
    public um(com.facebook.ads.internal.i.e.b.e view, l videoView) {
    }

    @Override
    public void onClick(View v) {
    }
}

// Stand-in (missing class of the tree): the paint of the play/pause button l.
package unnamed;

import android.graphics.Paint;

/**
 * The button argument is ignored, so this is a Paint with default settings.
 */
public class va extends Paint {
    public va(com.facebook.ads.internal.i.e.b.l button) {
    }
}

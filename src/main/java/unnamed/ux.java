// Stand-in (missing class of the tree): a playback event subscriber of overlay k; does nothing.
package unnamed;

import com.facebook.ads.internal.f.p;

/**
 * The type argument picks the event type. The view is not kept, and the body adds nothing.
 */
public class ux extends p<com.facebook.ads.internal.i.e.a.e> {
    public ux(com.facebook.ads.internal.i.e.b.k view) {
    }
}

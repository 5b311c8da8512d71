// Stand-in (missing class of the tree): the audio focus subscriber of overlay b; does nothing.
package unnamed;

/**
 * The view passed in is not kept, and the class adds nothing to j.
 */
public class ue extends com.facebook.ads.internal.i.e.a.j {
    public ue(com.facebook.ads.internal.i.e.b.b view) {
    }
}

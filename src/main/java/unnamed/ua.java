// Stand-in (missing class of the tree): the AdChoices badge's widening animation; changes nothing.
package unnamed;

import android.view.animation.Animation;

import com.facebook.ads.internal.i.e.b.a;

/**
 * It keeps neither width and overrides nothing, so applying it leaves the view unchanged.
 */
public class ua extends Animation {
    public ua(a.a_2 badge, int fromWidth, int toWidth) {
    }
}

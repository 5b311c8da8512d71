// Stand-in (missing class of the tree): listener of the AdChoices badge's widening; does nothing.
package unnamed;

import android.view.animation.Animation;

import com.facebook.ads.internal.i.e.b.a;

public class ub implements Animation.AnimationListener {
    /**
     * The widths come in the opposite order to ua's, and none of the three callbacks does
     * anything.
     */
    public ub(a.a_2 badge, int toWidth, int fromWidth) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

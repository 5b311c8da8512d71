/*
 * A one-shot pre-draw hook that finishes fragment transition setup after layout and before
 * drawing. On its first call it unregisters itself, then reworks the shared-element list in
 * several passes through FragmentTransitionCompat21.a and BackStackRecord.a. It returns true so
 * the frame goes ahead.
 */
package unnamed;

import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionCompat21;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class FragmentTransitionListener implements ViewTreeObserver.OnPreDrawListener {

    final BackStackRecord record;
    final View rootView;
    final Object enterTransition;
    final ArrayList sharedElements;
    final BackStackRecord.TransitionState state;
    final Object exitTransition;
    final Object sharedElementTransition;
    final boolean isPop;
    final Fragment enteringFragment;
    final Fragment exitingFragment;

    public FragmentTransitionListener(BackStackRecord record, View rootView, Object enterTransition, ArrayList sharedElements, BackStackRecord.TransitionState state, Object exitTransition, Object sharedElementTransition, boolean isPop, Fragment enteringFragment, Fragment exitingFragment) {
        this.record = record;
        this.rootView = rootView;
        this.enterTransition = enterTransition;
        this.sharedElements = sharedElements;
        this.state = state;
        this.exitTransition = exitTransition;
        this.sharedElementTransition = sharedElementTransition;
        this.isPop = isPop;
        this.enteringFragment = enteringFragment;
        this.exitingFragment = exitingFragment;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes the setup run for a single frame only. Without it, every later
        // frame would repeat the whole sequence.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        FragmentTransitionCompat21.a(this.enterTransition, this.sharedElements);
        // The state's nonExistentView is dropped so it is not part of the list passed to the call
        // with false.
        this.sharedElements.remove(this.state.nonExistentView);
        FragmentTransitionCompat21.a(this.exitTransition, this.sharedElementTransition, this.enterTransition, this.sharedElements, false);
        // The list is cleared after the call with false. Whatever it holds at the final call with
        // true therefore comes only from the steps that follow.
        this.sharedElements.clear();
        // renamedViews feeds the next three steps, so it must be computed before them and stay
        // unchanged between them.
        ArrayMap renamedViews = BackStackRecord.a(this.record, this.state, this.isPop, this.enteringFragment);
        FragmentTransitionCompat21.a(this.enterTransition, this.state.nonExistentView, renamedViews, this.sharedElements);
        BackStackRecord.a(this.record, renamedViews, this.state);
        BackStackRecord.a(this.record, this.state, this.enteringFragment, this.exitingFragment, this.isPop, renamedViews);
        // The same transition objects are passed again, now with true and with the rebuilt list,
        // after renamedViews has been applied.
        FragmentTransitionCompat21.a(this.exitTransition, this.sharedElementTransition, this.enterTransition, this.sharedElements, true);
        return true;
    }
}

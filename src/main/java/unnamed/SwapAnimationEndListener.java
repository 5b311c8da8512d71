/*
 * Completes a card move animation: it removes the moving helper view from layout, shows the
 * destination view, calls showHandNames on the player's cards view, and clears the current
 * animation so another can start.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnotra.tienlen.animation.AnimationMauBinh;

public class SwapAnimationEndListener implements Animation.AnimationListener {
	final AnimationMauBinh animation;
	final View fromView;
	final View toView;

	public SwapAnimationEndListener(AnimationMauBinh animation, View fromView, View toView) {
		this.animation = animation;
		this.fromView = fromView;
		this.toView = toView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.fromView.setVisibility(View.GONE);
		this.toView.setVisibility(View.VISIBLE);
		AnimationMauBinh.getMyCardsView(this.animation).showHandNames();
		AnimationMauBinh.setCurrentAnimation(this.animation, null);
	}
}

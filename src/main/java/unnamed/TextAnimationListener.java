/*
 * Hides a TextView once the animation it listens to ends by setting it to GONE. The start and
 * repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calnotra.tienlen.activity.PlayPoker;

/**
 * Hides the money label once its animation ends.
 */
public class TextAnimationListener implements Animation.AnimationListener {
	final PlayPoker poker;
	final TextView textView;

	public TextAnimationListener(PlayPoker poker, TextView textView) {
		this.poker = poker;
		this.textView = textView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the label also stops taking up space in its layout.
		textView.setVisibility(View.GONE);
	}
}

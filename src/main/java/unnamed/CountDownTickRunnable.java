/*
 * Performs one countdown tick. While the count is above zero it shows the number, replays the
 * start animation and decrements. At zero it hides the view and notifies the listener if one is
 * set. Each run does one step, so it must be posted again for every tick.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.animation.CountDownAnimation;

public class CountDownTickRunnable implements Runnable {
	final CountDownAnimation animation;

	public CountDownTickRunnable(CountDownAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void run() {
		if (CountDownAnimation.getCount(this.animation) > 0) {
			CountDownAnimation.getCountView(this.animation).setText(CountDownAnimation.getCount(this.animation) + "");
			CountDownAnimation.getCountView(this.animation).startAnimation(CountDownAnimation.getStartAnimation(this.animation));
			CountDownAnimation.decrementCount(this.animation);
		} else {
			CountDownAnimation.getCountView(this.animation).setVisibility(View.GONE);
			if (CountDownAnimation.getListener(this.animation) != null) {
				CountDownAnimation.getListener(this.animation).onCountDownEnd(this.animation);
			}
		}
	}
}

/*
 * Posts one ANIM_SHOW_CARD message per card group, with a group index from
 * CardsUtils.initIndexUser in arg1. The sleeps between posts total about five seconds, and after
 * the last post it calls endShowCard(true).
 */
package unnamed;

import android.os.Message;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.animation.AnimationThreeCard;
import com.calnotra.tienlen.utils.CardsUtils;

public class ThreeCardShowRunnable implements Runnable {
	final AnimationThreeCard animation;

	public ThreeCardShowRunnable(AnimationThreeCard animation) {
		this.animation = animation;
	}

	@Override
	public void run() {
		int[] index = CardsUtils.initIndexUser(AnimationThreeCard.getCardGroups(animation).length);
		long time = 5000 / AnimationThreeCard.getCardGroups(animation).length;
		for (int i = 0; i < AnimationThreeCard.getCardGroups(animation).length; i++) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = AnimationThreeCard.getHandler(animation).obtainMessage(HandlerConst.ANIM_SHOW_CARD, index[i], 0);
			AnimationThreeCard.getHandler(animation).sendMessage(msg);
			// endShowCard runs on this thread right after the last message is queued, possibly
			// before the handler has processed it.
			if (i + 1 == AnimationThreeCard.getCardGroups(animation).length)
				AnimationThreeCard.getEndShowCard(animation).endShowCard(true);
		}
	}
}

/*
 * Posts one BET_MONEY message per user to the animation's handler, in the order given by
 * CardsUtils.initIndexUser, spread over about five seconds. It sleeps between posts, so running it
 * on the main thread would block that thread.
 */
package unnamed;

import android.os.Message;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.animation.AnimationThreeCard;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.utils.CardsUtils;

public class ThreeCardDealRunnable implements Runnable {
	final AnimationThreeCard animation;
	final User[] users;
	final int dealRound;
	final long[] values;

	public ThreeCardDealRunnable(AnimationThreeCard animation, User[] users, int dealRound, long[] values) {
		this.animation = animation;
		this.users = users;
		this.dealRound = dealRound;
		this.values = values;
	}

	@Override
	public void run() {
		int[] order = CardsUtils.initIndexUser(users.length);
		// Integer division splits 5000 ms evenly: 3 users wait 1666 ms each, and an empty users
		// array throws ArithmeticException.
		long time = 5000 / users.length;
		for (int i = 0; i < users.length; i++) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// BET_MONEY: arg1 is the seat, arg2 the round, obj the value for that same shuffled
			// user.
			Message msg = AnimationThreeCard.getHandler(animation).obtainMessage(HandlerConst.BET_MONEY, users[order[i]].getPos(), dealRound, values[order[i]]);
			AnimationThreeCard.getHandler(animation).sendMessage(msg);
		}
	}
}

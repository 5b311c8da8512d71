package unnamed;

import android.os.Message;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.animation.AnimationMauBinh;
import com.calnotra.tienlen.object.User;

/**
 * Worker thread that paces the deal: one handler message per card per user, 50 ms apart, so the UI
 * thread does the drawing and this thread only sleeps and posts.
 */
public class CardDealThread extends Thread {
	final AnimationMauBinh animation;
	final User[] users;

	public CardDealThread(AnimationMauBinh animation, User[] users) {
		this.animation = animation;
		this.users = users;
	}

	@Override
	public void run() {
		for (int j = 0; j < AnimationMauBinh.getMyCardsView(animation).getCards().size(); j++) {
			for (User user : users) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Message SHARE_CARD carries the card index in arg1 and the user's seat in arg2;
				// cards go round all users before the next index.
				Message msg = AnimationMauBinh.getHandler(animation).obtainMessage(HandlerConst.SHARE_CARD, j, user.getPos());
				AnimationMauBinh.getHandler(animation).sendMessage(msg);
			}
		}
		// Runs on this worker thread right after the last message is posted, possibly before the
		// handler has drawn it.
		AnimationMauBinh.getEndCardListener(animation).endCard(true);
	}
}

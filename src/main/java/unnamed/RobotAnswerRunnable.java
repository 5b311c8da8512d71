package unnamed;

import com.calnotra.tienlen.activity.ActivitySam;
import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.SessionManager;

import java.util.Vector;

/**
 * The robot whose turn it is (gameState) answers the play on the table, or passes: a pass sets
 * its skip flag and sends the table's cards back, as the player's own Pass does.
 */
public class RobotAnswerRunnable implements Runnable {
	final ActivitySam activity;

	public RobotAnswerRunnable(ActivitySam activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		User user = activity.users[activity.gameState];
		// Run this only on a robot's turn: the seat must hold a RobotSam, or the cast throws
		// ClassCastException.
		RobotSam robot = (RobotSam) ActivitySam.getPlayers(activity).get(activity.gameState);
		// The robot weighs its answer against these cards, and on a pass they are sent back as
		// they are.
		Integer[] table = activity.cardReceiver.cardID;
		// The robot weighs its answer against the size of the player's hand (the 6 o'clock seat).
		Vector<Integer> play = robot.masterCardPlay(table, activity.myCards.getCardID().size());
		// An empty answer means a pass: the skip flag is set, and the table's cards go out instead
		// of an empty array.
		if (play.isEmpty())
			user.setIsSkip(true);
		SessionManager.getInstance().playCard(user.getUsername(), user.getPos(),
				play.isEmpty() ? table : play.toArray(new Integer[play.size()]));
	}
}

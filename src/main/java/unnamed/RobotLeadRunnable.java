package unnamed;

import com.calnotra.tienlen.activity.ActivitySam;
import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.SessionManager;

/**
 * The robot whose turn it is (gameState) leads an open table: after the declaration round, or
 * after everyone else passed. Once a hand is down to one card (the player's, or a robot's:
 * isLastCardDropped) it no longer leads its lowest single.
 */
public class RobotLeadRunnable implements Runnable {
	final ActivitySam activity;

	public RobotLeadRunnable(ActivitySam activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// gameState indexes both users and the players list, so the two must keep the same seat
		// order.
		User user = activity.users[activity.gameState];
		// The seat to move must hold a RobotSam, or the cast throws.
		RobotSam robot = (RobotSam) ActivitySam.getPlayers(activity).get(activity.gameState);
		// Copied into an array, since the robot clears and refills the same vector on its next lead.
		Integer[] play = robot.getCardPlay(activity.myCards.getCardID().size(),
				ActivitySam.isLastCardDropped(activity)).toArray(new Integer[0]);
		// The array copy is sent, so a later refill of the robot's vector cannot change this play.
		SessionManager.getInstance().playCard(user.getUsername(), user.getPos(), play);
	}
}

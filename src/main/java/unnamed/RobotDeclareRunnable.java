package unnamed;

import com.calnotra.tienlen.activity.ActivitySam;
import com.calnotra.tienlen.android.RobotSam;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.server.SessionManager;

/**
 * Sam declaration round: the robot whose turn it is (gameState) declares sam when its hand can
 * go out in one run (RobotSam.isBao), or declines.
 */
public class RobotDeclareRunnable implements Runnable {
	final ActivitySam activity;

	public RobotDeclareRunnable(ActivitySam activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		User user = activity.users[activity.gameState];
		// Only a robot's seat may run this, since the cast throws for any other player type.
		RobotSam robot = (RobotSam) ActivitySam.getPlayers(activity).get(activity.gameState);
		// Every robot answers in turn: true from isBao() declares sam and false declines, both
		// through samCard.
		SessionManager.getInstance().samCard(user.getUsername(), user.getPos(), robot.isBao());
	}
}

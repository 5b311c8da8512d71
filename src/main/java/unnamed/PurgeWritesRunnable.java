/*
 * Defers a purgeOutstandingWrites call until the Runnable is executed. The call goes to the object
 * that FirebaseDatabase.a returns for the stored database.
 */
package unnamed;

import com.google.firebase.database.FirebaseDatabase;

public class PurgeWritesRunnable implements Runnable {

    final FirebaseDatabase database;

    public PurgeWritesRunnable(FirebaseDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
        FirebaseDatabase.a(database).purgeOutstandingWrites();
    }
}

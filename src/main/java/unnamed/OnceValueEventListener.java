package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

/**
 * Forwards events to the wrapped listener and removes itself from the query
 * after the first data change.
 */
public class OnceValueEventListener implements ValueEventListener {

    final Query query;
    final ValueEventListener listener;

    public OnceValueEventListener(Query query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Removed before forwarding, so only the first change is delivered, even if the wrapped
        // listener throws.
        query.removeEventListener(this);
        listener.onDataChange(dataSnapshot);
    }

    /**
     * Cancellation is forwarded but does not remove this listener.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
        listener.onCancelled(databaseError);
    }
}

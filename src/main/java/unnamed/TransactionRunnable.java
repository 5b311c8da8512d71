/*
 * Defers a zza call on the reference's aPi field with zzcmu(), the Transaction.Handler and the
 * fireImmediately flag, all captured at construction. The call runs on whichever thread executes
 * the Runnable.
 */
package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Transaction;

public class TransactionRunnable implements Runnable {

    final DatabaseReference reference;
    final Transaction.Handler handler;
    final boolean fireImmediately;

    public TransactionRunnable(DatabaseReference reference, Transaction.Handler handler, boolean fireImmediately) {
        this.reference = reference;
        this.handler = handler;
        this.fireImmediately = fireImmediately;
    }

    @Override
    public void run() {
        reference.aPi.zza(reference.zzcmu(), handler, fireImmediately);
    }
}

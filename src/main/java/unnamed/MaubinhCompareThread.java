/*
 * Plays out a result comparison on a worker thread. It walks three groups of card indexes. For
 * each group it queues highlight-on messages and a SHOW_CHI message to the view's UI handler,
 * pauses, then queues highlight-off messages. The sleeps run on this thread, so the UI keeps
 * drawing during the pauses while all view work happens where the handler delivers its messages. A
 * final pass highlights every card, and after half a second a posted runnable reports that the
 * comparison is done.
 */
package unnamed;

import android.view.View;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.view.MaubinhCardsView;

import java.util.List;

public class MaubinhCompareThread extends Thread {
    final MaubinhCardsView cardsView;
    /**
     * This is a raw list. Entries 0, 1 and 2 are each sent as the SHOW_CHI message object, so it
     * needs at least three entries or get throws on this thread.
     */
    final List cards;

    public MaubinhCompareThread(MaubinhCardsView cardsView, List cards) {
        this.cardsView = cardsView;
        this.cards = cards;
    }

    /**
     * Groups run back to front: indexes 8 to 12 with entry 2, then 3 to 7 with entry 1, then 0 to
     * 2 with entry 0. COMPARE carries a card index and a flag; SHOW_CHI carries the group
     * entry.
     */
    public void run() {
        for (int i = 8; i < 13; i++) {
            // arg1 is always 0, arg2 is the card index, and the Boolean is passed as the message
            // object.
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, true));
        }
        MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.SHOW_CHI, 0, 2, this.cards.get(2)));
        // An interrupt only cuts this pause short. The stack trace is printed and the sequence
        // goes on.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // These are sent after the pause, so each group stays highlighted for about one second
        // before the next group lights up.
        for (int i = 8; i < 13; i++) {
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, false));
        }
        for (int i = 3; i < 8; i++) {
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, true));
        }
        MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.SHOW_CHI, 0, 1, this.cards.get(1)));
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        for (int i = 3; i < 8; i++) {
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, false));
        }
        for (int i = 0; i < 3; i++) {
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, true));
        }
        MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.SHOW_CHI, 0, 0, this.cards.get(0)));
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Last pass sets every card of the view true, not just the 13 indexes above.
        for (int i = 0; i < this.cardsView.cards.size(); i++) {
            MaubinhCardsView.getUiHandler(this.cardsView).sendMessage(MaubinhCardsView.getUiHandler(this.cardsView).obtainMessage(HandlerConst.COMPARE, 0, i, true));
        }
        try {
            // The whole run takes about 3.5 seconds: three 1-second pauses plus this half-second
            // one.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The listener and the labels are reached on the UI thread, through the handler, and only
        // when a listener is present.
        MaubinhCardsView.getUiHandler(this.cardsView).post(new Runnable() {
            // This is posted to the same handler as all the messages before it, so it runs only
            // after they have been handled.
            public void run() {
                if (MaubinhCardsView.peekListener(cardsView) != null) {
                    MaubinhCardsView.peekListener(cardsView).compareDone();
                    MaubinhCardsView.getFrontLabel(cardsView).setVisibility(View.VISIBLE);
                    MaubinhCardsView.getMiddleLabel(cardsView).setVisibility(View.VISIBLE);
                    MaubinhCardsView.getBackLabel(cardsView).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

// Stand-in (missing class of the tree): the follow-up of AdChoicesFadeListener; does nothing.
package unnamed;

public class AdChoicesDelayedRunnable implements Runnable {
    public AdChoicesDelayedRunnable(AdChoicesFadeListener listener) {
    }

    @Override
    public void run() {
    }
}

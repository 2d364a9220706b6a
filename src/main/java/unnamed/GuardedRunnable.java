/*
 * Wraps a Runnable so that run forwards to the delegate only while cancelled is false, and sets
 * ran before forwarding, so ran can be true even if the delegate throws.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {

    public final Runnable delegate;

    public boolean cancelled;

    public boolean ran;

    public GuardedRunnable(Runnable delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            this.ran = true;
            this.delegate.run();
        }
    }
}

/*
 * Defers one call on a target for an item, and the mode picks whether that call is accept or
 * release.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final ItemTarget target;
    public final TargetItem item;

    public DispatchRunnable(ItemTarget target, TargetItem item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.accept(this.item);
                return;
            // Any mode other than 0, such as 1 or -1, calls release.
            default:
                this.target.release(this.item);
                return;
        }
    }
}

/*
 * Runs one of two actions on a HostActivity. Code 0 resets its timestamp to 0 and hides its
 * overlay view with View.GONE (8); any other code finishes the activity.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final HostActivity target;

    public ActionRunnable(HostActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        HostActivity target = this.target;
        switch (action) {
            case 0:
                target.timestamp = 0L;
                target.overlayView.setVisibility(8);
                return;
            default:
                target.finish();
                return;
        }
    }
}

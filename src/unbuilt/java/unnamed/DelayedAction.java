/*
 * Action that, when run, calls performUpdate on the wrapped drawable for type 0 and performReset
 * for any other type value.
 */
package unnamed;

public final class DelayedAction implements Action {
    public final int type;
    public final ShapeDrawable viewWrapper;

    public DelayedAction(ShapeDrawable drawable, int i) {
        this.type = i;
        this.viewWrapper = drawable;
    }

    @Override // unnamed.Action
    public final void run() {
        switch (this.type) {
            case 0:
                this.viewWrapper.performUpdate();
                return;
            // Every non-zero type, not only 1, takes the reset path.
            default:
                this.viewWrapper.performReset();
                return;
        }
    }
}

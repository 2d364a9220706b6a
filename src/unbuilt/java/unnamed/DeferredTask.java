/*
 * Runnable that does one of three deferred jobs chosen by kind, using target and host as the
 * objects for that job.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DeferredTask implements Runnable {

    public final int kind;
    public boolean done;
    public final Object target;
    public final Object host;

    public DeferredTask(int kind, Object target, Object host, boolean done) {
        this.kind = kind;
        this.target = target;
        this.host = host;
        this.done = done;
    }

    /**
     * Uses kind 1 with done left false, so the first run adds the entry.
     */
    public DeferredTask(Registry registry, RegistryEntry entry) {
        this.kind = 1;
        this.host = registry;
        this.target = entry;
    }

    @Override
    public final void run() {
        View view;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 hands the host update and the done flag to the target's handler on every run.
            case 0:
                ((StateHost) target).handler.dispatch((StateUpdate) this.host, this.done);
                break;
            case 1:
                // The done flag makes the entry get added at most once, however often the task
                // runs.
                if (!this.done) {
                    Registry registry = (Registry) this.host;
                    registry.add((RegistryEntry) target);
                    this.done = true;
                }
                break;
            // Any other kind re-posts itself on the next animation frame while the drag helper is
            // still settling the view; once settled, the dismiss listener is told only when done
            // is true.
            default:
                view = (View) this.host;
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
                DragHelper dragHelper = swipeDismissBehavior.a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    view.postOnAnimation(this);
                } else if (this.done) {
                    DismissListener listener = swipeDismissBehavior.b;
                    if (listener != null) {
                        listener.onDismiss(view);
                    }
                }
                break;
        }
    }
}

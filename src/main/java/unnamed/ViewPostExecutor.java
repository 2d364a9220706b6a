/*
 * Executor that runs each submitted task on the given view's next animation frame through
 * postOnAnimation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ViewPostExecutor implements Executor {
    public final android.view.View view;

    public ViewPostExecutor(android.view.View view) {
        this.view = view;
    }

    @Override
    public final void execute(Runnable command) {
        this.view.postOnAnimation(command);
    }
}

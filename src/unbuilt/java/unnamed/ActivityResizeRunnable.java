/*
 * Captures a task id, a width and an extras bundle so that run forwards them unchanged to the
 * host's callback.onActivityResized on whichever thread executes it.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityResizeRunnable implements Runnable {
    public final Bundle extras;
    public final ActivityResizer host;
    public final int taskId;
    public final int width;

    public ActivityResizeRunnable(ActivityResizer host, int taskId, int width, Bundle extras) {
        this.host = host;
        this.taskId = taskId;
        this.width = width;
        this.extras = extras;
    }

    public void run() {
        host.callback.onActivityResized(taskId, width, extras);
    }
}

// Stand-in for the event-tracking SDK that the app's Analytics wraps: events are dropped and nothing is queued or sent.
package unnamed;

import android.content.Context;

public final class EventTracker {

    public EventTracker(Context context) {
    }

    /** Runs the task at once: the SDK's own queue thread has nothing else to order it against here. */
    public void submit(Runnable task) {
        task.run();
    }

    /** Nothing is held back, so there is nothing to persist. */
    public void savePending() {
    }

    /** Nothing is queued, so there is nothing to send. */
    public void flush() {
    }

    public void trackEvent(int eventNameResId) {
    }

    /** Events and tasks handed to the SDK (an Event, a TrackerTask) are dropped. */
    public void record(Object event) {
    }
}

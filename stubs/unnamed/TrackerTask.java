// Stand-in for the event-tracking SDK's queued task (its kind, the tracker and one argument); the stand-in tracker drops it.
package unnamed;

public final class TrackerTask implements Runnable {
    public final int kind;
    public final EventTracker tracker;
    public final Object argument;

    public TrackerTask(int kind, EventTracker tracker, Object argument) {
        this.kind = kind;
        this.tracker = tracker;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}

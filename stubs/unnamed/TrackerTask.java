// Stand-in for the event-tracking SDK's queued task (its kind, a target such as the tracker, and one argument); the stand-in tracker drops it.
package unnamed;

public final class TrackerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TrackerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}

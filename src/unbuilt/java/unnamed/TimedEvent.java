/*
 * Event holding a millisecond timestamp and a flag that the one-argument constructor sets to
 * false.
 */
package unnamed;

public final class TimedEvent extends Event {
    public final long timestamp;

    public final boolean enabled;

    public TimedEvent(long milliseconds) {
        this(milliseconds, false);
    }

    public TimedEvent(long milliseconds, boolean next) {
        this.timestamp = milliseconds;
        this.enabled = next;
    }
}

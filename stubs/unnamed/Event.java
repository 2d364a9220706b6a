// Stand-in for the event-tracking SDK's counter event: a name and a count, handed to EventTracker.record.
package unnamed;

public final class Event {
    public final String name;
    public final int count;

    public final java.util.Map params;

    public Event(String name, int count) {
        this(name, count, null);
    }

    /** An event with its parameters (the paywall's paywall_viewed carries paywall_type). */
    public Event(int count, String name, java.util.Map params) {
        this(name, count, params);
    }

    private Event(String name, int count, java.util.Map params) {
        this.name = name;
        this.count = count;
        this.params = params;
    }
}

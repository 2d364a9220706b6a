// Stand-in for the event-tracking SDK's counter event: a name and a count, handed to EventTracker.record.
package unnamed;

public final class Event {
    public final String name;
    public final int count;

    public Event(String name, int count) {
        this.name = name;
        this.count = count;
    }
}

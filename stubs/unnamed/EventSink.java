// Stand-in for RevenueCat's ad-event sink: keeps the events sent to it instead of uploading them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventSink {
    public final List<Object> events = new ArrayList<>();

    public synchronized void send(Object event) {
        events.add(event);
    }
}

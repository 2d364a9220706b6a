/*
 * Groups reflective observer callbacks by event and calls them. The constructor inverts the
 * handler-to-event map into one handler list per event; invokeCallbacks takes such a list and
 * calls each dk1's Method on the target, choosing arguments from its call type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleObserverRegistry {
    public final HashMap eventToHandlers;
    public final HashMap handlerToEvent;

    public LifecycleObserverRegistry(HashMap handlerToEvent) {
        this.handlerToEvent = handlerToEvent;
        this.eventToHandlers = new HashMap<>();
        // Handlers sharing an event land in one list, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) handlerToEvent.entrySet()) {
            y06 event = (y06) entry.getValue();
            List list = (List) eventToHandlers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                eventToHandlers.put(event, list);
            }
            list.add((dk1) entry.getKey());
        }
    }

    public static void invokeCallbacks(List list, m16 source, y06 event, l16 target) {
        if (list != null) {
            // Walks from the last entry to the first, so later handlers run first; a null list
            // does nothing.
            for (int size = list.size() - 1; size >= 0; size--) {
                dk1 reference = (dk1) list.get(size);
                Method method = reference.b;
                try {
                    int callType = reference.a;
                    // Call type 0 passes no arguments, 1 the source, 2 source and event; any other
                    // value is skipped.
                    if (callType == 0) {
                        method.invoke(target, null);
                    } else if (callType != 1) {
                        if (callType == 2) {
                            method.invoke(target, source, event);
                        }
                    } else {
                        method.invoke(target, source);
                    }
                } catch (InvocationTargetException e) {
                    sgc.i("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    dv3.m(e2);
                    return;
                }
            }
        }
    }
}

/*
 * Merges two Checks into one read-only map. Keys keep the order of their first appearance, left
 * before right. A repeatable key collects every value from both sources in a list, left values
 * first. For any other key the later value wins, so right overrides left. process then hands each
 * entry to the handler: repeatable keys go out as an iterator over their values, and other keys as
 * a single value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiMap extends MetadataProcessor {
    public final Map entries;

    public MultiMap(Checks left, Checks right) {
        LinkedHashMap map = new LinkedHashMap();
        collectEntries(map, left);
        collectEntries(map, right);

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            EntryKey key = (EntryKey) entry.getKey();
            if (key.repeatable) {
                // setValue during entry iteration is allowed because it doesn't change the map's
                // structure; each list becomes read-only here.
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }

        this.entries = Collections.unmodifiableMap(map);
    }

    public static void collectEntries(LinkedHashMap map, Checks infoSet) {
        for (int i = 0; i < infoSet.size(); ++i) {
            EntryKey key = infoSet.keyAt(i);
            Object existing = map.get(key);
            boolean repeatable = key.repeatable;
            Class valueClass = key.valueClass;
            if (repeatable) {
                List values = (List) existing;
                if (values == null) {
                    values = new ArrayList();
                    map.put(key, values);
                }

                // valueClass.cast throws ClassCastException when a value doesn't match its key's
                // class.
                values.add(valueClass.cast(infoSet.valueAt(i)));
            } else {
                // Replacing a value keeps the key's original position. For example, left A=1 and
                // right A=2 give A=2 in the place where left put A.
                map.put(key, valueClass.cast(infoSet.valueAt(i)));
            }
        }
    }

    @Override
    public final void process(EntryHandler handler, HandlerContext context) {
        // The order follows the merged map's key order.
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            EntryKey key = (EntryKey) entry.getKey();
            Object value = entry.getValue();
            if (key.repeatable) {
                handler.handleRepeated(key, ((List) value).iterator(), context);
            } else {
                handler.handle(key, value, context);
            }
        }
    }

    @Override
    public final int keyCount() {
        return this.entries.size();
    }

    @Override
    public final Set keySet() {
        return this.entries.keySet();
    }
}

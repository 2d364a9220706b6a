/*
 * Contract for keyed values: open entries, check storability, read, export map.
 */
package unnamed;

import java.util.Map;

public interface AttributeStore {
    cj9 open(String key, li4 provider);

    boolean canStore(Object value);

    Map toMap();

    Object valueFor(String key);
}

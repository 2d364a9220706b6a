/*
 * Mutable state: an optional holder object, a cache map and an id counter that starts at 1.
 */
package unnamed;

import java.util.HashMap;

public final class PendingRegistry {

    public Object holder = null;

    public final HashMap cache = new HashMap<>();

    public int nextId = 1;
}

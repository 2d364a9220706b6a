/*
 * Mutable holder of the enabled and dirty flags and a raw items list; only locked is fixed at
 * construction.
 */
package unnamed;

import java.util.List;

public final class PendingFlags {
    public boolean enabled;
    public List items;
    public final boolean locked;
    public boolean dirty;

    public PendingFlags(boolean enabled, boolean locked) {
        this.enabled = enabled;
        this.locked = locked;
    }
}

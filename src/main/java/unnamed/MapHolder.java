/*
 * Holds the map by reference, so callers share and mutate the same instance.
 */
package unnamed;

import java.util.Map;

/**
 * A map handed out by LazyValueFactory (kind 12), empty at first.
 */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}

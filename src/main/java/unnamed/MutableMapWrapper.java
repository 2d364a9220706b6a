/*
 * Keeps insertion order as a LinkedHashMap. isMutable is only checked by checkMutable, which
 * callers must run before writing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map behind a map field of a message. A map shared by a built message is no longer mutable;
 * writers take a mutable copy first.
 */
public final class MutableMapWrapper extends LinkedHashMap {
    public boolean isMutable = true;

    public MutableMapWrapper() {
    }

    public MutableMapWrapper(Map map) {
        super(map);
    }

    public final MutableMapWrapper toMutable() {
        // The copy starts out mutable, whatever this map's flag, and keeps the same entry order.
        return new MutableMapWrapper(this);
    }

    public final void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}

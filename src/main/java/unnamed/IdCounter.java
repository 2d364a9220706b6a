/*
 * Process-wide atomic id counter whose stored value starts at 42.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdCounter {
    public static final AtomicLong nextId = new AtomicLong(42);
}

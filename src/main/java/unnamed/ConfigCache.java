/*
 * Groups a ResponseHandler, an Executor and two atomic slots, one for a cached result and one for
 * a pending result. The class has no methods, so callers do every read and update themselves.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigCache {

    public final ResponseHandler config;
    public final Executor executor;

    // Thread-safe results
    public final AtomicReference cachedResult = new AtomicReference();
    public final AtomicReference pendingResult = new AtomicReference();


    public ConfigCache(ResponseHandler config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }
}

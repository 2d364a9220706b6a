/*
 * Stores an app registry, two context stores and an initially empty map. The two executors only go
 * through Checks.checkExecutors and are not stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final HashMap cache = new HashMap();
    public final FirebaseAppRegistry config;
    public final ContextStore primary;
    public final ContextStore secondary;

    public ExecutorHolder(FirebaseAppRegistry firebaseAppRegistry, ContextStore contextStore, ContextStore contextStore2, Executor executor, Executor executor2) {
        this.config = firebaseAppRegistry;
        this.primary = contextStore;
        this.secondary = contextStore2;
        Checks.checkExecutors(executor, executor2);
    }
}

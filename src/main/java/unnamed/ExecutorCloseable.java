/*
 * Abstract coroutine dispatcher that exposes an Executor and can be closed; the static block
 * forces the dispatcher Key class to load.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorCloseable extends kotlinx.coroutines.CoroutineDispatcher implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();

    static {
        kotlinx.coroutines.CoroutineDispatcher.Key.getClass();
    }
}

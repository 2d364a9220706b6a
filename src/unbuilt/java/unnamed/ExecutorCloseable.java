package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorCloseable extends CoroutineContextHolder implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();

    static {
        CoroutineContextHolder.INSTANCE.getClass();
    }
}

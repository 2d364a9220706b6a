package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public ExecutorConfig(Executor executor) {
        // A null argument falls back to gv9.j, so executor is never null.
        if (executor == null) {
            executor = gv9.j;
        }
        this.executor = executor;
    }
}

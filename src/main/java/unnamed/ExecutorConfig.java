package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public ExecutorConfig(Executor executor) {
        // A null argument falls back to gv9.j, so executor is never null.
        if (executor == null) {
            executor = Runnable::run; // gv9.j (unnamed default executor): direct executor stand-in
        }
        this.executor = executor;
    }
}

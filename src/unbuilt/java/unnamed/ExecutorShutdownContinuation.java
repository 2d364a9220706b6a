/*
 * Wraps another callback so that when either onError or onResult fires, the delegate runs first.
 * The thread pool executor is then shut down, even if the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownContinuation extends ModifierFactory {
    public final ModifierFactory delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownContinuation(ModifierFactory delegate, ThreadPoolExecutor executor) {
        super(0);
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable t) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(t);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onResult(CallbackResult result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onResult(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}

/*
 * Handles RetryableException directly and leaves every other throwable to the base class's
 * handlesDefault check.
 */
package unnamed;

public final class RetryableFailureHandler extends BaseRetryHandler {
    public RetryableFailureHandler(Continuation2 continuation, ScopeContext scopeContext) {
        super(continuation, scopeContext);
    }

    @Override
    public final boolean handlesException(Throwable th) {
        return (th instanceof RetryableException) || handlesDefault(th);
    }
}

/*
 * Wraps a single CoroutineContext as a CoroutineScope: getCoroutineContext returns the stored
 * context unchanged, and toString shows it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder implements CoroutineScope
{
    public final CoroutineContext coroutineContext;
    
    public CoroutineScopeHolder(final CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
    
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
    
    @Override
    public final String toString() {
        // The output has the form CoroutineScope(coroutineContext=...), with the context's own
        // toString inside the parentheses.
        final StringBuilder sb = new StringBuilder("CoroutineScope(coroutineContext=");
        sb.append(this.coroutineContext);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Marker interface that extends ContinuationInterceptor and declares no members of its own.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

public interface ExecutionMarker extends ContinuationInterceptor{
}

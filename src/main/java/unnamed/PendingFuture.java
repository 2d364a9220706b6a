/*
 * Marker interface that extends the raw Future type and declares nothing further.
 */
package unnamed;

import java.util.concurrent.Future;

public interface PendingFuture
extends Future {
}

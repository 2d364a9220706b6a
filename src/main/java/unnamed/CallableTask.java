/*
 * Marker interface that extends the raw Callable type and adds no members of its own.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}

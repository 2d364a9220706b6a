/*
 * A Saver that also fetches, either plainly or by key with a two-argument block, each call taking
 * a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendableFetcher extends Saver {
    Object fetch(SuspendLambda continuation);

    Object fetchWith(FetchKey key, Function2 block, SuspendLambda continuation);
}

/*
 * Suspend helpers: run a block through the current context's executor, or wrap its record as an
 * uncached StateResult.
 */
package unnamed

import kotlin.coroutines.coroutineContext

suspend fun <T> runInContext(block: suspend () -> T): T {
  return contextExecutor(coroutineContext).execute(block)
}

public suspend fun toStateResult(block: suspend () -> StateRecord): StateResult {

  return StateResult(record = block(), cacheHit = false)
}

package unnamed

/**
 * Runs [onResult] on the connection's raw connection, inside a transaction when [guarded] is set.
 *
 * Non-deferred transactions sync the tracker from [policy] before starting (when not already in a
 * transaction) and trigger its refresh once no transaction is active any more.
 */
class DeferredCallRunner(
    private val onResult: (Any?) -> Any?,
    private val policy: ub9,
    private val guarded: Boolean,
    private val deferred: Boolean,
) : suspend (cbb) -> Any? {
    override suspend fun invoke(tx: cbb): Any? {
        if (!guarded) return onResult((tx as zm8).b())

        val mode = if (deferred) bbb.DEFERRED else bbb.IMMEDIATE
        // Only an immediate transaction opened outside an existing one syncs the tracker, and it
        // does so before the body runs.
        if (!deferred && !tx.c()) policy.g().a()
        val result = tx.d(mode, ContinuationLambda(null, onResult))
        // Deferred transactions return here and skip the refresh below.
        if (deferred) return result

        if (!tx.c()) {
            val tracker = policy.g()
            tracker.b.c(tracker.e, tracker.f)
        }

        return result
    }
}

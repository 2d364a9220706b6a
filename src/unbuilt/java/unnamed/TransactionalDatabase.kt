/*
 * Wraps a DatabaseConnection so callers can run a suspending block inside a SQL transaction or
 * against a prepared statement. runTransaction opens a deferred, immediate or exclusive
 * transaction according to the mode's ordinal and runs the block with a TransactionScope and a
 * continuation frame. When the block finishes, it marks the transaction successful and ends it.
 * Any exception from the block or from markSuccessful ends the transaction and is rethrown. The
 * frame's label lets the same method resume after the block suspends, reusing the connection saved
 * on the frame.
 */
package unnamed

class TransactionalDatabase(val db: DatabaseConnection) : TransactionRunner, RawConnectionHolder {
    override val passableDatabase: RawConnection
        get() = db

    override fun isClosed(continuation: BaseSuspendLambda): Any? = db.connection.isInTransaction()

    override fun withTransaction(behavior: TransactionMode, block: Func2, continuation: BaseSuspendLambda): Any? {
        return runTransaction(behavior, block, continuation)
    }

    fun runTransaction(behavior: TransactionMode, block: Func2, continuation: ContinuationFrame): Any? {
        val frame: TransactionContinuation
        // A frame whose label has the sign bit set is a resume of this call: the bit is cleared
        // and the frame reused. Otherwise a new frame wraps the caller's continuation.
        if (continuation is TransactionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = TransactionContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val connection: SqlConnection
        when (frame.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                connection = db.connection
                connection.isInTransaction()
                when (behavior.ordinal) {
                    0 -> connection.beginDeferred()
                    1 -> connection.beginImmediate()
                    2 -> connection.beginExclusive()
                    else -> {
                        Failures.noWhenBranchMatched()
                        return null
                    }
                }
                try {
                    val scope = TransactionScope(this)
                    frame.owner = this
                    frame.connection = connection
                    frame.label = 1
                    result = block.invoke(scope, frame)
                } catch (e: Throwable) {
                    // On failure the transaction is ended without markSuccessful having been
                    // called, and the exception is rethrown.
                    connection.endTransaction()
                    connection.isInTransaction()
                    throw e
                }
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                connection = frame.connection
                try {
                    ResultSupport.throwOnFailure(result)
                } catch (e: Throwable) {
                    connection.endTransaction()
                    connection.isInTransaction()
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            connection.markSuccessful()
        } catch (e: Throwable) {
            connection.endTransaction()
            connection.isInTransaction()
            throw e
        }
        connection.endTransaction()
        connection.isInTransaction()
        return result
    }

    override fun usePrepared(
        sql: String,
        block: Func1,
        continuation: ContinuationFrame,
    ): Any? {
        // The statement is closed whether the block returns or throws; on failure the thrown
        // exception is passed to closeFinally before it is rethrown.
        val statement = SqlStatement.FACTORY.create(db.connection, sql)
        val result: Any?
        try {
            result = block.invoke(statement)
        } catch (e: Throwable) {
            CloseSupport.closeFinally(statement, e)
            throw e
        }
        CloseSupport.closeFinally(statement, null)
        return result
    }
}

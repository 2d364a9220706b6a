/*
 * Kind 0 just runs the runner's work. Any other kind runs a kind-0 instance in the runner's worker
 * context, turns the result or exception into an outcome, and stores it through a transaction
 * step. It then returns whatever that step left in the result reference.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Kind 0 runs the work of [runner]; any other kind runs it in the worker context
 * and stores the outcome in a transaction.
 */
class WorkerSuspendLambda(
    private val runner: WorkRunner,
    private val kind: Int,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        when (kind) {
            0 -> return runner.runWork()
            else -> {
                val outcome: WorkOutcome = try {
                    // Catch order matters: an interrupt keeps its stop reason, cancellation
                    // becomes a reset, and any other throwable is logged and becomes a failed
                    // outcome.
                    CoroutineBuilders.withContext(runner.workerContext, WorkerSuspendLambda(runner, 0)) as WorkOutcome
                } catch (e: WorkInterruptedException) {
                    InterruptedOutcome(e.stopReason)
                } catch (e: CancellationException) {
                    ResetOutcome()
                } catch (e: Throwable) {
                    WorkLogger.get().error(WorkRunnerTag.TAG, "Unexpected error in WorkerWrapper", e)
                    FailedOutcome(false)
                }
                // The value is read only after runInTransaction returns, so it is whatever
                // TransactionStep stored there.
                val result = ValueRef()
                runner.workDatabase.runInTransaction(TransactionStep(28, outcome, result, runner))
                return result.value
            }
        }
    }
}

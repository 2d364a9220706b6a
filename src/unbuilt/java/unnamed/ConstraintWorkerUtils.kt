/*
 * Tracks a work spec's constraints as a flow, passes it through FlowOperator and FlowWrapper, then
 * returns the code of the ConstraintResult that SharedUtils.firstValue yields.
 */
package unnamed

object ConstraintWorkerUtils {

    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

    suspend fun awaitResult(tracker: ConstraintTracker, workSpec: WorkSpec): Int {
        val flow = tracker.track(workSpec)
        val action = SuspendAction(workSpec, null, 6)
        val transformed = FlowOperator(flow, action, 1)
        val wrapped = FlowWrapper(transformed, 1)
        val result: Any? = SharedUtils.firstValue(wrapped)
        return (result as ConstraintResult).code
    }
}

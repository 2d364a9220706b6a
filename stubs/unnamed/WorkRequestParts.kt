// Stand-in for pieces of AndroidX WorkManager (WorkSpec, Data, Constraints, WorkRequest and its builder helpers), under the names the app's copy calls them by.
package unnamed

import java.util.UUID

class WorkData(@JvmField val values: Map<String, Any?> = emptyMap()) {
    constructor(other: WorkData) : this(HashMap(other.values))
}

class JobConstraints(
    @JvmField val requiresBatteryNotLow: Boolean = false,
    @JvmField val requiresCharging: Boolean = false,
    @JvmField val requiresDeviceIdle: Boolean = false,
    @JvmField val contentUriTriggers: Set<Any?> = emptySet(),
) {
    constructor(other: JobConstraints) : this(other.requiresBatteryNotLow, other.requiresCharging, other.requiresDeviceIdle, other.contentUriTriggers)

    fun hasContentUriTriggers(): Boolean = contentUriTriggers.isNotEmpty()
}

/**
 * Four defaults are null here but set in WorkManager's WorkSpec: state (ENQUEUED), input merger
 * (OverwritingInputMerger), backoff policy (EXPONENTIAL) and out-of-quota policy
 * (RUN_AS_NON_EXPEDITED_WORK_REQUEST).
 */
class WorkSpecRecord(
    @JvmField val id: String,
    @JvmField val state: Any? = null,
    @JvmField val workerClassName: String,
    @JvmField val inputMergerClassName: String? = null,
    @JvmField val input: WorkData = WorkData(),
    @JvmField val output: WorkData = WorkData(),
    @JvmField val initialDelay: Long = 0L,
    @JvmField val intervalDuration: Long = 0L,
    @JvmField val flexDuration: Long = 0L,
    @JvmField val constraints: JobConstraints = JobConstraints(),
    @JvmField val runAttemptCount: Int = 0,
    @JvmField val backoffPolicy: Any? = null,
    @JvmField val backoffDelay: Long = 30000L,
    @JvmField val lastEnqueueTime: Long = -1L,
    @JvmField val minimumRetention: Long = 0L,
    @JvmField val scheduleRequestedAt: Long = -1L,
    @JvmField val expedited: Boolean = false,
    @JvmField val outOfQuotaPolicy: Any? = null,
    @JvmField val periodCount: Int = 0,
    @JvmField val nextScheduleOverride: Long = Long.MAX_VALUE,
    @JvmField val nextScheduleOverrideGeneration: Int = 0,
    @JvmField val stopReason: Int = -256,
    @JvmField var traceTag: String? = null,
    @JvmField val backgroundFlag: Any? = null,
)

class BuiltWorkRequest(@JvmField val id: UUID, @JvmField val spec: WorkSpecRecord, @JvmField val tags: Set<*>)

object WorkRequestBase {
    @JvmField
    val traceTagHelper = TraceTagHelper()

    class TraceTagHelper {
        /** The simple class name, at most 127 characters. */
        fun deriveTraceTagFromClassName(className: String): String = className.substringAfterLast('.').take(127)
    }
}

/*
 * A per-user record shared by every caller waiting on one validation.
 */
package unnamed

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

/**
 * One user's validation in AccountRecoveryManager: the reload task once started, and the
 * completion every waiter awaits.
 */
class TaskCompleter {
    /**
     * Null until the reload starts.
     */
    var task: Task<*>? = null
    /**
     * Completes only once. Later complete calls return false.
     */
    val completion = CompletableDeferred<Unit>()
}

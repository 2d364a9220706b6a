// Stand-in for the callback interfaces DispatchWrapper joins (an action callback and its receiver; Firestore's query match test and pipeline expression evaluation), under the names DispatchWrapper calls them by.
package unnamed

fun interface ActionCallback {
    fun onAction()
}

fun interface ActionReceiver {
    fun handle()
}

/** A query's test of one document (kind 24). */
fun interface PendingCheck {
    fun matches(document: EvalContext): Boolean
}

/** A pipeline expression evaluated over its input (the other apply case). */
fun interface Evaluatable {
    fun evaluate(input: Any?): Any?
}

/** A text host DispatchWrapper answers requests for: its configuration (a HostConfig). */
open class SyncHost(@JvmField val config: Any?)

class HostConfig(@JvmField val defaultText: String)

/** The host's answer to one request; kind 0 only. */
class HostSyncTask(@JvmField val host: SyncHost, @JvmField val kind: Int)

class HostTextTask(@JvmField val host: SyncHost, @JvmField val kind: Int)

/** Runs a host task for a request; the stand-in host answers nothing. */
object HostTasks {
    @JvmStatic
    fun run(host: SyncHost, handle: RequestHandle, text: String, task: Any, flags: Int) {
    }
}

/** A cached step resumed once its task succeeded (then() kind 5); the stand-in yields nothing. */
class PendingCacheEntry {
    fun proceed(): Any? = null
}

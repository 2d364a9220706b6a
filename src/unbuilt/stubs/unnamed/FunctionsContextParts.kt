// Stand-in for pieces of Firebase Functions' context provider (FirebaseContextProvider and its token continuations, HttpsCallableContext) and the auth token provider interop, under the names DispatchWrapper's kind 18 calls them by.
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** Gives the auth token of the signed-in user. */
interface AuthTokenProvider {
    fun getAccessToken(forceRefresh: Boolean): Task<Any?>
}

/** Where a callable function call gets its tokens: the auth and App Check providers, when present. */
class FunctionsContextProvider(@JvmField val executor: Executor) {
    @JvmField val authProviderRef = AtomicReference<AuthTokenProvider?>()
    @JvmField val featureSetRef = AtomicReference<FeatureSet?>()
}

/** A call's request for its context. */
class ConfigValue(@JvmField val contextProvider: FunctionsContextProvider)

/** The tokens a callable function call sends. */
class CallContext(@JvmField val authToken: String?, @JvmField val instanceIdToken: String?, @JvmField val appCheckToken: String?)

/**
 * Kind 21 reads the auth token out of a finished token task (null when it failed); kind 22 reads
 * the App Check token out of its result.
 */
class TaskMapper(private val provider: FunctionsContextProvider?, private val kind: Int) : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {
    constructor(kind: Int) : this(null, kind)

    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) return null
        return (task.result as? AuthToken)?.token ?: task.result?.toString()
    }

    override fun then(result: Any?): Task<Any?> = Tasks.forResult((result as? AuthToken)?.token ?: (result as? TokenResult)?.token)
}

/** Puts both token results into the call's context once both tasks are done. */
class CallContextCombiner(
    private val kind: Int,
    private val authTask: Task<*>,
    private val provider: FunctionsContextProvider,
    private val appCheckTask: Task<*>,
) : SuccessContinuation<Void?, Any?> {
    override fun then(result: Void?): Task<Any?> =
        Tasks.forResult(CallContext(authTask.result as String?, null, appCheckTask.result as String?))
}

// Stand-in for pieces of Firebase App Check (DefaultFirebaseAppCheck, TokenRefreshManager, the token store task, AppCheckTokenResult and listener, the Play Integrity provider and its challenge), Firebase Messaging's token fetch with Firebase Installations' persisted store, and a completion callback holder, under the names DispatchWrapper's cases call them by.
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import java.io.File
import java.util.concurrent.Executor

/** An App Check token source that other Firebase parts listen to. */
interface FeatureSet {
    fun getToken(forceRefresh: Boolean): Task<Any?>

    fun addListener(listener: TokenListener)
}

/** App Check: the cached token, its refresh schedule and the listeners told of a new one. */
class ListenerSource(@JvmField val backgroundExecutor: Executor) : FeatureSet {
    @JvmField var cachedToken: AuthToken? = null
    @JvmField val refreshManager = RefreshManager()
    @JvmField val pendingListeners = ArrayList<Any?>()
    @JvmField val listeners = ArrayList<Any?>()

    /** No attestation provider answers here: the cached token, or a failure. */
    override fun getToken(forceRefresh: Boolean): Task<Any?> {
        val token = cachedToken
        return if (token != null && !forceRefresh) Tasks.forResult<Any?>(token)
        else Tasks.forException<Any?>(IllegalStateException("No App Check provider on this device"))
    }

    override fun addListener(listener: TokenListener) {
        listeners.add(listener)
    }
}

fun interface TokenRefresher {
    fun scheduleRefresh(delayMillis: Long)
}

/** When the next token refresh is due, and whether refreshing is on. */
class RefreshManager {
    @JvmField var nextRefreshTimeMillis: Long = 0L
    @JvmField var refresher: TokenRefresher = TokenRefresher { }
    private var enabled = false

    fun isRefreshEnabled(): Boolean = enabled
}

/** Stores a new App Check token for the app (kind 3); the stand-in keeps it only in memory. */
class TokenStoreTask(private val kind: Int, private val appCheck: ListenerSource, private val token: AuthToken?) : Runnable {
    override fun run() {
        appCheck.cachedToken = token
    }
}

/** The token handed to listeners, or the error that stood in its way. */
class TokenResult(@JvmField val token: String, @JvmField val error: Exception?) {
    companion object {
        @JvmStatic
        fun from(token: AuthToken?): TokenResult = TokenResult(token?.token ?: "", null)
    }
}

fun interface TokenListener {
    fun onTokenChanged(result: TokenResult)
}

/** The Play Integrity attestation provider: its integrity manager and cloud project number. */
class IntegrityRequester(@JvmField val integrityManager: IntegrityManager, @JvmField val projectNumber: String)

/** The challenge the App Check backend returned for one integrity request. */
class NonceHolder(@JvmField val nonce: String)

/** The Firebase Installations API. */
interface InstallationsApi

/** The file Firebase Installations keeps its installation data in. */
class PersistedStore(private val dataFile: File) {
    fun getDataFile(): File = dataFile
}

class InstallationsClient(@JvmField val persistedStore: PersistedStore) : InstallationsApi

/** Fetches a messaging token; without a Firebase backend every fetch fails. */
class TokenFetcher(@JvmField val installations: InstallationsApi) {
    fun fetchToken(): Task<*> = Tasks.forException<String>(IllegalStateException("No messaging token on this device"))
}

fun interface CompletionCallback {
    fun onComplete()
}

/** Holds the callback to run once a task has completed. */
class CompletionHandler(@JvmField val callback: CompletionCallback)

/** FirebaseUI's sign-in step that may hold a credential to link once the user is signed in. */
class ExtendedLifecycleSemantic(@JvmField val pendingCredential: com.google.firebase.auth.AuthCredential?)

/** Continues a task with the result given here, whatever the task produced. */
class ResultRestorer(private val result: Any?, private val kind: Int) : com.google.android.gms.tasks.Continuation<com.google.firebase.auth.AuthResult, Any?> {
    override fun then(task: Task<com.google.firebase.auth.AuthResult>): Any? = result
}

/** Firestore's App Check token provider: the App Check interop it found, once available. */
class RemoteConfigHolder {
    @JvmField val featureSetRef = java.util.concurrent.atomic.AtomicReference<FeatureSet?>()
}

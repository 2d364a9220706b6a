/*
 * Sends locally stored settings and content to a remote side. bindLocalNow suspends until a resume
 * callback has run through the callback scheduler, the UI scheduler or a direct call.
 * uploadLocalDataToRemote logs the start, gathers local data, merges in the extras and runs an
 * UploadTask in its own scope. tryUploadLocalData turns that upload's outcome into a Boolean.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import mivirio.cvbuilder.AppEnvironment

class LocalDataUploader(
    val uiScheduler: UiScheduler,
    val settingsStore: SettingsStore,
    val contentStore: ContentStore,
    val scheduler: CallbackScheduler?,
) {
    /**
     * Without a callback scheduler, bindLocalNow falls back to uiScheduler or a direct call.
     */
    constructor(
        uiScheduler: UiScheduler,
        settingsStore: SettingsStore,
        contentStore: ContentStore,
    ) : this(uiScheduler, settingsStore, contentStore, null)

    /**
     * Suspends until the resume callback has run, either through [scheduler],
     * through [uiScheduler] or directly.
     */
    suspend fun bindLocalNow() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val waiter = CancellableWaiter(1, CoroutineUtils.intercepted(continuation))
            waiter.initCancellability()
            val resume = ResumeLambda(waiter, 14)
            val scheduler = this.scheduler
            if (scheduler != null) {
                scheduler.invoke(resume)
            } else if (AppEnvironment.shouldDefer()) {
                uiScheduler.schedule(resume, false)
            } else {
                resume.invoke()
            }
            // The waiter's result is the block's return value. COROUTINE_SUSPENDED makes the
            // caller wait, and any other value resumes it at once.
            waiter.getResult()
        }
    }

    /**
     * Uploads local data and returns whether it succeeded. Cancellation is rethrown.
     */
    suspend fun tryUploadLocalData(): Boolean {
        var uploaded = true
        try {
            uploadLocalDataToRemote(emptyMap())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception counts as failure, while Errors are not caught and propagate.
            uploaded = false
        }
        return uploaded
    }

    suspend fun uploadLocalDataToRemote(extras: Map<String, Any?>) {
        EventLogger.logDefault(
            EventLogger.instance,
            LogCategory.USER_FLOW_EXPECTED,
            "LocalDataUploader.uploadLocalDataToRemote",
            "upload_started",
            emptyMap<String, Any?>(),
            48,
        )
        val data = MapUtils.merged(
            LocalDataCollector(settingsStore, contentStore).collect(),
            extras,
        )
        val task = UploadTask(this, data, null, 4)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineRuntime.runScoped(task, continuation)
        }
    }
}

/*
 * Decides how the app starts, using sign-in and pending-work state, before handing over to
 * MainActivity. onCreate and onResume both call startLaunchFlow, and loadJob lets only one flow
 * run. After a failure the screen shows a Retry state, and retry() clears loadJob so the flow can
 * start again. A signed-out user with pending work goes through uploadLocalData, a time-limited
 * guest sign-in and recovery. Everyone else goes through checkLaunchState, which waits for remote
 * user data. sessionId holds a session opened only on a launcher start; it is either ended once,
 * as failed or superseded, or reported as started.
 */
package mivirio.cvbuilder.ui.launcher

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import mivirio.cvbuilder.databinding.ActivityLauncherBinding
import unnamed.ErrorReporter2
import unnamed.RetryClickListener
import unnamed.RetryReason

class LauncherActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLauncherBinding
    /**
     * Set when a flow is launched and cleared only by retry(), so a finished or failed flow still
     * stops onResume from starting another one.
     */
    private var loadJob: Job? = null
    private var timeoutJob: Job? = null
    private var onCancel: (() -> Unit)? = null
    /**
     * Non-null only from startSession in onCreate until the first endSession; clearing it after
     * ending keeps a session from being ended twice.
     */
    private var sessionId: Long? = null
    private var isSuperseded = false
    private var fromDeepLink = false
    private val ioDispatcher = Dispatchers.IO
    private val analytics by lazy { AppServices.fetchRequestConfig }

    private val userRepository by lazy { AppServices.getWeakRecordStore() }

    private val monetization by lazy { AppServices.getCredentialProvider() }
    private var isActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        val isFromDeepLink = intent.getBooleanExtra("LAUNCHER_ACTIVITY_KEY_FROM_DEEP_LINK", false)
        fromDeepLink = isFromDeepLink
        // Only a fresh launch from the home screen starts a "returning" session.
        if (savedInstanceState == null && !isFromDeepLink && intent.action == Intent.ACTION_MAIN &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            sessionId = AppServices.getConfigRepository().startSession("returning", false)
        }
        // installSplashScreen has to run before super.onCreate for the splash screen to take
        // effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        val rootBinding = ActivityLauncherBinding.inflate(layoutInflater)
        binding = rootBinding
        setContentView(rootBinding.root)
        binding.launcherRetry.setOnClickListener(RetryClickListener(this))
        // The onResume call that follows finds loadJob already set and returns, so a fresh start
        // runs a single flow.
        startLaunchFlow()
    }

    override fun onDestroy() {
        isActive = false
        // loadJob is not cancelled here; it runs in lifecycleScope, which is cancelled when the
        // activity is destroyed.
        cancelJobs()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        startLaunchFlow()
    }

    private fun cancelJobs() {
        timeoutJob?.cancel(null)
        timeoutJob = null
        // onCancel is cleared before it is invoked, so a repeated or nested cancelJobs call cannot
        // run the same cleanup twice.
        val cleanup = onCancel
        onCancel = null
        cleanup?.invoke()
    }

    private fun reportSuperseded() {
        sessionId?.let { AppServices.getConfigRepository().endSession("superseded", it) }
        sessionId = null
    }

    private fun startLaunchFlow() {
        // Returns while a flow exists or the activity is going away; this is reached from
        // onCreate, onResume and retry.
        if (loadJob != null || isFinishing || isDestroyed) return

        val isSignedIn = AppServices.isUserSignedIn()
        if (!isSignedIn && AppServices.getTokenStore().isCloudTokenExpired()) {
            showLoadState(showRetry = true)
            // Replaces the connection message that showLoadState has just set with the sign-in
            // error.
            binding.launcherStatus.setText(R.string.error_sign_in)
            reportSuperseded()
            return
        }

        // A signed-out user with a pending token or collection request goes through guest sign-in
        // and recovery before the editor opens.
        if (!isSignedIn &&
            (AppServices.getTokenStore().hasPending() || AppServices.getCollectionStore().checkPendingRequest())
        ) {
            reportSuperseded()
            loadJob = lifecycleScope.launch {
                uploadLocalData()
            }
            return
        }

        loadJob = lifecycleScope.launch {
            checkLaunchState()
        }
    }

    private suspend fun syncSignedInUser(): Boolean {
        userRepository.refresh()
        if (!userRepository.ensureSignedIn("LauncherActivity")) return false
        AppServices.getLogger().syncActiveResumeIdFromRemote()
        monetization.waitForStartup()
        return true
    }

    private suspend fun refreshUserMonetizationIfLoggedIn(): Boolean {
        // A signed-out user has no remote state to wait for, so the user counts as ready at once.
        if (!AppServices.isUserSignedIn()) {
            return true
        }

        if (!userRepository.loadingFlow.value) {
            waitForFirebaseStorage()
        }

        // Checked again after the time-limited wait; if loading has still not reported ready, the
        // caller shows Retry.
        if (!userRepository.loadingFlow.value) {
            return false
        }

        try {
            AppServices.getLogger().syncActiveResumeIdFromRemote()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                "LauncherActivity.refreshUserMonetizationIfLoggedIn",
                "active_resume_sync_failed",
                e,
                null,
                8,
            )
        }

        monetization.waitForStartup()
        return true
    }

    private fun showLoadState(showRetry: Boolean) {
        if (showRetry) {
            // Ending the session as load_failed and then clearing sessionId means repeated
            // failures end it only once.
            sessionId?.let { AppServices.getConfigRepository().endSession("load_failed", it) }
            sessionId = null
        }
        binding.launcherStatus.setText(
            if (showRetry) R.string.error_please_check_your_internet else R.string.action_loading,
        )
        binding.launcherRetry.visibility = if (showRetry) View.VISIBLE else View.GONE
        // Disabled while hidden, so a stray click cannot restart the flow during loading.
        binding.launcherRetry.isEnabled = showRetry
    }

    private fun showRetryOnUiThread() {
        runOnUiThread { showLoadState(showRetry = true) }
    }

    private suspend fun checkLaunchState() {
        val isReady = withContext(ioDispatcher) {
            refreshUserMonetizationIfLoggedIn()
        }
        if (!isReady) {
            // Execution is back on lifecycleScope's main dispatcher here, so views can be updated
            // directly.
            showLoadState(showRetry = true)
            return
        }

        withContext(ioDispatcher) {
            AppServices.getConfigRepository().shouldAdaptForWidth()
        }

        if (isSuperseded) {
            reportSuperseded()
        } else {
            sessionId?.let { id ->
                val configRepository = AppServices.getConfigRepository()
                // Reports the matching "returning" session only once.
                configRepository.currentSession
                    ?.takeIf { it.id == id && it.source == "returning" && !it.tracked }
                    ?.let {
                        // The session is marked tracked before the callback runs, so a callback
                        // that re-enters this path finds it already reported.
                        it.tracked = true
                        configRepository.onSessionStarted.invoke(it.source)
                    }
            }
        }

        if (isSuperseded) {
            withContext(ioDispatcher) { startAssistantRouteIfNeeded() }
        } else {
            // Runs on IO; openMainActivity moves the actual start to the UI thread itself.
            withContext(ioDispatcher) { openMainActivity() }
        }
    }

    private suspend fun uploadLocalData() {
        if (isFinishing || isDestroyed) return
        showLoadState(showRetry = false)

        val success = try {
            // The 15 s limit (15000 ms) covers guest sign-in, launching recovery and waiting for
            // every pending task.
            withTimeout(15000L) { trySignInGuestAndRunRecoveryRoutine() }
        } catch (e: TimeoutCancellationException) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.TIMEOUT_EXPECTED,
                "LauncherActivity.uploadLocalData",
                "timeout",
                null,
                8,
            )
            false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                "LauncherActivity.uploadLocalData",
                "recovery_failed",
                e,
                null,
                8,
            )
            false
        }

        if (!success) {
            showLoadState(showRetry = true)
            return
        }

        withContext(ioDispatcher) { monetization.refreshState() }
        // Called on the main dispatcher, after the monetization refresh on IO has finished.
        analytics.setLoading(false)
        withContext(ioDispatcher) { openMainActivity() }
    }

    private suspend fun waitForFirebaseStorage() {
        userRepository.refresh()
        val repository = userRepository
        val request = repository.currentRequest()
        if (request != null) {
            // The listener is not awaited. Only awaitRemoteCache below bounds the wait.
            repository.firestoreFor(request.key).get().addOnSuccessListener { snapshot ->
                repository.applyResult(snapshot, request)
            }
        }
        try {
            withTimeout(10000L) {
                userRepository.awaitRemoteCache()
            }
        } catch (e: TimeoutCancellationException) {
            // The timeout is recorded and swallowed; the caller decides what to do by reading
            // loadingFlow again.
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.TIMEOUT_EXPECTED,
                "LauncherActivity.waitForFirebaseStorage",
                "timeout",
                null,
                8,
            )
        }
    }

    /** Called by the Retry button: runs the load flow again after a failure. */
    fun retry() {
        // Clearing loadJob lets startLaunchFlow pass its guard; every path that shows Retry has
        // already returned from its flow.
        loadJob = null
        showLoadState(showRetry = false)
        startLaunchFlow()
    }

    private fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        runOnUiThread {
            // The activity may have finished or been destroyed while the flow ran on IO; in that
            // case MainActivity is not started.
            if (isFinishing || isDestroyed) return@runOnUiThread
            startActivity(mainIntent)
            // Finishing removes the launcher, so Back from MainActivity does not return here.
            finish()
        }
    }

    private fun startAssistantRouteIfNeeded() {
        // The gate shows the assistant only to eligible, unsubscribed users; the editor opens either way.
        monetization.showAssistantInActivity(this)
        openMainActivity()
    }

    private suspend fun trySignInGuestAndRunRecoveryRoutine(): Boolean {
        // A failed guest sign-in returns false, which uploadLocalData turns into the Retry state.
        if (!userRepository.ensureSignedIn("LauncherActivity.uploadLocalData")) return false
        val recovery = AppServices.getDispatcher()
        recovery.setHostActivity(this)
        recovery.launchRecoveryIfReady()
        // Returning only after every pending task finishes makes the caller's 15 s timeout cover
        // the whole recovery.
        recovery.waitForAllPending()
        return true
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}

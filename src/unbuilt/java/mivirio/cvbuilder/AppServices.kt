package mivirio.cvbuilder

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CancellationException
import unnamed.AccountRecoveryManager
import unnamed.AccountStore
import unnamed.ActivityHelper
import unnamed.AppLogger
import unnamed.AppVersionProvider
import unnamed.AuthClient
import unnamed.Checks
import unnamed.ClockSource
import unnamed.CollectionStore
import unnamed.ConfigDispatcher
import unnamed.ConfigMapper
import unnamed.ConfigRepository
import unnamed.ConfigUpdateListener
import unnamed.CrashReporter
import unnamed.CredentialProvider
import unnamed.CvMenuController
import unnamed.DefaultSink
import unnamed.ErrorReporter2
import unnamed.FetchParams
import unnamed.FlagStore
import unnamed.LazyValue
import unnamed.NetworkClient
import unnamed.PendingSink
import unnamed.ProviderFactory
import unnamed.RecordStore
import unnamed.RemoteConfigImpl
import unnamed.RetryReason
import unnamed.ServiceProvider
import unnamed.SettingsRepositoryState
import unnamed.TaskRunner
import unnamed.TimeoutSignal
import unnamed.TokenStore
import unnamed.UserStore

/**
 * Process-wide holder of shared services. Each dependency sits behind a LazyValue and is read
 * through a typed getter. If a provider yields a different type, the cast throws
 * ClassCastException.
 */
object AppServices {

    private val lazyScope = LazyValue(ServiceProvider(20))
    private val lazyTaskExecutor =
        LazyValue(ServiceProvider(12))
    private val lazyPreferences =
        LazyValue(ServiceProvider(24))
    private val lazyCrashReporter =
        LazyValue(ProviderFactory(3))
    private val lazyNetworkClient =
        LazyValue(ProviderFactory(4))
    private val lazyConfigDispatcher =
        LazyValue(ProviderFactory(5))
    private val lazyConfigRepository =
        LazyValue(ProviderFactory(6))
    private val lazyRemoteConfig = LazyValue(ProviderFactory(7))
    private val lazyAppVersion = LazyValue(ProviderFactory(8))
    private val lazyDeviceId = LazyValue(ProviderFactory(9))
    private val lazyAuthClient = LazyValue(ProviderFactory(1))
    private val configListener = ConfigUpdateListener()
    private val lazyFirestore = LazyValue(ProviderFactory(10))
    private val lazyFlagStore = LazyValue(ProviderFactory(12))
    private val lazyRecordStore = LazyValue(ProviderFactory(15))
    private val lazyAccountStore = LazyValue(ProviderFactory(19))
    private val lazyTokenStore = LazyValue(ProviderFactory(20))
    private val configMapper = ConfigMapper(17, false)
    private val lazyPrefsStore = LazyValue(ProviderFactory(21))
    private val lazyLocale   = LazyValue(ProviderFactory(22))
    private val lazyUserStore = LazyValue(ServiceProvider(10))
    private val lazyCollectionStore = LazyValue(ServiceProvider(11))
    private val lazyDispatcher      = LazyValue(ServiceProvider(13))
    private val lazyRegion          = LazyValue(ServiceProvider(14))
    private val lazyLogger          = LazyValue(ServiceProvider(15))
    private val lazyCacheStore      = LazyValue(ServiceProvider(16))
    private val lazyWeakRecordStore = LazyValue(ServiceProvider(17))
    private val lazyCredentialProvider = LazyValue(ServiceProvider(18))
    private val lazyRemoteConfigDefaults = LazyValue(ServiceProvider(19))

    private val lazyTimeoutPolicy        = LazyValue(ServiceProvider(21))
    private val lazyRetryPolicy          = LazyValue(ServiceProvider(22))
    private val lazyBackoff              = LazyValue(ServiceProvider(23))
    private val lazyNetworkMonitor       = LazyValue(ServiceProvider(25))
    private val lazyClock                = LazyValue(ServiceProvider(26))
    private val lazyProfile              = LazyValue(ServiceProvider(27))
    private val lazyBilling              = LazyValue(ServiceProvider(28))
    private val lazyFeatureFlags         = LazyValue(ServiceProvider(29))
    private val lazyCrashLogger = LazyValue(ProviderFactory(0))
    private val lazyAnalyticsTracker  = LazyValue(ProviderFactory(2))

    /**
     * Set once the config update listener has been added, so repeated setup calls do not register
     * it again.
     */
    private var remoteConfigSetUp = false

    fun getFirestore(): FirebaseFirestore =
        lazyFirestore.value as FirebaseFirestore

    fun getUserStore(): UserStore =
        lazyUserStore.value as UserStore

    fun getCollectionStore(): CollectionStore =
        lazyCollectionStore.value as CollectionStore

    fun getDispatcher(): AccountRecoveryManager   =
        lazyDispatcher.value as AccountRecoveryManager

    fun getNetworkClient(): NetworkClient =
        lazyNetworkClient.value as NetworkClient

    fun getLogger(): AppLogger =
        lazyLogger.value as AppLogger

    fun getCrashReporter(): CrashReporter =
        lazyCrashReporter.value as CrashReporter

    fun getAuthClient(): AuthClient =
        lazyAuthClient.value as AuthClient

    fun getTokenStore(): TokenStore =
        lazyTokenStore.value as TokenStore

    fun getRecordStore(): RecordStore =
        lazyRecordStore.value as RecordStore

    fun getWeakRecordStore(): RecordStore =
        lazyWeakRecordStore.value as RecordStore

    fun getFlagStore(): FlagStore =
        lazyFlagStore.value as FlagStore

    fun getTaskExecutor(): TaskRunner =
        lazyTaskExecutor.value as TaskRunner

    fun getCredentialProvider(): CredentialProvider =
        lazyCredentialProvider.value as CredentialProvider

    fun getConfigRepository(): ConfigRepository =
        lazyConfigRepository.value as ConfigRepository

    fun getConfigDispatcher(): ConfigDispatcher =
        lazyConfigDispatcher.value as ConfigDispatcher

    fun getRemoteConfig(): RemoteConfigImpl {
        val settings = lazyRemoteConfig.value
        return settings as RemoteConfigImpl
    }

    fun getAppVersionProvider(): AppVersionProvider =
        lazyPrefsStore.value as AppVersionProvider

    /**
     * Null when no Firebase user is signed in.
     */
    fun getCurrentUserId(): String? =
        FirebaseAuth.getInstance().currentUser?.uid

    fun getAccountStore(): AccountStore =
        lazyAccountStore.value as AccountStore

    fun getPreferences(): SharedPreferences {
        val prefs = lazyPreferences.value
        return prefs as SharedPreferences
    }

    /**
     * Anonymous Firebase users count as signed in for isUserSignedIn but not here.
     */
    fun isNonAnonymousUserSignedIn(): Boolean {
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null || user.isAnonymous) {
            return false
        }
        return true
    }


    fun isUserSignedIn(): Boolean {
        return FirebaseAuth.getInstance().currentUser != null
    }

    /**
     * Only cancellation escapes this method. Timeouts and other failures are reported and then
     * swallowed.
     */
    suspend fun setUpRemoteConfig() {
        val duration = 4L
        // The 4-second fetch timeout goes into the params and is also reported with the timeout
        // event.
        val builder = FetchParams().also { it.value = duration }
        val params = FetchParams().also { it.value = builder.value }
        try {
            try {
                val intervalSeconds = 43200L
                // Steps run strictly in order: settings, then XML defaults, then
                // fetch-and-activate. Each await finishes before the next step starts.
                Checks.await(getRemoteConfig().callAsync(params))
                Checks.await(getRemoteConfig().setDefaultsFromXml())
                // Hard cap of 6000 ms around fetch-and-activate. Hitting it lands in the
                // TimeoutSignal branch below.
                ActivityHelper.fetchAndActivateWithTimeout(
                    remoteConfig = getRemoteConfig(),
                    timeoutMillis = 6000L,
                    onSuccess = ProviderFactory(13),
                    onFailure = ProviderFactory(14)
                )
            } catch (e: TimeoutSignal) {
                // A timeout is recorded as expected, with both limits attached, not as an
                // unexpected failure.
                ErrorReporter2.recordExpected(
                    reason = RetryReason.TIMEOUT_EXPECTED,
                    source = "DI.setUpFirebaseRemoteConfig",
                    event = "fetch_and_activate_timeout",
                    attributes = mapOf(
                        "fetchTimeoutSeconds" to duration,
                        "hardTimeoutMillis"   to 6000L
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown before the generic Exception branch so coroutine cancellation is not
                // swallowed and logged as a failure.
                throw e
            } catch (e: Exception) {
                // Transient network failures are recorded as expected. Anything else is reported
                // as unexpected, together with its throwable.
                if (ErrorReporter2.isNetworkError(e)) {
                    ErrorReporter2.recordExpected(
                        reason = RetryReason.REMOTE_CONFIG_NETWORK_TRANSIENT,
                        source = "DI.setUpFirebaseRemoteConfig",
                        event = "set_up_failed_transient",
                        attributes = mapOf("message" to e.message)
                    )
                } else {
                    ErrorReporter2.recordUnexpected(
                        source = "DI.setUpFirebaseRemoteConfig",
                        event = "set_up_failed",
                        throwable = e
                    )
                }
            }
        } finally {
            // The update listener is registered only once, whatever the outcome above.
            if (!remoteConfigSetUp) {
                // This block runs even after a failure or cancellation, so the listener is in
                // place after the first call. If addListener throws, the flag stays false and the
                // next call retries.
                val configClient = getRemoteConfig()
                configClient.addListener(configListener)
                remoteConfigSetUp = true
            }
        }
    }

    var pendingSink: PendingSink? = null

    /**
     * These initializers run during object initialization in declaration order, after the lazy
     * fields above are set. Moving them above those fields would make the getters read
     * uninitialized fields. First use of AppServices therefore also reads the config dispatcher
     * and task executor.
     */
    val fetchRequestConfig = SettingsRepositoryState(
        scope   = getConfigDispatcher(),
        onReply = DefaultSink
    )

    val fetchRequest = CvMenuController(
        executor      = getTaskExecutor(),
        networkClient = getConfigDispatcher(),
        config        = DefaultSink
    )

    /**
     * Same pairing as the fetch request, with ClockSource in place of DefaultSink.
     */
    val activateConfig = SettingsRepositoryState(
        scope   = getConfigDispatcher(),
        onReply = ClockSource
    )

    val activateRequest = CvMenuController(
        executor      = getTaskExecutor(),
        networkClient = getConfigDispatcher(),
        config        = ClockSource
    )
}

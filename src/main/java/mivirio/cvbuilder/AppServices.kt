/*
 * Builds the app's shared services on first use: Firebase clients, preference-backed stores, and
 * trackers that report to one shared Analytics instance. Several initializers call other getters,
 * so the first read of one service also builds what it depends on. Sign-in checks query
 * FirebaseAuth fresh on every call, with no caching. setUpRemoteConfig applies fetch settings,
 * then defaults, then a time-bounded fetch; it records failures without rethrowing them and adds
 * the update listener once. The four fields at the end are built eagerly when the object
 * initializes, which forces the Analytics and task executor lazies at that point.
 */
package mivirio.cvbuilder

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import unnamed.AccountRecoveryManager
import unnamed.AiAddressController
import unnamed.Analytics
import unnamed.AuthSessionManager
import unnamed.CvAssistantGate
import unnamed.CvFirestoreRepository
import unnamed.CredentialHandoffManager
import unnamed.LocalSink
import unnamed.ConfigMapper
import unnamed.ConfigUpdateListener
import unnamed.CvMenuController
import unnamed.DefaultSink
import unnamed.ErrorReporter2
import unnamed.ExperimentClient
import unnamed.ExperimentClientHolder
import unnamed.ExperimentConfigSource
import unnamed.ExperimentPromptResolver
import unnamed.ExperimentSettings
import unnamed.PromptTemplateService
import unnamed.FlagStore
import unnamed.ProviderFactory
import unnamed.ResumeLibraryRepository
import unnamed.ResumeSessionTracker
import unnamed.RetryReason
import unnamed.ServiceProvider
import unnamed.SectionIndexProvider
import unnamed.SettingsRepositoryState
import unnamed.SharedPrefStorage
import unnamed.TalentCoregRepository
import unnamed.JobSearchRepository
import mivirio.cvbuilder.service.GeolocationService
import mivirio.cvbuilder.service.IpAddressService
import mivirio.cvbuilder.service.TalentCoregService
import unnamed.SharedPreferencesCvStore
import unnamed.SignInType
import unnamed.SignInStateStore
import unnamed.PendingSignInStore
import unnamed.CvSaveCoordinator

/**
 * Process-wide holder of shared services. Each dependency sits behind a Lazy and is read
 * through a typed getter. If a provider yields a different type, the cast throws
 * ClassCastException.
 */
object AppServices {

    /**
     * lazy without a mode argument is synchronized, so if several threads read a service at once,
     * its initializer still runs only once and every reader gets the same instance; the same holds
     * for each lazy below.
     */
    @JvmField val lazyScope = lazy(ServiceProvider(20))
    private val lazyTaskExecutor =
        lazy(ServiceProvider(12))
    private val lazyPreferences =
        lazy(ServiceProvider(24))
    /**
     * When first forced, this reads getPreferences and getTaskExecutor, so those two lazies are
     * built then if they were not already.
     */
    private val lazyCrashReporter =
        lazy { SharedPreferencesCvStore(getPreferences(), getTaskExecutor()) }
    private val lazyNetworkClient =
        lazy { SharedPrefStorage(getPreferences(), getTaskExecutor()) }
    private val lazyConfigDispatcher =
        lazy { Analytics() }
    private val lazyConfigRepository =
        lazy {
            // The three method references are bound to the single Analytics instance from
            // getConfigDispatcher, so editor entry events reach the same Analytics that the sinks
            // at the bottom use.
            val analytics = getConfigDispatcher()
            ResumeSessionTracker(analytics::logEditorEntryStarted, analytics::logEditorEntryReady, analytics::logEditorEntryExcluded)
        }
    private val lazyRemoteConfig = lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * The AI rewrite's prompt builder. No prompt experiment configuration, assignment service or
     * experimental template ships with the app, so every request gets the production prompt.
     */
    @JvmField val lazyAppVersion = lazy {
        ExperimentPromptResolver(
            ExperimentSettings(ExperimentConfigSource { "{}" }),
            ExperimentClientHolder(ExperimentClient { null }),
            PromptTemplateService(lazyOf(null)),
        )
    }
    @JvmField val lazyDeviceId = lazy { FirebaseFunctions.getInstance() }
    private val lazyAuthClient = lazy { FirebaseStorage.getInstance() }
    private val configListener = ConfigUpdateListener()
    private val lazyFirestore = lazy { FirebaseFirestore.getInstance() }
    private val lazyFlagStore = lazy(ProviderFactory(12))
    // A second Firestore CV reader on the user's own document, with the reader's defaults (the
    // other version builds it from Firestore and the preferences alone).
    private val lazyRecordStore = lazy { CvFirestoreRepository(getFirestore(), getPreferences()) }
    /**
     * Keeps pending account creation in its own private preferences file (mode 0) so its keys
     * cannot collide with the main preferences; MyApplication's context must be available by the
     * first read.
     */
    private val lazyAccountStore = lazy {
        SignInStateStore(requireNotNull(MyApplication.companion.getAppContext().getSharedPreferences("pending_account_creation", 0)))
    }
    /**
     * Uses a separate file from the pending account store, so clearing one never touches the
     * other.
     */
    private val lazyTokenStore = lazy {
        PendingSignInStore(requireNotNull(MyApplication.companion.getAppContext().getSharedPreferences("pending_local_sign_in", 0)))
    }
    private val configMapper = ConfigMapper(17, false)
    private val lazyPrefsStore = lazy(ProviderFactory(1))
    private val lazyLocale   = lazy(ProviderFactory(22))
    private val lazyUserStore = lazy(ServiceProvider(10))
    private val lazyCollectionStore = lazy(ServiceProvider(11))
    private val lazyDispatcher      = lazy(ServiceProvider(13))
    @JvmField val lazyRegion          = lazy(ServiceProvider(14))
    @JvmField val lazyLogger        = lazy(ServiceProvider(15))
    @JvmField val lazyCacheStore      = lazy(ServiceProvider(16))
    private val lazyWeakRecordStore = lazy(ServiceProvider(17))
    private val lazyCredentialProvider = lazy(ServiceProvider(18))
    @JvmField val lazyRemoteConfigDefaults = lazy(ServiceProvider(19))

    private val lazyTimeoutPolicy        = lazy(ServiceProvider(21))
    private val lazyRetryPolicy          = lazy(ServiceProvider(22))
    @JvmField val lazyBackoff              = lazy(ServiceProvider(23))
    private val lazyNetworkMonitor       = lazy(ServiceProvider(25))
    private val lazyClock                = lazy(ServiceProvider(26))
    private val lazyProfile              = lazy(ServiceProvider(27))
    @JvmField val lazyBilling              = lazy(ServiceProvider(28))
    private val lazyFeatureFlags         = lazy(ServiceProvider(29))
    private val lazyCrashLogger = lazy(ProviderFactory(0))
    /**
     * The first read forces lazyFeatureFlags, lazyClock, lazyProfile and the remote config
     * instance, and casts each to the type the repository takes.
     */
    private val lazyAnalyticsTracker  = lazy {
        TalentCoregRepository(
            lazyFeatureFlags.value as TalentCoregService,
            lazyClock.value as IpAddressService,
            lazyProfile.value as IpAddressService,
            getRemoteConfig()
        )
    }

    /**
     * Set only in the finally block of setUpRemoteConfig after the listener is added, so later
     * calls skip the registration.
     */
    private var remoteConfigSetUp = false

    @JvmStatic fun getFirestore(): FirebaseFirestore =
        lazyFirestore.value as FirebaseFirestore

    @JvmStatic fun getUserStore(): AuthSessionManager =
        lazyUserStore.value as AuthSessionManager

    @JvmStatic fun getCollectionStore(): CredentialHandoffManager =
        lazyCollectionStore.value as CredentialHandoffManager

    @JvmStatic fun getDispatcher(): AccountRecoveryManager   =
        lazyDispatcher.value as AccountRecoveryManager

    @JvmStatic fun getNetworkClient(): SharedPrefStorage =
        lazyNetworkClient.value as SharedPrefStorage

    @JvmStatic fun getLogger(): ResumeLibraryRepository =
        lazyLogger.value as ResumeLibraryRepository

    @JvmStatic fun getCrashReporter(): SharedPreferencesCvStore =
        lazyCrashReporter.value as SharedPreferencesCvStore

    @JvmStatic fun getAuthClient(): FirebaseStorage =
        lazyAuthClient.value as FirebaseStorage

    @JvmStatic fun getTokenStore(): PendingSignInStore =
        lazyTokenStore.value as PendingSignInStore

    @JvmStatic fun getRecordStore(): CvFirestoreRepository =
        lazyRecordStore.value as CvFirestoreRepository

    @JvmStatic fun getWeakRecordStore(): CvFirestoreRepository =
        lazyWeakRecordStore.value as CvFirestoreRepository

    @JvmStatic fun getFlagStore(): FlagStore =
        lazyFlagStore.value as FlagStore

    @JvmStatic fun getTaskExecutor(): SectionIndexProvider =
        lazyTaskExecutor.value as SectionIndexProvider

    @JvmStatic fun getCredentialProvider(): CvAssistantGate =
        lazyCredentialProvider.value as CvAssistantGate

    @JvmStatic fun getConfigRepository(): ResumeSessionTracker =
        lazyConfigRepository.value as ResumeSessionTracker

    @JvmStatic fun getConfigDispatcher(): Analytics =
        lazyConfigDispatcher.value as Analytics

    @JvmStatic fun getRemoteConfig(): FirebaseRemoteConfig {
        val settings = lazyRemoteConfig.value
        return settings as FirebaseRemoteConfig
    }

    /**
     * No cast is needed because the lazy's type is already TalentCoregRepository.
     */
    @JvmStatic fun getTalentCoregRepository(): TalentCoregRepository = lazyAnalyticsTracker.value

    /** The Talent job feed of the job search screen and of the editor's prefetch (s3b). */
    @JvmStatic val jobSearchRepository: JobSearchRepository by lazy { JobSearchRepository(getRemoteConfig(), FirebaseFunctions.getInstance()) }

    /** The geolocation web service (ServiceProvider kind 25). */
    @JvmStatic val geolocationService: GeolocationService
        get() = lazyNetworkMonitor.value as GeolocationService

    /** The AI address search on the CV data suite of fetchRequestConfig (ServiceProvider kind 21). */
    @JvmStatic val aiAddressController: AiAddressController
        get() = lazyTimeoutPolicy.value as AiAddressController

    @JvmStatic fun getAppVersionProvider(): CvSaveCoordinator =
        lazyPrefsStore.value as CvSaveCoordinator

    /**
     * Returns null when nobody is signed in; an anonymous Firebase user still has a uid and is
     * returned.
     */
    @JvmStatic fun getCurrentUserId(): String? =
        FirebaseAuth.getInstance().currentUser?.uid

    @JvmStatic fun getAccountStore(): SignInStateStore =
        lazyAccountStore.value as SignInStateStore

    @JvmStatic fun getPreferences(): SharedPreferences {
        val prefs = lazyPreferences.value
        return prefs as SharedPreferences
    }

    /**
     * Anonymous Firebase users count as signed out here but as signed in for isUserSignedIn.
     */
    @JvmStatic fun isNonAnonymousUserSignedIn(): Boolean {
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null || user.isAnonymous) {
            return false
        }
        return true
    }


    /**
     * True for anonymous users too, since it only checks that some current user exists.
     */
    @JvmStatic fun isUserSignedIn(): Boolean {
        return FirebaseAuth.getInstance().currentUser != null
    }

    /**
     * Defaults are set before the fetch, so values are readable even when the fetch times out or
     * fails. The 43200 s minimum interval (12 hours) makes a fetchAndActivate within that window
     * use cached values rather than the network. Only the fetch is bounded by the 6000 ms hard
     * timeout; the settings and defaults awaits are not.
     */
    suspend fun setUpRemoteConfig() {
        val duration = 4L
        // The SDK's own fetch timeout is 4 s, under the 6 s coroutine timeout, so a slow network
        // normally fails inside the SDK first and reaches the generic Exception branch.
        val builder = FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(duration)
        try {
            try {
                val intervalSeconds = 43200L
                val params = builder.setMinimumFetchIntervalInSeconds(intervalSeconds).build()
                // await suspends until the Task completes and throws the Task's exception if it
                // fails, which routes failures into the catch blocks below.
                getRemoteConfig().setConfigSettingsAsync(params).await()
                getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults).await()
                withTimeout(6000L) { getRemoteConfig().fetchAndActivate().await() }
            } catch (e: TimeoutCancellationException) {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.TIMEOUT_EXPECTED,
                    "DI.setUpFirebaseRemoteConfig",
                    "fetch_and_activate_timeout",
                    mapOf(
                        "fetchTimeoutSeconds" to duration,
                        "hardTimeoutMillis"   to 6000L
                    ),
                    0
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation cooperative, so a cancelled caller is not treated
                // as a config failure. The finally block still runs, so the listener is added even
                // then.
                throw e
            } catch (e: Exception) {
                // Apart from cancellation, each failure is only recorded and the function returns
                // normally, so callers proceed with defaults or previously activated values.
                if (ErrorReporter2.isNetworkError(e)) {
                    ErrorReporter2.recordExpected(
                        ErrorReporter2.INSTANCE,
                        RetryReason.REMOTE_CONFIG_NETWORK_TRANSIENT,
                        "DI.setUpFirebaseRemoteConfig",
                        "set_up_failed_transient",
                        mapOf("message" to e.message),
                        0
                    )
                } else {
                    // Failures that are not network errors are reported as unexpected, unlike the
                    // timeout and transient cases above.
                    ErrorReporter2.recordUnexpectedWithDefaults(
                        "DI.setUpFirebaseRemoteConfig",
                        "set_up_failed",
                        e,
                        null,
                        8
                    )
                }
            }
        } finally {
            // The update listener is registered only once, whatever the outcome above.
            if (!remoteConfigSetUp) {
                val configClient = getRemoteConfig()
                // Because this sits in finally, the listener is added even when settings or
                // defaults failed, so later config updates can still be received.
                configClient.addOnConfigUpdateListener(configListener)
                remoteConfigSetUp = true
            }
        }
    }

    @JvmField
    var pendingSink: SignInType? = null

    /**
     * Built during object initialization rather than lazily, so the first touch of AppServices
     * creates Analytics through getConfigDispatcher.
     */
    @JvmField
    val fetchRequestConfig = SettingsRepositoryState(
        getConfigDispatcher(),
        DefaultSink
    )

    /**
     * Forces lazyTaskExecutor at object initialization. This controller and activateRequest
     * receive the same executor and Analytics instances.
     */
    @JvmField
    val fetchRequest = CvMenuController(
        getTaskExecutor(),
        getConfigDispatcher(),
        DefaultSink
    )

    /**
     * Same pairing as the fetch request, with LocalSink in place of DefaultSink.
     */
    @JvmField
    val activateConfig = SettingsRepositoryState(
        getConfigDispatcher(),
        LocalSink
    )

    /**
     * Mirrors fetchRequest with LocalSink, sharing the same executor and Analytics instances.
     */
    @JvmField
    val activateRequest = CvMenuController(
        getTaskExecutor(),
        getConfigDispatcher(),
        LocalSink
    )
}

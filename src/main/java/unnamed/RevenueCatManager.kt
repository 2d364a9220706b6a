/*
 * Configures the purchases SDK once, builds an IdentityManager that keeps the SDK's user in line
 * with the Firebase sign-in, and publishes offerings, pro access, customer info and readiness as
 * StateFlows. syncAccount must run first: it writes a recovery record, configures Purchases,
 * assigns identityManager and sets the ready flag, and ensureSync, runOrDeferCallback and
 * flushPendingAttributes all check that flag. fetchPackages and the attribute-sync callbacks
 * capture generation, syncToken and the current user ids before an async call, and drop a reply
 * that lands after any of them changed. Customer-info updates from the SDK feed ensureSync, which
 * only launches an IdentityManager update when no earlier one is still running.
 */
package unnamed

import android.os.Build
import com.google.firebase.Firebase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferingsResult
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.syncAttributesAndOfferingsIfNeededWith
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class RevenueCatManager(
    private val context: Analytics,
    private val settings: SettingsRepositoryState,
) {
    /**
     * The value of Purchases.sharedInstance.c() when offerings were last applied or reset;
     * fetchPackages compares it with the current value and clears the cached offerings when they
     * differ.
     */
    @JvmField var lastAccountId: String? = null
    /**
     * Bumped by every resetOfferings; fetchPackages and the attribute sync capture it before an
     * async call and drop their result if it moved meanwhile.
     */
    private var generation = 0L
    /**
     * isStillCurrent compares it with the value captured when attributes were sent, so a change
     * between send and reply makes that reply stale.
     */
    private var syncToken = 0L

    /**
     * Set from the customer-info callback, and null when that info is null; flushPendingAttributes
     * only sends when it equals the current Purchases.sharedInstance.c() value.
     */
    @JvmField var lastSyncedUserId: String? = null

    /**
     * Attributes waiting to be sent; flushPendingAttributes clears it once sent or once its
     * account no longer matches, and leaves it in place while it only has to wait.
     */
    private var pendingPurchaseInfo: AttributeExport? = null

    private var isLoading = false

    /** Set by the first gate that wires this manager (callbacks, first sync, auth listener). */
    var isStarted = false

    /**
     * Must be assigned before syncAccount, which calls it; reading an unassigned lateinit throws.
     */
    lateinit var userMonetizationTier: () -> UserMonetizationTier

    /**
     * Assigned in syncAccount; fetchPackages, ensureSync and launchSync use it, so they must not
     * run earlier. ensureSync is guarded by the ready flag, which syncAccount sets only after
     * assigning this.
     */
    internal lateinit var identityManager: IdentityManager

    /** Told when pro access changes. */
    var onPurchasesChanged: () -> Unit = {}

    /** Whether the first account sync waits for the user's sign-in choice; with no decider set it never does. */
    var shouldDeferSdk: () -> Boolean = { false }

    /** The recovery record of the SDK's configuration; it also holds whether the first sync is deferred. */
    val deferralStore: CustomerRecoveryPrefs by lazy { CustomerRecoveryPrefs() }

    /**
     * SupervisorJob keeps one failed child, such as a sync or a fetch, from cancelling the others;
     * work runs on Dispatchers.Default.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * Holds the paywall data: reset to an empty PaywallInfo by resetOfferings and filled by
     * applyOfferings.
     */
    private val offeringsState = MutableStateFlow(PaywallInfo())
    val offerings: StateFlow<PaywallInfo> = offeringsState.asStateFlow()

    /**
     * IdentityManager update jobs started by launchSync; finished ones are pruned on each launch.
     */
    private val syncJobs = ArrayList<Job>()

    private val restoreResultState = MutableStateFlow<Any?>(null)
    val restoreState: StateFlow<Any?> = restoreResultState.asStateFlow()

    /** Whether the current user has pro access, as the identity manager last worked it out. */
    private val paywallStateFlow = MutableStateFlow(false)
    val paywallState: StateFlow<Boolean> = paywallStateFlow.asStateFlow()

    /**
     * Latest CustomerInfo handed over by the IdentityManager callback; null until then.
     */
    private val customerInfoState = MutableStateFlow<CustomerInfo?>(null)
    val customerState: StateFlow<CustomerInfo?> = customerInfoState.asStateFlow()

    /**
     * Turns true in syncAccount after Purchases is configured and identityManager assigned;
     * nothing in this class sets it back, so it serves as the configured flag read through
     * isAnalyticsEnabled.
     */
    private val analyticsReadyState = MutableStateFlow(false)
    val analyticsReady: StateFlow<Boolean> = analyticsReadyState.asStateFlow()

    /** Told the signed-in user's id whenever the account may have changed. */
    var onAccountChanged: (String?) -> Unit = {}

    /**
     * Passed to Purchases.sharedInstance.h in syncAccount; each customer-info update asks
     * ensureSync for an identity check.
     */
    private val eventHandler = UpdatedCustomerInfoListener { ensureSync() }

    /** On every sign-in change, runs the account check (ScopedSuspendLambda kind 6) on this manager's scope. */
    val authStateListener = FirebaseAuth.AuthStateListener {
        // The launched job is not added to syncJobs, so ensureSync does not wait for it.
        scope.launch(block = ScopedSuspendLambda(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Bumping generation makes any in-flight fetchPackages or attribute-sync result stale;
     * recording the current c() value keeps fetchPackages from resetting again for the same
     * account.
     */
    fun resetOfferings() {
        generation++
        lastAccountId = Purchases.sharedInstance.c()
        offeringsState.value = PaywallInfo()
    }

    /**
     * One-time setup: a second call returns at once because the ready flag it sets near the end is
     * already true. Order matters: recovery record, configure, identity manager, listener, ready
     * flag, then the offerings fetch and the attribute push.
     */
    fun syncAccount(userId: String?) {
        if (isAnalyticsEnabled()) {
            return
        }
        val recovery = deferralStore
        // Mark that the SDK may have run before configuring, so an interrupted start can be recovered
        val committed = synchronized(recovery) {
            try {
                val editor = recovery.prefs.edit().putString("phase", "sdk_may_have_run")
                // Falls back to an id kept in memory from an earlier failed write, so a null
                // userId does not lose it.
                val accountId = userId ?: recovery.pendingAccountId
                if (accountId != null) {
                    editor.putString("pending_recovery_account_id", accountId)
                }
                // commit writes synchronously and reports success; on success the in-memory
                // fallback is dropped, on failure the id is kept for a later attempt and the
                // failure is recorded.
                val ok = editor.commit()
                if (ok) {
                    recovery.pendingAccountId = null
                } else {
                    if (userId != null) {
                        recovery.pendingAccountId = userId
                    }
                    recovery.writeFailed = true
                    CustomerRecoveryPrefs.reportFailure("beginConfiguration")
                }
                ok
            } catch (e: Exception) {
                recovery.writeFailed = true
                CustomerRecoveryPrefs.reportFailure("beginConfiguration", e)
                false
            }
        }

        Purchases.logLevel = LogLevel.INFO
        val appContext = MyApplication.companion.getAppContext()
        val builder = PurchasesConfiguration.Builder(appContext, "goog_YOUR_REVENUECAT_API_KEY")
        // builder.c receives the user id only when the recovery record was committed and a user is
        // signed in; otherwise configure runs without it.
        if (committed && userId != null) {
            builder.c(userId)
        }
        Purchases.configure(builder.e())

        // Mode 0 is Context.MODE_PRIVATE.
        val accessPrefs = appContext.getSharedPreferences("revenuecat_access", 0)
        // Its update() runs right after construction, before the listener is registered and the
        // ready flag is set.
        identityManager = IdentityManager(
            Purchases.sharedInstance,
            scope,
            lazy { UserIdSource { getCurrentUserId() } },
            PrefsProAccessStore(accessPrefs),
            // The stored pro flag, unknown until the CV store is ready.
            { if (settings.repository.isReady()) settings.repository.getPreferences().hasPaidForApp() else null },
            {
                // The has-synced-purchases flag, false when it was never written.
                val reader = settings.repository.getPreferences()
                reader.getPreferences().getBoolean(CvDataProvider.resolveKey(reader, R.string.has_synced_purchases_key), false)
            },
            ActionDispatcher3(settings) as () -> Unit,
            { info: CustomerInfo? ->
                customerInfoState.value = info
                // The store's answer names the user the attributes may now go to (none without one).
                lastSyncedUserId = if (info != null) Purchases.sharedInstance.c() else null
                // Flushing here lets attributes queued before the store answered go out once the
                // user is known.
                flushPendingAttributes()
            },
            { hasProAccess: Boolean ->
                paywallStateFlow.value = hasProAccess
                // Runs after paywallState is updated, so listeners read the new value.
                onPurchasesChanged()
            },
            { isPro: Boolean -> settings.repository.getPreferenceWriter().setPaywallPaidLifetime(isPro) },
            ::reportPurchasesError,
            deferralStore,
        ).also { it.update() }

        Purchases.sharedInstance.h(eventHandler)

        Firebase.analytics.appInstanceId.addOnSuccessListener { }

        analyticsReadyState.value = true

        // fetchPackages waits for the identity sync itself, so it can start right away.
        scope.launch { fetchPackages() }

        // Tier and user are captured now, on the calling thread; the export is built later on the
        // scope.
        val monetizationTier = userMonetizationTier()
        val currentUserId = getCurrentUserId()
        // The ready flag was set just above, so this branch is taken.
        if (isAnalyticsEnabled()) {
            scope.launch {
                // flushPendingAttributes may keep this waiting until the account is synced and
                // customer info has arrived; a later flush then sends it.
                pendingPurchaseInfo = AttributeExport(monetizationTier, currentUserId, null)
                flushPendingAttributes()
            }
        }
    }

    /**
     * Returns cached offerings for the current account or loads them; null when the account cannot
     * be synced, the load fails, or both attempts raced with a change. Example: if the user signs
     * out while the first load is in flight, the ids differ, the result is dropped and the loop
     * tries once more.
     */
    suspend fun fetchPackages(): PaywallInfo? {
        var attempt = 0
        while (attempt < 2) {
            // Runs the identity update, then waits for the manager to go idle if still out of
            // sync; still out of sync after that means no offerings for this user.
            if (!isAccountSynced()) {
                identityManager.update()
                if (!isAccountSynced()) {
                    identityManager.awaitIdle()
                }
                if (!isAccountSynced()) {
                    return null
                }
            }
            val appUserId = Purchases.sharedInstance.c()
            val userId = getCurrentUserId()
            // A different account since the last apply invalidates the cache and bumps generation.
            if (lastAccountId != appUserId) {
                resetOfferings()
            }
            if (offeringsState.value.offerings != null) {
                return offeringsState.value
            }
            // Captured before the suspending call so the check below can see a reset made during
            // it.
            val requestGeneration = generation
            val result = Purchases.sharedInstance.awaitOfferingsResult()
            // A result is only used if neither the accounts nor the offerings changed while it loaded
            if (requestGeneration == generation &&
                appUserId == Purchases.sharedInstance.c() &&
                userId == getCurrentUserId()
            ) {
                val error = result.exceptionOrNull()
                if (error == null) {
                    applyOfferings(result.getOrThrow())
                    return offeringsState.value
                }
                // SDK errors go through reportPurchasesError, which sorts them into expected and
                // unexpected.
                if (error is PurchasesException) {
                    reportPurchasesError("fetchPackages", error.a(), error)
                    return null
                }
                // Any other throwable is recorded as unexpected.
                ErrorReporter2.recordUnexpected("RevenueCatManager.fetchPackages", "offerings_fetch_failed", error, emptyMap<String, String>(), emptyMap<String, String>())
                return null
            }
            // Only a stale result reaches here; a fresh one returns in every branch above.
            attempt++
        }
        // After two stale results, returns the cache only if it still belongs to the current,
        // synced account.
        val state = offeringsState.value
        return if (isAccountSynced() && lastAccountId == Purchases.sharedInstance.c() && state.offerings != null) {
            state
        } else {
            null
        }
    }

    /**
     * The paywall's purchase (TaskInvoker kind 1 launches it on this manager's scope): the store buys the
     * builder's package with the paywall's Activity. A failed or cancelled purchase is reported as such and
     * calls onFailure; a purchase that went through calls onSuccess (the customer-info listener brings the
     * new access in).
     */
    fun purchase(params: PurchaseParams.Builder, onSuccess: () -> Any?, onFailure: () -> Any?) {
        Purchases.sharedInstance.purchaseWith(
            params.build(),
            { error, _ ->
                reportPurchasesError("purchase", error, null)
                onFailure()
            },
            { _, _ -> onSuccess() },
        )
    }

    /**
     * Runs fetchPackages on the main dispatcher, without a dispatch when already on it.
     */
    suspend fun refresh(): Any? = withContext(Dispatchers.Main.immediate) {
        fetchPackages()
    }

    fun getCurrentUserId(): String? {
        val user = firebaseAuth().currentUser ?: return null
        // A user for which isAnonymous is true is handled the same as no user.
        if (user.isAnonymous) {
            return null
        }
        return user.uid
    }

    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    fun isAnalyticsEnabled(): Boolean = analyticsReadyState.value

    // A signed-in user must match the RevenueCat user; without one, RevenueCat must be anonymous
    fun isAccountSynced(): Boolean {
        val user = firebaseAuth().currentUser
        val userId = if (user != null && !user.isAnonymous) user.uid else null
        if (userId == null) {
            return Purchases.sharedInstance.d()
        }
        return Purchases.sharedInstance.c() == userId
    }

    fun applyOfferings(offerings: Offerings) {
        lastAccountId = Purchases.sharedInstance.c()
        offeringsState.update { state ->
            val current = offerings.b()
            val isEmploymentLevelPricing = if (current != null) {
                (current.c()["isEmploymentLevelPricing"] ?: false) as Boolean
            } else {
                false
            }
            val employmentLevel = settings.repository.getPreferences().getEmploymentLevel()
            PaywallInfo.copy(state, offerings, false, isEmploymentLevelPricing, employmentLevel, 2)
        }
    }

    /**
     * Does nothing before setup, while the identity manager has a sync scheduled, or while an
     * earlier launchSync job is still running; an empty syncJobs list counts as all completed.
     */
    fun ensureSync() {
        if (!isAnalyticsEnabled()) {
            return
        }
        if (identityManager.isSyncScheduled()) {
            return
        }
        if (syncJobs.all { it.isCompleted }) {
            launchSync()
        }
    }

    /**
     * Before setup the action runs at once on the caller's thread; after setup it runs on the
     * scope once refresh returns, even when refresh yields null, and an exception from either goes
     * to onError.
     */
    fun runOrDeferCallback(action: () -> Unit, onError: (Throwable) -> Unit) {
        if (!isAnalyticsEnabled()) {
            action()
            return
        }
        scope.launch {
            try {
                refresh()
                action()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Prunes finished jobs first so the list only holds running ones, then tracks the new update
     * job.
     */
    fun launchSync(): Job {
        syncJobs.removeAll { it.isCompleted }
        val job = scope.launch { identityManager.update() }
        syncJobs.add(job)
        return job
    }

    /**
     * Sends the pending attributes only when every check passes; a mismatch with the export's own
     * account or customer id discards it, while setup, sync, customer-info and
     * settings.canShowAds() checks leave it for a later call.
     */
    fun flushPendingAttributes() {
        val store = settings.repository.getPreferences()
        if (!isAnalyticsEnabled()) {
            return
        }
        val info = pendingPurchaseInfo ?: return
        if (info.accountId != getCurrentUserId()) {
            pendingPurchaseInfo = null
            return
        }
        if (!isAccountSynced()) {
            return
        }
        if (lastSyncedUserId != Purchases.sharedInstance.c()) {
            return
        }
        val appUserId = Purchases.sharedInstance.c()
        if (info.customerId != null && info.customerId != appUserId) {
            pendingPurchaseInfo = null
            return
        }
        if (!settings.canShowAds()) {
            return
        }
        // Cleared before sending, so a repeated call cannot send the same export twice.
        pendingPurchaseInfo = null
        val tier = info.tier
        // token, generation and appUserId are captured now so the async callbacks can tell whether
        // anything changed meanwhile.
        val token = syncToken
        val requestGeneration = generation
        // Stored as lower-case true or false; any usage count above zero counts as used.
        val usedAiAssistant = (store.getPreferences().getInt(CvDataProvider.resolveKey(store, R.string.cv_assistant_usage_key), 0) > 0).toString().lowercase()
        val maxFreeDownloads = MyApplication.companion.getAppContext().resources
            .getInteger(R.integer.max_free_cv_downloads)
        // Only counts above the limit: with a limit of 3, a count of 3 gives false and 4 gives
        // true.
        val hitDownloadLimit = store.getPaymentWallCount() > maxFreeDownloads
        val attributes = mutableMapOf<String, String?>(
            "device_category" to tier.deviceClass.value,
            "app_language" to tier.appLanguage,
            "country_tier" to tier.countryTier.level.toString(),
            "resume_imported" to tier.hasImportedResume.toString().lowercase(),
            "used_ai_assistant" to usedAiAssistant,
            "hit_cv_download_limit" to hitDownloadLimit.toString().lowercase(),
            "android_sdk" to Build.VERSION.SDK_INT.toString(),
            "android_media_perf_class" to tier.mediaPerformanceClass.toString(),
            "android_perf_class" to tier.cvEngPerformanceClass.name,
            "monetization_tier" to tier.tierWithForce.value,
            "monetization_thresholds" to tier.thresholdVariant.value,
        )
        // Employment fields are added only when known, lower-cased with Locale.ROOT so the device
        // locale cannot change the spelling.
        val employmentStatus = tier.employmentStatus
        if (employmentStatus != null) {
            attributes["employment_status"] = employmentStatus.name.lowercase(Locale.ROOT)
        }
        val employmentLevel = tier.employmentLevel
        if (employmentLevel != null) {
            attributes["employment_level"] = employmentLevel.name.lowercase(Locale.ROOT)
        }
        Purchases.sharedInstance.g(attributes)
        // The error callback reports only while the export still matches the current user; on
        // success offerings are reset so the next fetch reloads them, unless a reset already
        // happened since sending.
        Purchases.sharedInstance.syncAttributesAndOfferingsIfNeededWith(
            { error ->
                if (isStillCurrent(token, info, this, appUserId)) {
                    reportPurchasesError("syncAttributes", error, null)
                }
            },
            { _ ->
                if (requestGeneration == generation && isStillCurrent(token, info, this, appUserId)) {
                    resetOfferings()
                }
            },
        )
    }

    companion object {
        const val NONE = 0

        /**
         * Chooses by error.a(): seven listed PurchasesErrorCode values are recorded as expected
         * with a retry category, and every other value as unexpected with the given throwable or a
         * built IllegalStateException.
         */
        @JvmStatic
        fun reportPurchasesError(scope: String, error: PurchasesError, throwable: Throwable?) {
            when (error.a()) {
                PurchasesErrorCode.PurchaseCancelledError,
                PurchasesErrorCode.PaymentPendingError,
                PurchasesErrorCode.ProductAlreadyPurchasedError,
                PurchasesErrorCode.ProductNotAvailableForPurchaseError,
                PurchasesErrorCode.NetworkError,
                PurchasesErrorCode.PurchaseNotAllowedError,
                PurchasesErrorCode.StoreProblemError -> {
                    // NetworkError, PurchaseNotAllowedError and StoreProblemError get their own
                    // categories; cancelled, pending, already-purchased and not-available share
                    // PURCHASE_EXPECTED.
                    val category = when (error.a()) {
                        PurchasesErrorCode.NetworkError -> RetryReason.PURCHASE_NETWORK_TRANSIENT
                        PurchasesErrorCode.PurchaseNotAllowedError -> RetryReason.PURCHASE_NOT_ALLOWED
                        PurchasesErrorCode.StoreProblemError -> RetryReason.PURCHASE_STORE_PROBLEM
                        else -> RetryReason.PURCHASE_EXPECTED
                    }
                    ErrorReporter2.recordExpected(
                        ErrorReporter2.INSTANCE,
                        category,
                        "RevenueCatManager.$scope",
                        "purchases_error_${error.a().name}",
                        mapOf(
                            "code" to error.a().name,
                            "message" to error.b(),
                            "underlying" to error.c(),
                        ),
                        0,
                    )
                }
                else -> {
                    // Without a throwable, one is built so the report still carries a stack trace
                    // and the error's details.
                    val failure = throwable ?: IllegalStateException(
                        "scope=$scope | code=${error.a()} | message=${error.b()} | underlying=${error.c()}"
                    )
                    ErrorReporter2.recordUnexpected(
                        "RevenueCatManager.$scope",
                        "purchases_error_${error.a().name}",
                        failure,
                        mapOf(
                            "code" to error.a().name,
                            "message" to error.b(),
                            "underlying" to error.c(),
                        ),
                        emptyMap<String, String>(),
                    )
                }
            }
        }

        /**
         * A callback is current only if syncToken has not moved, Purchases.sharedInstance.c()
         * still returns the captured value, and the export's account is still the signed-in user;
         * switching to another user makes it stale.
         */
        @JvmStatic
        fun isStillCurrent(
            token: Long,
            info: AttributeExport,
            manager: RevenueCatManager,
            appUserId: String,
        ): Boolean {
            return token == manager.syncToken &&
                appUserId == Purchases.sharedInstance.c() &&
                info.accountId == manager.getCurrentUserId()
        }
    }
}

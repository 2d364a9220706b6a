/*
 * Sets up and runs the RevenueCat purchases SDK for the app and exposes its state as StateFlows:
 * paywall packages, pro access, purchase-sync status and whether configuration has happened.
 * configure must run first and runs only once; it records a recovery phase in SharedPreferences,
 * configures the SDK, builds the PurchasesIdentity helper, then starts loading offerings and
 * sending user attributes. Offerings come through fetchPackages, and attributes through
 * sendPendingAttributes. Both capture syncCounter, accountVersion and the SDK and Firebase user
 * ids before async work. A result is applied only if those values still match afterwards, so data
 * loaded for a previous account is dropped.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferingsResult
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.syncAttributesAndOfferingsIfNeededWith

import java.util.Locale

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class PurchasesManager(
    val owner: AnalyticsLogger,
    val storage: AccessStorage
) {
    companion object {
        const val INITIAL_VERSION = 0

        // Expected store outcomes are logged by category; anything else is reported with a throwable.
        @JvmStatic
        fun handlePurchasesError(scope: String, error: PurchasesError, underlying: Throwable?) {
            val code = error.code
            val underlyingMsg = error.underlyingErrorMessage
            when (code) {
                PurchasesErrorCode.PurchaseCancelledError,
                PurchasesErrorCode.ProductAlreadyPurchasedError,
                PurchasesErrorCode.PaymentPendingError,
                PurchasesErrorCode.OperationAlreadyInProgressError,
                PurchasesErrorCode.NetworkError,
                PurchasesErrorCode.PurchaseNotAllowedError,
                PurchasesErrorCode.StoreProblemError -> {
                    val category = when (code) {
                        PurchasesErrorCode.NetworkError -> LogCategory.PURCHASE_NETWORK_TRANSIENT
                        PurchasesErrorCode.PurchaseNotAllowedError -> LogCategory.PURCHASE_NOT_ALLOWED
                        PurchasesErrorCode.StoreProblemError -> LogCategory.PURCHASE_STORE_PROBLEM
                        else -> LogCategory.PURCHASE_EXPECTED
                    }
                    ErrorReporter.buildLogMessage(
                        category = category,
                        scope = "RevenueCatManager.$scope",
                        event = "purchases_error_${code.name}",
                        attrs = mapOf("code" to code.name, "message" to code.description, "underlying" to underlyingMsg)
                    )
                }

                else -> {
                    ErrorReporter.recordUnexpected(
                        scope = "RevenueCatManager.$scope",
                        event = "purchases_error_${code.name}",
                        throwable = underlying ?: IllegalStateException(
                            "scope=$scope | code=$code | message=${code.description} | underlying=$underlyingMsg"
                        ),
                        attrs = mapOf("code" to code.name, "message" to code.description, "underlying" to underlyingMsg)
                    )
                }
            }
        }

        @JvmStatic
        fun isSnapshotCurrent(
            version: Long,
            snapshot: PurchaseSnapshot,
            manager: PurchasesManager,
            appUserId: String
        ): Boolean =
            version == manager.accountVersion
                    && appUserId == Purchases.sharedInstance.appUserID
                    && snapshot.userId == manager.getCurrentUserId()
    }

    /**
     * SDK app user id that the current packages belong to; fetchPackages resets packages when it
     * differs.
     */
    var lastUserId: String? = null
    /**
     * Incremented by resetPackages; in-flight fetches compare it against the value they captured
     * to detect that packages were reset meanwhile.
     */
    var syncCounter: Long = 0
    /**
     * Not changed in this class; isSnapshotCurrent compares it against the value captured when
     * attributes were sent.
     */
    var accountVersion: Long = 0
    /**
     * sendPendingAttributes proceeds only when this equals the SDK app user id; nothing in this
     * class assigns it.
     */
    var identifiedAppUserId: String? = null
    /**
     * Attributes waiting to be sent; cleared when sent or when they no longer match the account,
     * and restored if the send fails while the account is unchanged.
     */
    var pendingSnapshot: PurchaseSnapshot? = null
    var started = false
    /**
     * Must be assigned before configure, which invokes it.
     */
    lateinit var userMonetizationTier: TierProvider
    /**
     * Assigned in configure; syncIfIdle and fetchPackages read it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identity: PurchasesIdentity

    val onCompleted: DependencyHolder = DependencyHolder { }
    val recoveryStore: RecoveryStore by lazy {
        RecoveryStore(MyApplication.appContext.getSharedPreferences("revenuecat_recovery", Context.MODE_PRIVATE))
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the Main dispatcher keeps
     * the unsynchronized fields in this class on one thread.
     */
    private val scopeHolder = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("RevenueCatManager")) }

    val _packagesState = MutableStateFlow(PaywallInfo())
    val packagesFlow: StateFlow<PaywallInfo> = _packagesState.asStateFlow()

    val jobs = ArrayList<Job>()

    val _hasSyncedPurchasesState = MutableStateFlow<Boolean?>(null)
    val hasSyncedPurchasesFlow: StateFlow<Boolean?> = _hasSyncedPurchasesState.asStateFlow()

    val _hasProAccess = MutableStateFlow(false)
    val hasProAccessFlow: StateFlow<Boolean> = _hasProAccess.asStateFlow()

    val _isConfiguredState = MutableStateFlow(false)
    val isConfiguredFlow: StateFlow<Boolean> = _isConfiguredState.asStateFlow()

    /**
     * Defaults to a check returning false until runWhenReady replaces it.
     */
    var fallbackAction: AccountWriteCheck = AccountWriteCheck { false }

    val updatesListener = PurchasesUpdatesListener(this)

    /**
     * Bumping syncCounter first makes any fetch still awaiting offerings discard its result when
     * it resumes.
     */
    fun resetPackages() {
        syncCounter += 1
        lastUserId = Purchases.sharedInstance.appUserID
        _packagesState.value = PaywallInfo()
    }

    fun configure(appUserId: String?) {
        // Guards against a second configuration, because _isConfiguredState is set to true further
        // down.
        if (isConfigured()) return

        // Record that the SDK may have run so an interrupted configuration can be recovered later
        val store = recoveryStore
        // The phase is committed synchronously before the SDK is configured. A null appUserId
        // falls back to a previously stored pending account id. On success the in-memory pending
        // id is cleared; on failure the given id is kept for a later attempt and the store is
        // flagged as failed.
        val committed = synchronized(store) {
            try {
                var recoveryAccountId = appUserId
                val editor = store.prefs.edit().putString("phase", "sdk_may_have_run")
                if (appUserId == null) {
                    recoveryAccountId = store.pendingAccountId
                }
                if (recoveryAccountId != null) {
                    editor.putString("pending_recovery_account_id", recoveryAccountId)
                }
                val saved = editor.commit()
                if (saved) {
                    store.pendingAccountId = null
                } else {
                    if (appUserId != null) {
                        store.pendingAccountId = appUserId
                    }
                    store.failed = true
                    RecoveryStore.reportFailure("beginConfiguration")
                }
                saved
            } catch (e: Exception) {
                store.failed = true
                RecoveryStore.reportFailure("beginConfiguration", e)
                false
            }
        }

        Purchases.logLevel = LogLevel.INFO
        val builder = PurchasesConfiguration.Builder(MyApplication.appContext, "YOUR_REVENUECAT_API_KEY")
        // The explicit app user id is passed only if the recovery record was saved; otherwise the
        // SDK is configured without one.
        if (committed && appUserId != null) {
            builder.appUserID(appUserId)
        }
        Purchases.configure(builder.build())

        identity = PurchasesIdentity(
            Purchases.sharedInstance,
            getScope(),
            { getCurrentUserId() },
            AccessPrefs(MyApplication.appContext.getSharedPreferences("revenuecat_access", Context.MODE_PRIVATE)),
            storage::loadHasProAccessIfReady,
            storage::loadHasSyncedPurchases,
            storage::saveHasSyncedPurchases,
            { isIdentifiedUser() },
            this::setHasProAccess,
            storage::saveHasProAccess,
            Companion::handlePurchasesError,
            recoveryStore
        )
        // start runs before refresh.
        identity.start()
        identity.refresh()

        // Every customer info update asks for a sync, which syncIfIdle skips while other work is
        // running.
        Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener { syncIfIdle() }

        Firebase.analytics.appInstanceId.addOnSuccessListener { instanceId ->
            Purchases.sharedInstance.setFirebaseAppInstanceID(instanceId)
        }

        // Set before the launches below; sendPendingAttributes returns early while this is false.
        _isConfiguredState.value = true
        getScope().launch { fetchPackages() }

        // The tier and user are captured now; a null appUserId in the snapshot lets it match
        // whichever SDK id is active when it is sent.
        val tier = userMonetizationTier.invoke()
        val authUserId = getCurrentUserId()
        if (isConfigured()) {
            getScope().launch {
                pendingSnapshot = PurchaseSnapshot(tier, authUserId, null)
                sendPendingAttributes()
            }
        }
    }

    fun setHasProAccess(hasProAccess: Boolean) {
        _hasProAccess.value = hasProAccess
    }

    suspend fun fetchPackages(): PaywallInfo? {
        val maxAttempts = 2
        var attempt = 0
        // A second pass happens only when the account changed while offerings were loading. For
        // example, syncCounter is 3 when the load starts, resetPackages runs during the await and
        // makes it 4, so the result is dropped and loading is tried again.
        while (attempt < maxAttempts) {
            // If the user is still unidentified after waiting and one retry, no packages are
            // returned.
            if (!isIdentifiedUser()) {
                identity.awaitIdentified()
                if (!isIdentifiedUser()) {
                    identity.retryIdentify()
                }
                if (!isIdentifiedUser()) {
                    return null
                }
            }
            val appUserId = Purchases.sharedInstance.appUserID
            val authUserId = getCurrentUserId()
            if (lastUserId != appUserId) {
                resetPackages()
            }
            // Packages already loaded for this user are returned without another network call.
            if (_packagesState.value.packages != null) {
                return _packagesState.value
            }
            val version = syncCounter
            val result = Purchases.sharedInstance.awaitOfferingsResult()
            // Only apply the result if the account did not change while it was loading
            if (version == syncCounter
                && appUserId == Purchases.sharedInstance.appUserID
                && authUserId == getCurrentUserId()
            ) {
                val error = result.exceptionOrNull()
                if (error == null) {
                    applyOfferings(result.getOrThrow())
                    return _packagesState.value
                }
                if (error is PurchasesException) {
                    handlePurchasesError("fetchPackages", error.error, error)
                    return null
                }
                ErrorReporter.recordUnexpected(
                    scope = "RevenueCatManager.fetchPackages",
                    event = "offerings_fetch_failed",
                    throwable = error
                )
                return null
            }
            attempt++
        }
        // After two discarded loads, cached packages are returned only if they still belong to the
        // identified user.
        val value = _packagesState.value
        if (isIdentifiedUser() && lastUserId == Purchases.sharedInstance.appUserID && value.packages != null) {
            return value
        }
        return null
    }

    /**
     * Main.immediate avoids a redispatch when the caller is already on the main thread.
     */
    suspend fun fetchPackagesOnMain(): PaywallInfo? = withContext(Dispatchers.Main.immediate) {
        fetchPackages()
    }

    fun getScope(): CoroutineScope {
        return scopeHolder.value
    }

    fun getCurrentUserId(): String? {
        // A signed-in anonymous Firebase user counts as no user.
        return getAuth().currentUser?.takeIf { user -> !user.isAnonymous }?.uid
    }

    fun getAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    fun isConfigured(): Boolean = _isConfiguredState.value

    fun isIdentifiedUser(): Boolean {
        // With no Firebase user, identified means the SDK is anonymous. With one, the SDK app user
        // id must equal the Firebase uid.
        val authUserId = getCurrentUserId() ?: return Purchases.sharedInstance.isAnonymous
        return Purchases.sharedInstance.appUserID == authUserId
    }

    /**
     * The metadata flag defaults to false when there is no current offering.
     */
    fun applyOfferings(offerings: Offerings) {
        lastUserId = Purchases.sharedInstance.appUserID
        _packagesState.update { info ->
            val isEmploymentLevelPricing =
                offerings.current?.getMetadataValue("isEmploymentLevelPricing", false) ?: false
            val employmentLevel = storage.store.config().employmentLevel()
            info.copy(
                offerings = offerings,
                isEmploymentLevelPricing = isEmploymentLevelPricing,
                employmentLevel = employmentLevel
            )
        }
    }

    /**
     * Each guard skips the sync while other account work is running: SDK not configured, identity
     * operations pending, an identity sync job running, or a tracked fetch still running.
     */
    fun syncIfIdle() {
        if (!isConfigured()) return
        if (identity.pendingOperations > 0) return
        val syncJob = identity.syncJob
        if (syncJob != null && !syncJob.isCompleted) return
        if (jobs.all { it.isCompleted }) {
            launchTrackedJob()
        }
    }

    /**
     * When not configured, the block runs at once on the caller's thread. Otherwise it runs after
     * fetchPackages, whatever the fetch returned.
     */
    fun runWhenReady(block: DependencyHolder, recordFailure: AccountWriteCheck) {
        if (!isConfigured()) {
            block.invoke()
            return
        }
        getScope().launch {
            fallbackAction = recordFailure
            fetchPackages()
            block.invoke()
        }
    }

    fun launchTrackedJob(): Deferred<PaywallInfo?> {
        // Completed jobs are pruned first so the list only holds fetches that may still be
        // running.
        jobs.removeAll { it.isCompleted }
        val job = getScope().async { fetchPackages() }
        jobs.add(job)
        return job
    }

    /**
     * The checks split into two kinds. A snapshot for a different Firebase user or an unexpected
     * SDK id is discarded. One that is only waiting for identification or for storage.canSend is
     * kept, so a later call can still send it. It is cleared before sending, so concurrent calls
     * cannot send it twice.
     */
    fun sendPendingAttributes() {
        if (!isConfigured()) return
        val snapshot = pendingSnapshot ?: return
        if (snapshot.userId != getCurrentUserId()) {
            pendingSnapshot = null
            return
        }
        if (!isIdentifiedUser()) return
        if (identifiedAppUserId != Purchases.sharedInstance.appUserID) return
        val appUserId = Purchases.sharedInstance.appUserID
        val expectedAppUserId = snapshot.appUserId
        if (expectedAppUserId != null && expectedAppUserId != appUserId) {
            pendingSnapshot = null
            return
        }
        if (!storage.canSend()) return
        pendingSnapshot = null
        val tier = snapshot.tier
        val version = accountVersion
        val counter = syncCounter
        // Booleans are sent as lowercase strings, "true" or "false".
        val usedAiAssistant = (storage.store.aiAssistantUseCount() > 0).toString().lowercase(Locale.ROOT)
        val maxFreeDownloads = MyApplication.appContext.resources.getInteger(R.integer.max_free_cv_downloads)
        // Strictly greater: with a limit of 3, a count of 3 gives false and 4 gives true.
        val hitDownloadLimit = storage.store.config().downloadCount() > maxFreeDownloads
        val attributes = mutableMapOf<String, String?>(
            "device_category" to tier.deviceCategory.value,
            "app_language" to tier.language,
            "country_tier" to tier.countryTier.value.toString(),
            "resume_imported" to tier.resumeImported.toString().lowercase(Locale.ROOT),
            "used_ai_assistant" to usedAiAssistant,
            "hit_cv_download_limit" to hitDownloadLimit.toString().lowercase(Locale.ROOT),
            "android_sdk" to Build.VERSION.SDK_INT.toString(),
            "android_media_perf_class" to tier.mediaPerfClass.toString(),
            "android_perf_class" to tier.perfClass.value,
            "monetization_tier" to tier.monetizationTier.value,
            "monetization_thresholds" to tier.monetizationThresholds.value
        )
        // Employment attributes are added only when present on the tier.
        tier.employmentStatus?.let { attributes["employment_status"] = it.value() }
        tier.employmentLevel?.let { attributes["employment_level"] = it.value() }
        Purchases.sharedInstance.setAttributes(attributes)
        // On error the snapshot is put back for another attempt only if the account is unchanged.
        // On success the offerings are also applied only if syncCounter is unchanged, so packages
        // reset in the meantime are not overwritten with old data.
        Purchases.sharedInstance.syncAttributesAndOfferingsIfNeededWith(
            onError = { _ ->
                if (isSnapshotCurrent(version, snapshot, this, appUserId)) {
                    pendingSnapshot = snapshot
                }
            },
            onSuccess = { offerings ->
                if (counter == syncCounter && isSnapshotCurrent(version, snapshot, this, appUserId)) {
                    applyOfferings(offerings)
                }
            }
        )
    }
}

/*
 * Decides whether the CV assistant and its paywall prompts are shown, using a profile of the
 * device and user held in a state flow. start runs once: it gathers country, device class,
 * performance, language and consent data into that profile. It also wires callbacks into the
 * account manager, decides whether account sync waits for a stored choice, and launches collectors
 * that push the gate's flags into the assistant when the profile, paywall state or pending account
 * changes. Later calls rewrite parts of the profile through masked copies, and the derived getters
 * always read its current value. onResume does nothing until start has run.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class CvAssistantGate(
    private val analytics: Analytics,
    private val appSession: SettingsRepositoryState,
    private val remoteConfig: FirebaseRemoteConfig,

    ) {

    /**
     * Keeps start from registering collectors and listeners more than once, and makes onResume a
     * no-op before start.
     */
    private var started: Boolean = false
    /**
     * User id captured at start; refreshState stops applying updates once the account manager
     * reports a different id.
     */
    private var accountId: String? = null

    /**
     * Profile used until start replaces it; uiState and every getter read it even before start.
     */
    private val settingsState = MutableStateFlow(
        UserMonetizationTier(
            CountryTier.TIER_1,
            DeviceClass.UNKNOWN,
            "English",
            true,
            0,
            PerformanceLevel.Average,
            null,
            null,
            false,
            false,
            ScoreWeights(30, 15, 20, 12, 6, 8, -6, 10, 3, 10, 4, -10, 10, 4, 5),
            ThresholdVariant.A,
            false

        )
    )
    /**
     * Bumped by onResume so uiState recomputes even when the profile compares equal and
     * settingsState emits nothing.
     */
    private val refreshCounter = MutableStateFlow(0L)

    /**
     * Created on first use, sharing this gate's analytics and session objects.
     */
    private val accountManager by lazy {
        RevenueCatManager(analytics, appSession)
    }

    private val aiAssistant by lazy {
        AiAssistant(MyApplication.companion.getAppContext())
    }

    /**
     * The combined values are ignored and canShowAssistant is read fresh. A paywall change alone
     * is picked up only on the next profile or counter emission, and repeated equal booleans are
     * dropped.
     */
    val uiState: Flow<Boolean> = combine(
        settingsState,
        refreshCounter
    ) { _, _ ->
        canShowAssistant
    }.distinctUntilChanged()

    fun start(scope: CoroutineScope) {
        if (started) return
        started = true

        accountId = accountManager.getCurrentUserId()

        // Collectors run on the main dispatcher inside the caller's job, so cancelling the
        // caller's scope stops them.
        val launchScope = CoroutineScope(scope.coroutineContext + Dispatchers.Main.immediate)

        val region = DeviceTypeDetector(null).detect(MyApplication.companion.getAppContext())

        // Country from SIM, network and locale, first non-blank wins
        val appContext = MyApplication.companion.getAppContext()
        val telephony = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Candidates in order SIM, network, locale; blank telephony values are skipped and a
        // failing locale lookup adds an empty string.
        val countryCandidates = buildList {
            telephony?.simCountryIso?.takeIf { !it.isBlank() }?.let { add(it) }
            telephony?.networkCountryIso?.takeIf { !it.isBlank() }?.let { add(it) }
            val localeCountry = try {
                Locale.getDefault().country ?: ""
            } catch (e: Throwable) {
                ""
            }
            add(localeCountry)
        }
        val country = countryCandidates.firstOrNull { !it.isBlank() }
        // Example: SIM blank, network "de" gives "DE" for the table lookup; with no usable code,
        // or a code missing from the table, the tier is TIER_3.
        val countryTier = if (country != null && !country.isBlank()) {
            countryTiers[country.trim().uppercase(Locale.US)] ?: CountryTier.TIER_3
        } else {
            CountryTier.TIER_3
        }

        // If MediaPerformanceInfo throws, the platform value is used on API 31 and later,
        // otherwise 0.
        val mediaPerformanceClass =
            try {
                MediaPerformanceInfo(MyApplication.companion.getAppContext()).performanceClass
            } catch (e: Throwable) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Build.VERSION.MEDIA_PERFORMANCE_CLASS
                } else 0
            }

        val monetizationTierValue = DevicePerformanceDetector(null).measureDevicePerformanceClass()
        val language = MyApplication.companion.getAppContext().getString(R.string.app_language)
        // English only when the app_language resource equals the language_english resource.
        val isEnglish = language == MyApplication.companion.getAppContext().getString(R.string.language_english)
        val adsEnabled = appSession.canShowAds()

        settingsState.update {
            // Paid install only when the customer state has at least one active entitlement; a
            // null state counts as unpaid.
            val isPaidInstall =
                accountManager.customerState.value?.entitlements?.active?.isNotEmpty() == true
            UserMonetizationTier(
                countryTier,
                region,
                language,
                isEnglish,
                mediaPerformanceClass,
                monetizationTierValue,
                if (adsEnabled) appSession.repository.getPreferences().getEmploymentStatus() else null,
                if (adsEnabled) appSession.repository.getPreferences().getEmploymentLevel() else null,
                isPaidInstall,
                adsEnabled && appSession.isAdsEnabled(),
                RemoteConfigKt.getScoreWeights(remoteConfig),
                RemoteConfigKt.getMonetizationTier(remoteConfig),
                analytics.installAttribution.value,
            )
        }

        // Later attribution values go through onInstallAttributionUpdate; the current value is
        // already in the profile built above.
        analytics.installAttribution.onEach(::onInstallAttributionUpdate).launchIn(launchScope)

        val manager = accountManager
        // The manager's own flag keeps the callbacks and the auth listener from being added twice.
        if (!manager.isStarted) {
            manager.isStarted = true
            // The manager reports the gate's current tier with the purchase attributes.
            manager.userMonetizationTier = { settingsState.value }
            manager.onPurchasesChanged = { refreshState() }
            manager.onAccountChanged = ::onAccountChanged
            // Reports the current user once so the callback sees the starting account.
            manager.onAccountChanged(manager.getCurrentUserId())

            // Decide whether the account sync waits for the user's choice
            val deferralStore = manager.deferralStore
            val shouldDefer = manager.shouldDeferSdk
            // Deferred is true only when the stored phase is waiting_for_choice, or when the store
            // is empty, shouldDefer returns true and the commit succeeds. Example: empty prefs,
            // shouldDefer true, commit ok gives true and sync is skipped. A pending recovery id,
            // suppression or an earlier write failure gives false.
            val deferred = synchronized(deferralStore) {
                try {
                    if (!deferralStore.writeFailed && !deferralStore.isSuppressed() &&
                        !deferralStore.prefs.contains("pending_recovery_account_id")
                    ) {
                        val phase = deferralStore.prefs.getString("phase", null)
                        if (phase != null) {
                            phase == "waiting_for_choice"
                        } else if (!deferralStore.prefs.all.isEmpty() || !shouldDefer()) {
                            false
                        } else {
                            // commit is synchronous so its result decides; on failure the store is
                            // marked, an asynchronous fallback phase is written and sync is not
                            // deferred.
                            val committed = deferralStore.prefs.edit()
                                .putString("phase", "waiting_for_choice").commit()
                            if (!committed) {
                                deferralStore.writeFailed = true
                                deferralStore.prefs.edit().putString("phase", "sdk_may_have_run").apply()
                                CustomerRecoveryPrefs.reportFailure("defer")
                            }
                            committed
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    // Marking the failure makes later checks skip deferral and go straight to
                    // sync.
                    deferralStore.writeFailed = true
                    CustomerRecoveryPrefs.reportFailure("defer", e)
                    false
                }
            }
            if (!deferred) {
                // Sync starts with a null id when nothing defers it.
                manager.syncAccount(null)
            }
            val auth: FirebaseAuth = manager.firebaseAuth()
            // The auth listener is added only after the deferral decision and the optional sync.
            auth.addAuthStateListener(manager.authStateListener)
        }

        // Each restore emission re-reads consent and ads state into the profile.
        accountManager.restoreState
            .onEach { refreshState() }
            .launchIn(launchScope)

        accountManager.analyticsReady
            .onEach { updateAssistantState() }
            .launchIn(launchScope)

        // The pair only triggers updates; its values are not used.
        combine(
            settingsState,
            accountManager.paywallState,
        ) { monetization, subscribed ->
            monetization to subscribed
        }
            .onEach { updateAssistantState() }
            .launchIn(launchScope)

        // Account id changes call refreshState upstream, which may update settingsState and cause
        // another emission here.
        combine(
            settingsState,
            appSession.pendingState.map { it.accountId }.distinctUntilChanged().onEach { refreshState() }
        ) { monetization, _ ->
            monetization
        }
            .onEach { updateAssistantState() }
            .launchIn(launchScope)
    }

    /**
     * Handle account updates (no Activity reference needed).
     */
    private fun onAccountChanged(userId: String?) {}

    /**
     * Refreshes account data on the main thread and suspends until it returns.
     */
    suspend fun waitForStartup() {
        withContext(Dispatchers.Main.immediate) {
            accountManager.refresh()
        }
    }

    fun retryAccountSync() {
        val manager = accountManager
        // Retries only after wiring has run and while the account is not synced, using the current
        // user id for both calls.
        if (manager.isStarted && !manager.isAccountSynced()) {
            manager.onAccountChanged(manager.getCurrentUserId())
            manager.syncAccount(manager.getCurrentUserId())
        }
    }

    /**
     * Access or lazily create the AI assistant instance.
     */
    fun assistant(): AiAssistant = aiAssistant

    /**
     * Eligibility is the profile's isNotHighTier value.
     */
    val isEligible: Boolean get() = settingsState.value.isNotHighTier

    /**
     * Return whether the user has purchased any subscription.
     */
    val isSubscribed: Boolean get() = accountManager.paywallState.value

    /**
     * Both use tierWithForce, so attribution forcing can change them.
     */
    val isHighPerformance get() = settingsState.value.tierWithForce == MonetizationLevel.HIGH
    val isLowPerformance get() = settingsState.value.tierWithForce == MonetizationLevel.LOW

    /**
     * Shows the AI assistant on the main activity.
     */
    fun showAssistantInMain(activity: MainActivity) {
        // Needs eligibility, no subscription and a visible assistant; the activity is used only to
        // reach the UI thread.
        if (isEligible && !isSubscribed) {
            val ai = assistant()
            if (ai.isVisible) {
                activity.runOnUiThread { ai.show() }
            }
        }
    }

    fun showAssistantInActivity(activity: Activity) {
        if (isEligible && !isSubscribed) {
            val ai = assistant()
            if (ai.isVisible) {
                activity.runOnUiThread { ai.show() }
            }
        }
    }


    fun refreshAssistantPrompt(activity: Activity) {
        // Pushes fresh flags first so the prompt check below uses current state.
        this@CvAssistantGate.updateAssistantState()
        if (shouldShowLowTierPrompt) {
            val ai = assistant()
            if (ai.isVisible) {
                activity.runOnUiThread { ai.refresh(activity) }
            }
        }
    }


    fun showCvScanPrompt(
        activity: Activity,
    ) {
        // With free download the scan prompt shows only if the assistant is visible; otherwise the
        // scan paywall dialog is requested on the calling thread.
        if (canUseFreeDownload) {
            val ai = assistant()
            if (!ai.isVisible) return
            activity.runOnUiThread { ai.showCvScan() }
            return
        }
        assistant().showCvScanDialog(PaywallType.CvScan)
    }


    fun gateAiAssistant(
        activity: MainActivity,
        onResume: () -> Unit,
        revenueCatListener: () -> Unit,
        action: () -> Unit,
    ) {
        // The usage count is kept in the CV reader's prefs under cv_assistant_usage_key.
        val reader = appSession.repository.getPreferences()
        // Usage count defaults to 0 when the key is absent.
        val used = reader.getPreferences().getInt(CvDataProvider.resolveKey(reader, R.string.cv_assistant_usage_key), 0)
        val allowed = getFreeLimit()
        // Logged to both analytics and the event tracker whenever the limit is met, even for
        // subscribers.
        if (used >= allowed) {
            analytics.logEvent(
                R.string.analysis_event_ai_assistant_free_limit_reached, null
            )
            analytics.eventTracker
                .trackEvent(R.string.analysis_event_ai_assistant_free_limit_reached)
        }

        when {
            // Checked in order: subscription, unlocked usage, free uses left, eligibility for the
            // paywall dialog, then action. Example: eligible, not subscribed, used 1, limit 1
            // shows the dialog.
            isSubscribed -> onResume()
            assistant().usageState().isUnlocked() -> onResume()
            used < allowed -> {
                onResume()
            }

            isEligible -> {
                assistant().showAssistantDialog(activity, PaywallType.AiAssistant, revenueCatListener)
            }

            else -> {
                action()

            }
        }
    }

    fun onInstallAttributionUpdate(forceMaxTier: Boolean) {
        // Stores forceMaxTier from attribution, which feeds tierWithForce.
        settingsState.update { calculatedData ->
            // Mask 0xFC0 keeps every field but the paid-install flag.
            UserMonetizationTier.copy(calculatedData, null, null, false, false, null, null, forceMaxTier, 0xFC0)
        }
    }


    fun accountManager(): RevenueCatManager = accountManager


    fun onResume() {
        if (!started) return
        // Re-reads score weights and threshold from remote config on each resume.
        settingsState.update {
            // Mask 0x13C0 keeps every field but the weights and the threshold.
            UserMonetizationTier.copy(it, null, null, false, false, RemoteConfigKt.getScoreWeights(remoteConfig), RemoteConfigKt.getMonetizationTier(remoteConfig), false, 0x13C0)
        }
        refreshCounter.update { prev: Long -> prev + 1L }
    }

    fun refreshState() {
        val repo = appSession.repository
        // After start, updates are skipped when the account changed or ads cannot be shown; before
        // start they always apply.
        if (started && (accountId != accountManager.getCurrentUserId() || !appSession.canShowAds())) {
            return
        }
        updateStatus(
            repo.getPreferences().getEmploymentStatus(),
            repo.getPreferences().getEmploymentLevel(),
            appSession.isAdsEnabled()
        )
    }

    /**
     * Drives uiState and the floating button flag.
     */
    val canShowAssistant get() = isEligible && !isSubscribed
    val shouldShowUpsell
        get() = (isLowPerformance || settingsState.value.tierWithForce == MonetizationLevel.MEDIUM) &&
                !isSubscribed && !(appSession.isDownloadAllowed())
    val shouldShowLowTierPrompt get() = isLowPerformance && !isSubscribed && !(appSession.isDownloadAllowed())

    val canUseFreeDownload
        get() = canShowAssistant && (isLowPerformance || appSession.getMaxCount() <= MyApplication.companion.getAppContext().resources.getInteger(
            R.integer.max_free_cv_downloads
        ))

    suspend fun fetchAssistantStatus(prompt: AccountPrompt): Boolean {
        // A pending recovery account shows the prompt on the main thread and returns its result;
        // otherwise account data is refreshed and false returned.
        if (accountManager.deferralStore.pendingRecoveryAccountId().getOrNull() != null) {
            return withContext(Dispatchers.Main) {
                prompt.show()
            }
        }
        accountManager.refresh()
        return false
    }

    fun updateAssistantState() {
        // Each flag is passed negated.
        assistant().update(
            fab = canShowAssistant.not(),
            title = shouldShowLowTierPrompt.not(),
            button = shouldShowUpsell.not()
        )

        // Runs on every collector emission, so the scan dialog request repeats with each profile
        // or paywall change while free download is unavailable.
        if (canUseFreeDownload.not()) {
            assistant().showCvScanDialog(PaywallType.CvScan)
        }
    }


    suspend fun refreshAccountState() {
        // Waits for the sync job to finish before refreshing, so the refresh sees synced data.
        accountManager.launchSync().join()
        accountManager.refresh()
    }

    fun updateStatus(adConsentStatus: EmploymentStatus?, adConsentScope: EmploymentLevel?, isNotHighTier: Boolean) {
        // Remote weights and threshold are re-read on every call.
        settingsState.update {
            // Mask 0x1100 keeps the purchase and paid-install flags.
            UserMonetizationTier.copy(it, adConsentStatus, adConsentScope, false, isNotHighTier, RemoteConfigKt.getScoreWeights(remoteConfig), RemoteConfigKt.getMonetizationTier(remoteConfig), false, 0x1100)
        }

    }

    fun getFreeLimit(): Int {
        // Eligible users get one free use; others get the remote value, truncated by toInt.
        if (isEligible) return 1
        val tolong = remoteConfig
            .getLong(MyApplication.companion.getAppContext().getString(R.string.REMOTE_CONFIG_KEY_CV_ASSISTANT_MAX_FREE))
        return tolong.toInt()
    }

    companion object {
        /**
         * Upper-case country codes of the tier 1 and tier 2 groups. No country table came with the
         * recovered code, so it is empty and every country falls back to TIER_3.
         */
        private val countryTiers: Map<String, CountryTier> = emptyMap()
    }

}

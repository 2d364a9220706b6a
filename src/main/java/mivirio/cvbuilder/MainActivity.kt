/*
 * Hosts the app's navigation shell: the drawer, the toolbar and the navigation host, plus the
 * routes into the purchase, sign-in, pre-download, settings and share screens. onCreate must run
 * first, because it assigns the binding, the navigation controller, the app bar configuration and
 * the two lateinit observers that most other methods read. Download, resume scan and resume
 * library requests are routed through entitlement checks, which either run the action, offer a
 * rewarded ad or open the paywall. The download-in-progress fields are set before the pre-download
 * screen opens, kept across recreation through the saved state bundle, and cleared when the share
 * chooser returns. The resume list is cached per user id behind a mutex and shared by the library
 * loader and the drawer header.
 */
package mivirio.cvbuilder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView
import com.revenuecat.purchases.Purchases
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.databinding.ActivityMainBinding
import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity
import mivirio.cvbuilder.ui.downloadexperience.PreDownloadActivity
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity
import unnamed.SignInDelegate
import unnamed.ActivityResultHandler
import unnamed.ActivityTask
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.AppContextUtils
import unnamed.AppState
import unnamed.AuthRequestType
import unnamed.BackCallback
import unnamed.BackgroundTask
import unnamed.ClosableScreen
import unnamed.CompletionAction
import unnamed.DownloadStartAction
import unnamed.DownloadWatcher
import unnamed.DrawerInsetsListener
import unnamed.EditorEntryObserver
import unnamed.Entitlements
import unnamed.ErrorReporter2
import unnamed.InsetsHandler
import unnamed.LastFreeDownloadAction
import unnamed.LazyInit
import unnamed.LoadingIndicator
import unnamed.MainActivityAction
import unnamed.MenuItemTint
import unnamed.NavItemListener
import unnamed.NavigateUpFallback
import unnamed.OnboardingAdConsentFallback
import unnamed.PaddingHolder
import unnamed.PostSignInSync
import unnamed.PreDrawAction
import unnamed.PreferenceTask
import unnamed.PaywallType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.RemoteConfigKt
import unnamed.RequestHandle
import unnamed.AuthResultContract
import unnamed.SignInResultCallback
import unnamed.ResumeLibraryLabels
import unnamed.ResumeLibraryRepository
import unnamed.ResumeLibraryTask
import unnamed.ResumeScanAction
import unnamed.RetryReason
import unnamed.RewardedAdEvents
import unnamed.RewardedAdPrompt
import unnamed.DownloadLimit
import unnamed.ScrollableContent
import unnamed.SignInType
import unnamed.StartupPreDrawAction
import unnamed.SyncTask
import unnamed.TextAnimator
import unnamed.Toasts
import unnamed.BalloonConfig
import unnamed.CustomBalloonListener
import unnamed.ScanNotificationTask
import unnamed.UserStateHolder
import unnamed.CvMenuController
import unnamed.MainActivityValueSupplier

/**
 * The root Activity that hosts all top-level destinations via the navigation controller.
 *
 * This activity provides:
 *  * The [DrawerLayout] that shows and hides the navigation menu.
 *  * The entry points to other Activities, such as the purchase and sign-in screens.
 *  * The splash screen shown while the app is launching.
 */
class MainActivity : AppCompatActivity(), SignInDelegate {
    /**
     * These lazies are created on first access through the typed getters below, and each cast
     * there depends on the initializer producing that type.
     */
    private val analyticsLazy = lazy(LazyInit(13))
    private val appStateLazy = lazy(LazyInit(5))
    private val userStateHolderLazy = lazy(LazyInit(6))
    private val userStateLazy = lazy(LazyInit(7))
    private val resumeRepositoryLazy = lazy(LazyInit(8))
    private val postSignInSyncLazy = lazy(LazyInit(9))
    private val loadingIndicatorLazy = lazy(MainActivityAction(this, 4))
    /**
     * Serializes loadResumeLibrary, so two concurrent loads cannot interleave their reads and
     * writes of resumeLibraryCache.
     */
    private val resumeLibraryMutex = Mutex()
    private val remoteConfigLazy = lazy(LazyInit(10))
    private val entitlementsLazy = lazy(LazyInit(11))
    private val drawerLayoutLazy = lazy(MainActivityAction(this, 9))
    private val navigationViewLazy = lazy(MainActivityAction(this, 10))
    private val navHeaderViewLazy = lazy(MainActivityAction(this, 11))
    private val listenersLazy = lazy(MainActivityValueSupplier(this))
    /**
     * Returned by getAuthClient; sign-in results come back through SignInResultCallback.
     */
    private val resultLauncher = registerForActivityResult(AuthResultContract(0), SignInResultCallback(this))
    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling the others; getScope
     * exposes this scope on the main dispatcher.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val downloadWatcherLazy = lazy(MainActivityAction(this, 2))
    /**
     * Launches PreDownloadActivity from maybeShowPreDownload, and its result goes to
     * ActivityResultHandler.
     */
    val preDownloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    private val secondaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    /**
     * Used both as the top-level destination set of the app bar configuration and to pick which
     * drawer items get the top-level tint.
     */
    private val topLevelDestinationsLazy = lazy(LazyInit(4))

    /** Menu items that belong to the Plus offering. */
    private val plusItemIds = listOf(R.id.nav_resume_scan, R.id.nav_hosted_pdf, R.id.nav_get_pro)

    /** Colors cycled through for the drawer items in night mode. */
    private val nightColors = listOf(
        Color.parseColor("#FF5794"), Color.parseColor("#4AC2FF"), Color.parseColor("#F7D843"),
        Color.parseColor("#BDFF4F"), Color.parseColor("#7EFCC5"), Color.parseColor("#FF7AFF"),
        Color.parseColor("#67F667"), Color.parseColor("#FFB842"),
    )

    /**
     * All three are assigned in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navController: NavController

    /** Set once the resume library request carried by the launch intent has been consumed. */
    var resumeLibraryConsumed = false

    /** Whether the download in progress only contains the contact details. */
    var contactOnlyDownload = false

    var adConsentFlag = false
    var adConsentFallbackFlag = false

    /** Set while the pre-download screen or its share sheet is still expected to return. */
    var awaitingDownloadResult = false

    /** Set while the CV PDF of a download is being generated. */
    var isGeneratingPdf = false

    /** Analytics id of the download attempt that is awaiting its result. */
    var downloadAttemptId: String? = null

    /**
     * Holds the handle returned by the download watcher when the pre-download screen opens.
     */
    var downloadRequester: RequestHandle? = null

    /**
     * Position in nightColors for the next top-level item. It is never reset, so later calls to
     * tintMenuItems continue the cycle where the previous call stopped.
     */
    var colorIndex = 0

    var cacheFile: File? = null

    /** The resume list of the last loaded user, keyed by the user id. */
    var resumeLibraryCache: Pair<String, List<*>>? = null
    /**
     * Job of the last resume library task that openResumeLibrary launched.
     */
    var resumeJob: Job? = null
    /**
     * Built in onCreate and notified from onStart, so onStart relies on onCreate having run first.
     */
    lateinit var onboardingAdConsentFallback: OnboardingAdConsentFallback

    /**
     * Built in onCreate after the layout is inflated; openPurchaseScreen and notifyEditorReturn
     * check isInitialized before they use it.
     */
    lateinit var editorEntryObserver: EditorEntryObserver

    /**
     * These getters cast the lazily created values to their declared types on each read.
     */
    val analytics: Analytics
        get() = analyticsLazy.value as Analytics

    val entitlements: Entitlements
        get() = entitlementsLazy.value as Entitlements

    val drawerLayout: DrawerLayout
        get() = drawerLayoutLazy.value as DrawerLayout

    val navigationView: NavigationView
        get() = navigationViewLazy.value as NavigationView

    val navHeaderView: View
        get() = navHeaderViewLazy.value as View

    val remoteConfig: FirebaseRemoteConfig
        get() = remoteConfigLazy.value as FirebaseRemoteConfig

    val userState: UserStateHolder
        get() = userStateLazy.value as UserStateHolder

    val resumeRepository: ResumeLibraryRepository
        get() = resumeRepositoryLazy.value as ResumeLibraryRepository

    val postSignInSync: PostSignInSync
        get() = postSignInSyncLazy.value as PostSignInSync

    val loadingIndicator: LoadingIndicator
        get() = loadingIndicatorLazy.value as LoadingIndicator

    val topLevelDestinations: Set<*>
        get() = topLevelDestinationsLazy.value as Set<*>

    companion object {
        // Request codes passed to startActivityForResult by shareApp and matched in
        // onActivityResult. Each value picks one branch there.
        private const val REQUEST_DOWNLOAD_CHOOSER = 101
        private const val REQUEST_ENGAGEMENT_CHOOSER = 102
        private const val REQUEST_ATTACHED_CHOOSER = 103

        // Keys for launch intent extras and for the saved instance state bundle written in
        // onSaveInstanceState and read back in onCreate.
        private const val EXTRA_OPEN_RESUME_LIBRARY = "open_resume_library"
        private const val EXTRA_CONTACT_ONLY_DOWNLOAD = "contact_only_download"
        private const val EXTRA_AWAITING_DOWNLOAD_RESULT = "awaiting_download_result"
        private const val EXTRA_DOWNLOAD_ATTEMPT_ID = "download_attempt_id"
        private const val EXTRA_RESUME_LIBRARY_CONTINUATION_CONSUMED = "resume_library_continuation_consumed"
        private const val EXTRA_ONBOARDING_AD_CONSENT_REQUIRED = "onboarding_ad_consent_required"

        /**
         * Traverses the view tree depth-first from [root] in search of a [ScrollableContent] instance.
         * Returns the first match.
         *
         * @param root The [View] that is at the top level in the hierarchy.
         *
         * @return a [ScrollableContent] instance if one is found, null if not.
         */
        @JvmStatic
        fun findFirstNestedMatch(
            root: View
        ): ScrollableContent? {
            // The root itself is checked before its children, so a ScrollableContent root is
            // returned even when it is a ViewGroup that holds other matches.
            if (root is ScrollableContent) {
                return root
            } else if (root is ViewGroup) {
                // Children are searched in index order and each subtree is searched fully before
                // the next sibling, so the first match in that order wins.
                for (i in 0 until root.childCount) {
                    val match = findFirstNestedMatch(root.getChildAt(i))
                    if (match != null) {
                        return match
                    }
                }
            }
            return null
        }
    }

    /**
     * Only acts while the bottom navigation destination is shown; on any other destination, or
     * with no destination, it returns at once.
     */
    fun handleHomeNavigation() {
        val currentDestination = navController.currentDestination
        if (currentDestination == null || currentDestination.id != R.id.nav_sections_bottom_nav) {
            return
        }

        // Takes the first fragment of the nav host's child manager as the bottom navigation
        // screen. It is closed only if that fragment implements ClosableScreen.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val bottomNavFragment =
            navHostFragment?.childFragmentManager?.fragments
                ?.getOrNull(0)
        (bottomNavFragment as? ClosableScreen)?.closeOverlays()
    }

    /**
     * Removing the extra after setting the flag keeps a later read of the same intent from opening
     * the library a second time.
     */
    fun consumeResumeLibraryIntent() {
        if (!intent.getBooleanExtra(EXTRA_OPEN_RESUME_LIBRARY, false)) {
            return
        }
        resumeLibraryConsumed = true
        intent.removeExtra(EXTRA_OPEN_RESUME_LIBRARY)
    }

    /**
     * Routes a CV download: Plus users download right away, free users get their remaining free
     * downloads, a rewarded ad or the paywall depending on the configured download mode.
     */
    fun startDownload(attemptId: String, requester: RequestHandle, contactOnly: Boolean) {
        // Both actions are built up front, so each route below only invokes or hands one of them
        // on.
        val entitlements = entitlements
        val startAction = DownloadStartAction(21, this, attemptId, requester)
        val lastFreeAction = LastFreeDownloadAction(8, this, attemptId)
        val analytics = entitlements.analytics
        // Plus users skip the gate mode and the counters and download right away.
        if (entitlements.isPro()) {
            analytics.logCvDownloadStage(attemptId, "route", "pro")
            startAction.invoke()
            return
        }
        // Mode 0 is a plain counter gate. If the resource is 3, then a count of 2 routes to free,
        // a count of 3 to final_free (the last free download) and a count of 4 to the paywall.
        val maxFreeDownloads = resources.getInteger(R.integer.max_free_cv_downloads)
        val downloadCount = entitlements.counters.downloadCount()
        val mode = entitlements.downloadSettings.gateMode.ordinal
        when (mode) {
            0 -> {
                if (downloadCount < maxFreeDownloads) {
                    analytics.logCvDownloadStage(attemptId, "route", "free")
                    startAction.invoke()
                    return
                }
                if (downloadCount == maxFreeDownloads) {
                    analytics.logCvDownloadStage(attemptId, "route", "final_free")
                    lastFreeAction.invoke()
                    return
                }
                analytics.logCvDownloadStage(attemptId, "route", "paywall")
                openPurchaseScreen(PaywallType.UnlimitedDownloads, attemptId = attemptId)
            }

            // Mode 1 offers the rewarded ad only while one is available and falls back to the
            // paywall otherwise. Mode 2 always offers the ad prompt.
            1, 2 -> {
                if (mode == 1 && !entitlements.isRewardedAdAvailable()) {
                    analytics.logCvDownloadStage(attemptId, "route", "paywall")
                    openPurchaseScreen(PaywallType.UnlimitedDownloads, attemptId = attemptId)
                    return
                }
                analytics.logCvDownloadStage(attemptId, "route", "rewarded_ad")
                val rewardedAds = entitlements.rewardedAds()
                // The prompt runs on the UI thread and receives startAction, so the download
                // starts through the prompt instead of returning here.
                runOnUiThread(
                    RewardedAdPrompt(
                        rewardedAds,
                        this,
                        DownloadLimit.UnlimitedDownloads,
                        startAction,
                        contactOnly,
                        attemptId,
                    ),
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Creates the first resume of a user without remote resumes and waits for its document. */
    suspend fun ensureInitialResumeSync() {
        // Users who are not signed in with a non-anonymous account, and users who already have
        // remote resumes, leave without any change.
        if (!AppServices.isNonAnonymousUserSignedIn()) {
            return
        }
        if (resumeRepository.hasRemoteResumes()) {
            return
        }
        // Order matters here: the resume is created, the post sign-in sync runs, and only then is
        // the cache cleared and the active resume reset, so the remote cache that is awaited
        // reflects the new resume.
        resumeRepository.createInitialResume()
        postSignInSync.run()
        AppServices.getWeakRecordStore().clearCache()
        AppServices.getWeakRecordStore().resetActiveResume()
        val activeDocument = AppServices.getWeakRecordStore()
        // When the awaited cache is not ready, error throws IllegalStateException, which
        // ensureFirebaseUserForResumeLibrary catches as an unexpected failure.
        if (activeDocument.awaitRemoteCache()) {
            AppServices.getWeakRecordStore().onActiveResumeReady()
            return
        }
        error("Active CV document was unavailable after initial sync")
    }

    /**
     * Returns true only when the initial resume sync completes. A signed-out user gets false
     * without the loading indicator ever showing.
     */
    suspend fun ensureFirebaseUserForResumeLibrary(): Boolean {
        if (!AppServices.isUserSignedIn()) {
            return false
        }
        loadingIndicator.show()
        try {
            ensureInitialResumeSync()
            return true
        } catch (e: TimeoutCancellationException) {
            ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED,
                "MainActivity.ensureFirebaseUserForResumeLibrary",
                "anonymous_setup_timeout",
                emptyMap<String, Any>(),
                0,
            )
            Toasts.show(R.string.resume_library_error)
            return false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                "MainActivity.ensureFirebaseUserForResumeLibrary",
                "anonymous_setup_failed",
                e,
                null,
                8,
            )
            Toasts.show(R.string.resume_library_error)
            return false
        } finally {
            // Runs on every path, including the rethrow, so the indicator never stays visible
            // after this call.
            loadingIndicator.hide()
        }
    }

    /**
     * The width of the navigation header stands in for the width of a fixed drawer; a drawer that
     * slides in takes no width, so 0 is returned.
     */
    fun fixedDrawerWidth(): Int {
        if (isDrawerFixed()) {
            return navHeaderView.width
        }
        return 0
    }

    /** Marks users who went past the free download limit in the purchases backend. */
    suspend fun updateDownloadLimitAttribute() {
        // The count is read through PreferenceTask on Main.immediate, and the result is cast to
        // Number.
        val appState = appState()
        val downloadCount = withContext(Dispatchers.Main.immediate, PreferenceTask(appState, null, 2)) as Number
        // The check is strictly greater: if the limit is 3, a count of 3 sets nothing and a count
        // of 4 sets the attribute.
        if (downloadCount.toInt() > resources.getInteger(R.integer.max_free_cv_downloads)) {
            // The attribute is only sent when the Purchases SDK has been configured; otherwise
            // nothing happens.
            if (Purchases.isConfigured) {
                val sharedInstance = Purchases.sharedInstance
                sharedInstance.setAttributes(mapOf("hit_cv_download_limit" to "true"))
            }
        }
    }

    fun isDrawerFixed(): Boolean {
        // Returns false instead of propagating if reading the resource throws an Error.
        return try {
            resources.getBoolean(R.bool.isDrawerFixed)
        } catch (e: Error) {
            false
        }
    }

    fun openPurchaseScreen(
        purchaseType: PaywallType,
        showCancelButton: Boolean = false,
        attemptId: String? = null,
    ) {
        // The shown count is incremented and saved before the screen opens, so each call counts
        // once, whatever the user does on the paywall.
        val appState = appState()
        val shownCount = appState.preferences.read().paywallShownCount() + 1
        appState.preferences.edit().setPaywallShownCount(shownCount)
        val intent = Intent(this, SuperPurchaseActivity::class.java)
        // The paywall type is sent both by name and by ordinal; the attempt id is added only for
        // download attempts.
        intent.putExtra("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY", purchaseType.name)
        intent.putExtra("SUPER_PURCHASE_ACTIVITY_TYPE_KEY", purchaseType.ordinal)
        intent.putExtra("SUPER_PURCHASE_HAS_CANCEL_BUTTON_KEY", showCancelButton)
        if (attemptId != null) {
            intent.putExtra(EXTRA_DOWNLOAD_ATTEMPT_ID, attemptId)
        }
        // The isInitialized check keeps the call from throwing if the paywall opens before
        // onCreate assigns the observer.
        if (this::editorEntryObserver.isInitialized) {
            editorEntryObserver.onLeave()
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun getScope(): CoroutineScope {
        return uiScope
    }

    fun refreshEntitlements() {
        // Skipped once the activity is destroyed or finishing. Otherwise purchases are synced, ads
        // preloaded and offers refreshed, in that order.
        if (!isDestroyed && !isFinishing) {
            entitlements.syncPurchases(this)
            entitlements.preloadAds(this)
            entitlements.refreshOffers(this)
        }
    }

    /** Loads the resumes of the current user, reusing the cached list unless [forceRefresh] is set. */
    suspend fun loadResumeLibrary(forceRefresh: Boolean): List<*> {
        // Every read and write of the cache happens under the mutex.
        resumeLibraryMutex.withLock {
            val userId = AppServices.getCurrentUserId()
            // The cached list is reused only for the same user id. With forceRefresh set the cache
            // is always bypassed.
            if (!forceRefresh) {
                val cache = resumeLibraryCache
                if (cache != null && cache.first == userId) {
                    return cache.second
                }
            }
            // The cache is cleared before the load, so a failing listResumes leaves no stale list
            // behind for this or any other user.
            resumeLibraryCache = null
            var resumes: List<*> = resumeRepository.listResumes()
            // The user may have changed while the list was loading.
            if (AppServices.getCurrentUserId() != userId) {
                // For example, if user A signs out and user B signs in while A's list is loading,
                // the caller gets an empty list and nothing is cached. A null user id is never
                // cached either.
                resumes = emptyList<Any>()
            } else if (userId != null) {
                resumeLibraryCache = Pair(userId, resumes)
            }
            return resumes
        }
    }

    /**
     * Does nothing when the observer has not been created yet.
     */
    fun notifyEditorReturn() {
        if (this::editorEntryObserver.isInitialized) {
            editorEntryObserver.onReturn()
        }
    }

    /**
     * Starts the resume scan when it is free, the user has Plus or a recent trial scan; otherwise
     * offers a rewarded ad or the paywall.
     *
     * @param hasPermission Whether the user has granted the camera permission.
     */
    fun startResumeScan(hasPermission: Boolean) {
        // Checks run in order: the remote config freemium flag, then Plus, then a recent trial
        // scan, then a rewarded ad for trial users, then the paywall.
        ActivityUtils.dismissKeyboard(this)
        val entitlements = entitlements
        val scanAction = ResumeScanAction(this, hasPermission, 3)
        if (RemoteConfigKt.getBooleanValue(entitlements.remoteConfig, R.string.REMOTE_CONFIG_KEY_RESUME_SCAN_FREEMIUM)) {
            scanAction.invoke()
            return
        }
        if (entitlements.isPro()) {
            scanAction.invoke()
            return
        }
        if (entitlements.hasScanTrial()) {
            val lastScanTime = entitlements.counters.lastScanTime()
            // A trial scan stays usable for 24 hours.
            if (lastScanTime >= 0L && Date().time - lastScanTime < 86400000L) {
                scanAction.invoke()
                return
            }
        }
        // A trial user whose scan window has passed reaches this point and gets the rewarded ad
        // prompt, with scanAction run through the prompt.
        if (entitlements.hasScanTrial()) {
            val rewardedAds = entitlements.rewardedAds()
            runOnUiThread(RewardedAdPrompt(rewardedAds, this, DownloadLimit.CvScan, scanAction, false, null))
            return
        }
        openPurchaseScreen(PaywallType.CvScan)
    }

    /**
     * A non-Plus user gets the multi-resume paywall with a cancel button, and the launch intent's
     * library request is consumed so it does not open again.
     */
    fun openResumeLibrary() {
        if (!entitlements.isPro()) {
            openPurchaseScreen(PaywallType.MultiResume, true)
            consumeResumeLibraryIntent()
            return
        }
        // A signed-out Plus user is sent to sign in instead, and the library is not loaded.
        if (!AppServices.isUserSignedIn()) {
            launchFlow(AuthRequestType.SignIn)
            return
        }
        // The job is kept in resumeJob and is tied to the activity's lifecycle scope.
        resumeJob = lifecycleScope.launch(block = ResumeLibraryTask(this, null, 18))
    }

    fun updateResumeSwitcherText(resumes: List<*>) {
        // The non-null assertion means the header layout must contain this view, or the call
        // throws.
        val switcher = navHeaderView.findViewById<TextView>(R.id.nav_header_resume_switcher)!!
        val activeIndex = appState().preferences.read().activeResumeIndex()
        val firstResume = getString(R.string.resume_library_entry_first_resume)
        val createEntry = getString(R.string.resume_library_entry_create)
        val text = ResumeLibraryLabels.headerText(activeIndex, firstResume, createEntry, resumes)
        // The text is animated only when it changes, so repeated refreshes with the same label do
        // not replay the animation.
        if (switcher.text != text) {
            TextAnimator.setText(switcher, text)
        }
    }

    /** Closes the overlays of the visible screen and of its visible child screen. */
    fun dismissOpenSheets() {
        // The visible fragment is found by trying the primary navigation fragment first, then the
        // first visible fragment, then the first fragment at all.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
            ?: navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }
            ?: navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)
        if (currentFragment != null) {
            // The bottom navigation fragment itself is skipped here. Its visible child is closed
            // below, so both a plain screen and a screen nested in the bottom navigation lose
            // their overlays.
            if (currentFragment !is BottomNavFragment) {
                (currentFragment as? ClosableScreen)?.closeOverlays()
            }
            val childFragment = currentFragment.childFragmentManager.primaryNavigationFragment
                ?: currentFragment.childFragmentManager.fragments.firstOrNull { it.isVisible }
                ?: currentFragment.childFragmentManager.fragments.getOrNull(0)
            (childFragment as? ClosableScreen)?.closeOverlays()
        }
    }

    override fun getAuthRepo(): CvMenuController {
        // The holder lazy is cast to CvMenuController here, while the userState getter casts a
        // separate lazy.
        return userStateHolderLazy.value as CvMenuController
    }

    fun updatePlusHeader() {
        val plusAnimation = navHeaderView.findViewById<TextView>(R.id.nav_header_plus_animation)
        val upgradeButton = navHeaderView.findViewById<TextView>(R.id.nav_header_upgrade_button)
        val isPro = entitlements.isPro()
        // The upgrade button only shows for non-Plus users who have not seen the intro and whose
        // entitlements do not hide it; the Plus animation shows exactly when the user has Plus.
        val showUpgrade = !isPro && !appState().hasSeenIntro() && !entitlements.hidesUpgrade()
        plusAnimation?.visibility = if (isPro) View.VISIBLE else View.GONE
        upgradeButton?.visibility = if (showUpgrade) View.VISIBLE else View.GONE
    }

    /**
     * Only the engagement request code logs the menu click. The result returns to onActivityResult
     * under the same request code.
     */
    fun shareApp(requestCode: Int) {
        if (requestCode == REQUEST_ENGAGEMENT_CHOOSER) {
            analytics.logMainMenuClick(R.id.nav_share)
        }
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name))
        intent.putExtra("android.intent.extra.TEXT", getString(R.string.invitation_message))
        val chooser = Intent.createChooser(intent, getString(R.string.action_share_with))
        startActivityForResult(chooser, requestCode)
    }

    override fun getAuthClient() = resultLauncher

    /**
     * Opens the pre-download screen when the user is eligible for it.
     *
     * @return `true` if the pre-download screen was shown.
     */
    suspend fun maybeShowPreDownload(attemptId: String): Boolean {
        // Cheap checks run first: an English app language, permission to show the screen, and a
        // skip count of exactly 0. Only then does the eligibility check run on the IO dispatcher.
        if (!AppContextUtils.isEnglish(this) || !appState().canShowPreDownload() || appState().preDownloadSkipCount() != 0) {
            return false
        }
        val appState = appState()
        val eligible = withContext(Dispatchers.IO, BackgroundTask<Any>(appState, null, 0)) as Boolean
        if (!eligible) {
            return false
        }
        val rewardedDownload = entitlements.isRewardedDownloadExpected()
        val analytics = analytics
        val bundle = Bundle()
        bundle.putString("attempt_id", attemptId)
        // The bundle stores the flag as 1 or 0 as a Long.
        bundle.putLong("rewarded_download_expected", if (rewardedDownload) 1L else 0L)
        // The eligible event is logged before the remote config flag is checked, so eligibility is
        // counted even when the flag keeps the screen hidden.
        try {
            analytics.logEvent(R.string.analysis_event_pre_download_eligible, bundle)
        } catch (e: RuntimeException) {
            // Analytics failures must not block the download.
        }
        if (!RemoteConfigKt.isFlagEnabled(remoteConfig, R.string.REMOTE_CONFIG_KEY_PRE_DOWNLOAD)) {
            return false
        }
        // Both fields are set before the launch, so a recreation while the screen is open saves
        // them in onSaveInstanceState.
        downloadAttemptId = attemptId
        awaitingDownloadResult = true
        val intent = Intent(this, PreDownloadActivity::class.java)
        intent.putExtra("watch_ad", rewardedDownload)
        intent.putExtra("show_job_search", RemoteConfigKt.isTalentFeedEnabled(remoteConfig))
        preDownloadLauncher.launch(intent)
        this.analytics.logCvDownloadStage(attemptId, "pre_download", "shown")
        // The watcher is started in the lifecycle scope, and its handle is kept in
        // downloadRequester.
        downloadRequester = (downloadWatcherLazy.value as DownloadWatcher).watch(lifecycleScope)
        // When a rewarded download is expected, the prompt view is logged and marked as shown for
        // the UnlimitedDownloads limit.
        if (rewardedDownload) {
            val entitlements = entitlements
            entitlements.analytics.logItemEvent(
                R.string.analysis_event_rewarded_ad_prompt_viewed,
                "UnlimitedDownloads",
            )
            RewardedAdEvents.markPromptShown(DownloadLimit.UnlimitedDownloads)
        }
        return true
    }

    /**
     * Shows the tooltip for the "View CV" button of the app bar.
     */
    fun showViewCvTooltip() {
        // The tooltip is anchored to the toolbar's View CV button and shown below it once the
        // builder is configured.
        val anchorView = binding.appBarMain.appBarToolbarViewCvButton

        val message = getString(R.string.menu_view_cv)
        val builder = BalloonConfig(this)
        builder.setMaxWidth()
        builder.setMaxHeight()
        builder.setArrowMargin()
        builder.setText(message)
        builder.setTextColor()
        builder.setTextSize()
        builder.setMaxLines()
        builder.setAlignment()
        builder.setArrowOffset()
        builder.setHorizontalPadding()
        builder.setVerticalPadding()
        builder.setOffset()
        builder.setBackgroundColor()
        builder.setCornerRadius()
        builder.setDateColor()
        builder.initPositions()
        builder.setShown()
        builder.hostActivity = this
        builder.setListener(CustomBalloonListener())
        builder.setDuration()

        builder.build().showAlignBottom(anchorView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The pending download state is cleared before logging, so the attempt id is read once
            // and is not saved again on a later recreation.
            REQUEST_DOWNLOAD_CHOOSER -> {
                val analytics = analytics
                awaitingDownloadResult = false
                val attemptId = downloadAttemptId
                downloadAttemptId = null
                analytics.logCvDownloadStage(attemptId, "share_sheet", "returned")
                lifecycleScope.launch(block = ActivityTask(this, null, 4))
            }

            // Sharing from the menu is tracked twice and also reported to ActivityUtils with the
            // app state; sharing through the attached chooser is only tracked.
            REQUEST_ENGAGEMENT_CHOOSER -> {
                val analytics = analytics
                analytics.eventTracker.trackEvent(R.string.analysis_event_share_app)
                analytics.logEvent(R.string.analysis_event_share_app, null)
                ActivityUtils.onAppShared(this, appState())
            }

            REQUEST_ATTACHED_CHOOSER -> {
                val analytics = analytics
                analytics.eventTracker.trackEvent(R.string.analysis_event_share_app)
                analytics.logEvent(R.string.analysis_event_share_app, null)
            }

            else -> {
                // RESULT_CANCELED is 0, so cancelled results for unknown request codes are ignored
                // and any other result is recorded as an expected error.
                if (resultCode != 0) {
                    val args = mapOf(
                        "requestCode" to requestCode,
                        "resultCode" to resultCode,
                    )
                    ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED,
                        "MainActivity.onActivityResult",
                        "unhandled_result_code",
                        args,
                        0,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // On a fresh start every restored field falls back to false or null.
        contactOnlyDownload = savedInstanceState?.getBoolean(EXTRA_CONTACT_ONLY_DOWNLOAD) ?: false
        // When the awaiting key is missing from the bundle, the restored contactOnlyDownload value
        // is used as the default.
        awaitingDownloadResult =
            savedInstanceState?.getBoolean(EXTRA_AWAITING_DOWNLOAD_RESULT, contactOnlyDownload) ?: false
        downloadAttemptId =
            savedInstanceState?.getString(EXTRA_DOWNLOAD_ATTEMPT_ID)
        resumeLibraryConsumed =
            savedInstanceState?.getBoolean(EXTRA_RESUME_LIBRARY_CONTINUATION_CONSUMED) ?: false

        val entitlements = entitlements
        val startedDuringOnboarding =
            intent.getBooleanExtra(EXTRA_ONBOARDING_AD_CONSENT_REQUIRED, false)
        // Built from the launch intent's onboarding extra, before the layout is inflated.
        onboardingAdConsentFallback =
            OnboardingAdConsentFallback(
                this,
                entitlements,
                startedDuringOnboarding,
                MainActivityAction(this, 5),
                MainActivityAction(this, 6),
            )
        enableEdgeToEdge(
            SystemBarStyle.dark(0),
            SystemBarStyle.auto(0, 0),
        )
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rootView = binding.root
        // Must be created after setContentView, because it receives the inflated root view.
        editorEntryObserver =
            EditorEntryObserver(
                this,
                rootView,
                AppServices.getWeakRecordStore(),
                userState,
                MainActivityAction(this, 7),
            )

        val scrimColor = getColor(R.color.scrimColorPrimary)
        binding.drawerLayout.setScrimColor(scrimColor)

        // Handle edge-to-edge insets
        val paddingLeft = navigationView.paddingLeft
        // Navigation View
        val paddingHolder = PaddingHolder()

        ViewCompat.setOnApplyWindowInsetsListener(
            navigationView,
            DrawerInsetsListener(paddingLeft, this, paddingHolder),
        )

        // App Bar
        val appBarLayout = binding.appBarMain.appBarLayout

        ViewCompat.setOnApplyWindowInsetsListener(
            appBarLayout,
            InsetsHandler(26),
        )

        // The back callback is registered with this activity as its lifecycle owner.
        onBackPressedDispatcher.addCallback(
            this,
            BackCallback(this, false, 1),
        )

        // Set a Toolbar to use for the ActionBar
        setSupportActionBar(binding.appBarMain.toolbar)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A fixed drawer passes a null openable layout, so the app bar has no drawer to toggle.
        val openableLayout = if (isDrawerFixed()) null else drawerLayout

        // Build top-level destinations for the navigation drawer
        val configBuilder = AppBarConfiguration.Builder(topLevelDestinations as Set<Int>)
        configBuilder.setOpenableLayout(openableLayout)
        configBuilder.setFallbackOnNavigateUpListener(NavigateUpFallback())
        appBarConfiguration = configBuilder.build()

        // Set up ActionBar
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration,
        )
        // Set up NavigationView
        NavigationUI.setupWithNavController(
            navigationView,
            navController,
        )

        // Set after setupWithNavController, so this listener replaces the item listener that
        // NavigationUI installed.
        navigationView.setNavigationItemSelectedListener(NavItemListener(this, 26))

        // When this is not a configuration change (savedInstanceState is null), open the navigation drawer
        if (
            savedInstanceState == null &&
            !isDrawerFixed() &&
            (
                userState.prefs.read().showDrawerOnStart() ||
                    !appState().hasSeenIntro() ||
                    remoteConfig.getBoolean(getString(R.string.REMOTE_CONFIG_KEY_ONBOARDING_SHOW_NAV_DRAWER))
                )
        ) {
            drawerLayout.open()
        }
        val view = binding.root
        // Each pre-draw action runs once, before the first frame of the root view is drawn.
        OneShotPreDrawListener.add(view, PreDrawAction(view, this, 0))

        val menu = navigationView.menu
        // Menu visibility is set once here from the language and the job search flag.
        updateMenuVisibility(menu, AppContextUtils.isEnglish(this), RemoteConfigKt.isTalentFeedEnabled(remoteConfig))

        val view2 = binding.root
        OneShotPreDrawListener.add(view2, PreDrawAction(view2, this, 6))

        val isFreshStart = savedInstanceState == null
        val view3 = binding.root
        // Receives whether this is a fresh start, so startup work can tell a new launch from a
        // recreation.
        OneShotPreDrawListener.add(view3, StartupPreDrawAction(view3, this, isFreshStart))

        val view4 = binding.root
        OneShotPreDrawListener.add(view4, PreDrawAction(view4, this, 2))

        // A fresh start launches the background task, while a recreation restores the editor entry
        // observer's saved state.
        if (savedInstanceState == null) {
            lifecycleScope.launch(block = BackgroundTask(this, null, 12))
        } else {
            editorEntryObserver.restore()
        }

        val view5 = binding.root
        OneShotPreDrawListener.add(view5, PreDrawAction(view5, this, 4))

        // The Plus header is set only on a fresh start; the sync task also requires an unseen
        // intro.
        if (savedInstanceState == null) {
            updatePlusHeader()
            if (!appState().hasSeenIntro()) {
                lifecycleScope.launch(block = SyncTask())
            }
        }
    }

    /**
     * Called when an item in the action bar is tapped. The home button closes the overlays of the
     * bottom navigation screen before the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the bottom navigation overlays and still falls through to the
        // default handling.
        when (item.itemId) {
            android.R.id.home -> {
                handleHomeNavigation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val entitlements = entitlements
        // The completed flag is reset on every resume, so one completed purchase is handled only
        // once.
        val purchaseState = entitlements.purchaseFlow().state.value
        val purchaseCompleted = purchaseState.completed && purchaseState.result != null
        entitlements.purchaseFlow().mutableState.update { it.copy(completed = false) }
        if (purchaseCompleted) {
            // The entry state is captured before the task starts and is passed to the completion
            // action.
            val entryState = editorEntryObserver.entryState()
            val job = lifecycleScope.launch(block = ActivityTask(this, null, 5))
            job.invokeOnCompletion(CompletionAction(entryState, 28))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The contact-only flag is saved as true only while a download result is awaited, and the
        // attempt id is saved only in that case.
        outState.putBoolean(EXTRA_CONTACT_ONLY_DOWNLOAD, contactOnlyDownload && awaitingDownloadResult)
        outState.putBoolean(EXTRA_AWAITING_DOWNLOAD_RESULT, awaitingDownloadResult)
        if (awaitingDownloadResult) {
            outState.putString(EXTRA_DOWNLOAD_ATTEMPT_ID, downloadAttemptId)
        }
        outState.putBoolean(EXTRA_RESUME_LIBRARY_CONTINUATION_CONSUMED, resumeLibraryConsumed)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        onboardingAdConsentFallback.onActivityStart()
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityUtils.dismissKeyboard(this)
        // NavigationUI handles up first; super runs only when it returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTapAppBarViewCvButton(view: View) {
        ActivityUtils.dismissKeyboard(this)

        dismissOpenSheets()
        // Open sheets are dismissed before navigating, so no overlay stays over the CV view.
        navController.navigate(R.id.action_global_nav_sections_view_cv)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTapResumeScan(view: View) {
        ActivityUtils.dismissKeyboard(this)

        dismissOpenSheets()
        // Passes false for the camera permission.
        startResumeScan(false)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTapShowCvSettingsScreen(view: View) {
        startActivity(
            Intent(
                this@MainActivity,
                CvSettingsComposeActivity::class.java,
            ),
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTapWebsite(view: View) {
        AppContextUtils.openWebPage(this, "https://www.resume-maker.example/")
    }

    fun buildNavOptions(): NavOptions {
        // Fade animations on enter, exit and pop enter. The back stack is popped up to the graph's
        // start destination, which itself stays on the stack, and state is not saved.
        return NavOptions.Builder().run {
            setEnterAnim(android.R.anim.fade_in)
            setExitAnim(android.R.anim.fade_out)
            setPopEnterAnim(android.R.anim.fade_in)

            setLaunchSingleTop(false)
            setPopUpTo(
                NavGraph.findStartDestination(
                    navController.graph,
                ).id,
                false,
                false,
            )
            build()
        }
    }

    /** Colors the drawer items, cycling through [nightColors] for the top-level items in night mode. */
    fun tintMenuItems(menu: Menu) {
        // Night mode is read for each item, and submenus are tinted recursively while sharing
        // colorIndex.
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            val itemId = item.itemId
            val isNightMode = resources.getBoolean(R.bool.isNightMode)
            val isTopLevel = topLevelDestinations.contains(itemId)
            val isPlusItem = plusItemIds.contains(itemId)
            if (isNightMode && isTopLevel) {
                MenuItemTint.applyColors(
                    item,
                    nightColors[colorIndex % nightColors.size],
                    getColor(R.color.navDrawerSelectedColor),
                )
                colorIndex++
                if (isPlusItem) {
                    MenuItemTint.markPlus(item)
                }
            } else if (isNightMode) {
                MenuItemTint.applyNightDefault(item, this)
            } else if (isTopLevel && isPlusItem) {
                MenuItemTint.tintIcon(item, this, R.color.plusColor700)
                MenuItemTint.tintBackground(item, this, R.color.plusColor700, R.color.navDrawerSelectedColor)
                MenuItemTint.markPlus(item)
            } else if (isTopLevel && itemId == R.id.nav_share) {
                MenuItemTint.tintIcon(item, this, R.color.deleteColor)
            } else if (isTopLevel) {
                MenuItemTint.tintIcon(item, this, R.color.textHintColor)
            }
            val subMenu = item.subMenu
            if (subMenu != null) {
                tintMenuItems(subMenu)
            }
        }
    }

    override fun launchFlow(type: AuthRequestType) {
        // The request type is sent by ordinal, and the pending sign-in type by name; the name is
        // null when no sign-in type is pending.
        val intent = Intent(
            this@MainActivity,
            AuthRequestHandlerActivity::class.java,
        )
        intent.putExtra(
            "AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY",
            type.ordinal,
        )
        intent.putExtra(
            "SIGN_IN_TYPE_KEY",
            AppServices.pendingSink?.name,
        )
        // A direct local sign-in also carries the current token's id.
        if (type == AuthRequestType.SignIn && AppServices.pendingSink == SignInType.DIRECT_LOCAL) {
            intent.putExtra(
                "LOCAL_SIGN_IN_REQUEST_ID",
                AppServices.getTokenStore().current()?.id,
            )
        }
        // Deleting the account while signed out adds a flag to delete the signed-out data.
        if (type == AuthRequestType.DeleteAccount && AppServices.getCurrentUserId() == null) {
            intent.putExtra(
                "DELETE_SIGNED_OUT_DATA_KEY",
                true,
            )
        }
        // For a brand new sign-in, any awaiting account creation result is taken from the account
        // store and attached to the intent.
        if (type == AuthRequestType.SignIn && AppServices.pendingSink == SignInType.BRAND_NEW) {
            AppServices.getAccountStore().takeAwaitingResult(AppServices.getCurrentUserId(), AppServices.isNonAnonymousUserSignedIn())?.let {
                AuthRequestHandlerActivity.putAccountCreationRequest(intent, it)
            }
        }
        startActivity(intent)
        // Passing 0 for both animations opens the auth screen without a transition.
        overridePendingTransition(0, 0)
    }

    /** Marks the current destination and shows the job search and resignation letter items where available. */
    fun updateMenuVisibility(menu: Menu, isEnglish: Boolean, jobSearchEnabled: Boolean) {
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            val itemId = item.itemId
            val currentDestination = navController.currentDestination
            // Each item is checked only when its id matches the current destination, and every
            // other item is unchecked.
            item.isChecked = currentDestination != null && currentDestination.id == itemId
            if (itemId == R.id.nav_job_search) {
                item.isVisible = jobSearchEnabled
            } else if (itemId == R.id.nav_resignation_letter) {
                item.isVisible = isEnglish
            } else if (item.hasSubMenu() && item.title == getString(R.string.menu_job_search)) {
                item.isVisible = isEnglish || jobSearchEnabled
            }
            val subMenu = item.subMenu
            if (subMenu != null) {
                updateMenuVisibility(subMenu, isEnglish, jobSearchEnabled)
            }
        }
    }

    override fun getProgressState() = AppServices.fetchRequestConfig

    fun appState(): AppState {
        return appStateLazy.value as AppState
    }

    suspend fun updateResumeLibraryHeader(forceRefresh: Boolean) {
        // Starts empty, so every failure below ends with the header text for an empty list.
        var resumes: List<*> = emptyList<Any>()
        val userId = AppServices.getCurrentUserId()
        val switcher = navHeaderView.findViewById<TextView>(R.id.nav_header_resume_switcher)!!
        ErrorReporter2.setBooleanKey("resume_library_app_language_english", AppContextUtils.isEnglish(this))
        // Shows the resume switcher in place of the header title.
        switcher.visibility = View.VISIBLE
        val title = navHeaderView.findViewById<View>(R.id.nav_header_title)!!
        title.visibility = View.GONE
        // When the cache belongs to another user or is empty, the switcher first shows the
        // empty-list text, so a previous user's label is not left while the load runs.
        if (resumeLibraryCache?.first != userId) {
            updateResumeSwitcherText(resumes)
        }
        try {
            // A signed-out user clears the cache and is shown the empty-list label.
            if (!AppServices.isUserSignedIn()) {
                resumeLibraryCache = null
            } else {
                resumes = loadResumeLibrary(forceRefresh)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network failures are recorded as expected transient errors and all other failures as
            // unexpected ones; neither is rethrown.
            if (ErrorReporter2.isNetworkError(e)) {
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.NETWORK_TRANSIENT,
                    "MainActivity.updateResumeLibraryHeader",
                    "list_network_failure",
                    mapOf("message" to e.message),
                    0,
                )
            } else {
                ErrorReporter2.recordUnexpectedWithDefaults("MainActivity.updateResumeLibraryHeader", "list_failed", e, null, 8)
            }
        }
        // Skip the update when the user changed while the list was loading.
        if (AppServices.getCurrentUserId() != userId) {
            return
        }
        updateResumeSwitcherText(resumes)
    }

    override fun clearSignInState() {
        // The sign-in state is cleared by posting a task to the UI thread.
        runOnUiThread(ScanNotificationTask(this, 4))
    }

    override fun getProviders(): ArrayList<Any> {
        // Casts the lazily built value to an ArrayList on each call.
        return listenersLazy.value as ArrayList<Any>
    }
}

/*
 * Backs one CV section's detail screen: it loads the section into LiveData fields, saves edits
 * back when they change, keeps the saved job search title in step with career edits, and hosts the
 * AI rewrite dialog. The init block starts four coroutines: the section load, the toolbar title, a
 * loop that drains queued title changes, and a job search prefetch for the banner. Edits reach the
 * repository through refreshDetailsState, which can also queue a SyncItem under lock and wake the
 * drain loop through a conflated channel. AI rewrites go from showAssistantExplainer to
 * showCvAssistantDialog to applyAiRewrite. Each step is checked by isSameAsCurrent, so a result is
 * dropped if the screen has moved to another CV, section or entry.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType
import mivirio.cvbuilder.service.GeolocationResponse
import mivirio.cvbuilder.service.GeolocationService
import mivirio.cvbuilder.views.ScrollViewWithMaxHeight

class DetailsViewModel(
    private val analytics: Analytics,
    @JvmField var context: Context?,
    private val remoteConfig: FirebaseRemoteConfig,
    private val menuType: MenuType,
    private val repository: CvMenuController,
    private val dispatcher: CoroutineContext,
    private val host: () -> Unit,
) : ViewModel(), PromptMenu {

    private val cvData: CvMenuController by lazy { AppServices.fetchRequest }
    private val jobSearchConfig by lazy { AppServices.fetchRequestConfig }
    private val advertManager: CvAssistantGate by lazy { AppServices.getCredentialProvider() }
    private val talentJobRepository: JobSearchRepository by lazy { AppServices.jobSearchRepository }

    private var isCvDataActive = true
    var retryCount = 0

    /**
     * Set to true by applyAiRewrite once a rewrite has been accepted; the undo action leaves it
     * unchanged.
     */
    @JvmField
    var aiResultApplied = false

    /**
     * Last snapshot that was loaded or saved; refreshDetailsState compares against it so the
     * repository only hears of real changes.
     */
    private var details = ContactInfoDetails()
    /**
     * When false, refreshDetailsState does nothing and isSameAsCurrent always returns false.
     */
    @JvmField
    var enabled = true
    /**
     * Id of the active resume whose data was last applied; it is set only by a load that is still
     * current when it finishes.
     */
    @JvmField
    var loadedKey: String? = null
    /**
     * Raised at the start of each initializeContactInfo; a load applies its result and hides the
     * loader only if no newer load has started.
     */
    private var loadGeneration = 0L
    private var detailsReady = false

    private val assistantTextState by lazy { currentTextState() }

    /**
     * Ids of rewrites already written into the text, so one tracker's result cannot be applied
     * twice; the undo action removes the id again.
     */
    @JvmField
    val appliedIds = LinkedHashSet<String>()

    /**
     * Guards pendingQueue, which refreshDetailsState and the drain coroutine both touch.
     */
    private val lock = Any()

    /**
     * FIFO of career title changes, each holding the old and new trimmed title, waiting for
     * syncCareerJob.
     */
    private val pendingQueue = ArrayDeque<SyncItem>()

    // Conflated: several queued title changes only need one drain pass.
    private val syncTrigger = Channel<Unit>(Channel.CONFLATED)

    /**
     * False until a load finishes; isSameAsCurrent requires true, so rewrites cannot be applied to
     * half-loaded data.
     */
    private val syncEnabled = MutableLiveData(false)

    @JvmField
    val syncEnabledView: LiveData<Boolean> = syncEnabled

    @JvmField
    val appliedFlag = MutableLiveData(false)

    /**
     * applyDetails fills these from ContactInfoDetails in order: title, subtitle, detail, body,
     * extra, start date and end date.
     */
    val introText = MutableLiveData<String>()
    val projectsText = MutableLiveData<String>()
    val thirdText = MutableLiveData<String>()
    val careerText = MutableLiveData<String>()
    val fifthText = MutableLiveData<String>()
    val startDateText = MutableLiveData<String>()
    val endDateText = MutableLiveData<String>()
    /**
     * Posted from the injected dispatcher; true when the section text holds at least one letter or
     * digit.
     */
    val assistantAvailable = MutableLiveData<Boolean>()
    val assistantHintVisible = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch { initializeContactInfo() }
        viewModelScope.launch { updateToolbarTitle() }
        // Runs until viewModelScope is cancelled; one wake-up drains the whole queue, so collapsed
        // signals lose nothing.
        viewModelScope.launch { for (signal in syncTrigger) drainSyncQueue() }
        viewModelScope.launch { prefetchBannerAdvert() }
    }

    /**
     * Null for menu types that have no text field in currentTextState.
     */
    override fun getText(): String? = currentTextState()?.value

    /**
     * Cancellation is rethrown so the calling coroutine still stops; any other error is reported
     * and swallowed, so callers carry on.
     */
    suspend fun synchronizeCareerJobSearch(cvText: String) {
        try {
            prefetchJobSearchResults(cvText)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults("DetailsViewModel.synchronizeCareerJobSearchUpdate", "prefetch_failed", error, null, 24)
        }
    }

    suspend fun prefetchBannerAdvert() {
        // Uses the saved job search title first and falls back to the stored career job title;
        // after trimming, a blank title means no prefetch.
        if (!advertManager.canShowAssistant || menuType == MenuType.CONTACT) return
        try {
            var jobTitle = jobSearchConfig.repository.getPreferences().getJobSearchTitle()
            if (jobTitle.isBlank()) {
                jobTitle = repository.loadSectionRecord(R.string.career1_key_job_title)
            }
            val nonBlankJobTitle = jobTitle.trim()
            if (nonBlankJobTitle.isBlank()) return
            prefetchJobSearchResults(nonBlankJobTitle)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults("DetailsViewModel.prefetchJobSearchResultsForBannerAdvertIfNeeded", "prefetch_failed", error, null, 24)
        }
    }

    /**
     * Builds the search from stored preferences and calls fetchRecommendedJobs. Location is the
     * saved city, or an IP-derived city mapped by getId when the remote flag is on. Country is the
     * saved one, or the JobCountry whose name matches the device country code, and null if none
     * matches.
     */
    suspend fun prefetchJobSearchResults(cvText: String) {
        // Without a saved location, optionally fall back to the city of the device's IP.
        var locationBias = jobSearchConfig.repository.getPreferences().getJobSearchCity()
        if (RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_CITY_BY_IP) && locationBias.isBlank()) {
            val city = fetchCityByIp()
            if (!city.isBlank()) {
                locationBias = jobSearchConfig.getId(city)
            }
        }

        var country = jobSearchConfig.repository.getPreferences().getJobSearchCountry()
        if (country == null) {
            country = JobCountry.entries.firstOrNull { c -> c.name == PlatformStorage.getCountryCode(MyApplication.companion.appContext) }
        }

        // Remote default radius is only trusted within 1..999 km.
        var radiusKm = jobSearchConfig.repository.getPreferences().getJobSearchRadius()?.takeIf { it > 0 }
        if (radiusKm == null) {
            radiusKm = RemoteConfigKt.getIntValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_DEFAULT_RADIUS_KM, 50)
            // Example: a remote value of 0 or 1500 becomes 50, while 999 is kept; a saved radius
            // above 0 skips this entirely.
            if (1 > radiusKm || radiusKm >= 1000) {
                radiusKm = 50
            }
        }

        // The app_language resource is mapped to the job search language by languageFor.
        val localeTag = MyApplication.companion.appContext.getString(R.string.app_language)

        talentJobRepository.fetchRecommendedJobs(
            cvText,
            locationBias,
            country,
            talentJobRepository.languageFor(localeTag),
            radiusKm = radiusKm,
        )
    }

    /**
     * Fetch the coarse city from the IP geolocation service; empty on any failure.
     */
    private suspend fun fetchCityByIp(): String {
        try {
            val geolocationService: GeolocationService = AppServices.geolocationService
            val geolocationResponse: GeolocationResponse = geolocationService.getGeoLocation()
            val city = geolocationResponse.city?.trim() ?: ""
            // A city that arrives as the literal text null in any letter case, such as NULL,
            // counts as missing and yields an empty string.
            if (!city.equals("null", ignoreCase = true)) {
                return city
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * Saves the screen only when enabled, when forced or the job search config is not busy, and
     * when the loaded data belongs to the active resume. Null LiveData values become empty strings
     * in the snapshot. The assistant state is refreshed on every pass that gets past these checks.
     */
    fun refreshDetailsState(force: Boolean) {
        if (enabled && (force || !jobSearchConfig.isBusy()) && loadedKey == AppServices.getLogger().getActiveResumeId()) {
            val introValue = introText.value ?: ""
            val projectsValue = projectsText.value ?: ""
            val thirdValue = thirdText.value ?: ""
            val careerValue = careerText.value ?: ""
            val fifthValue = fifthText.value ?: ""
            val startDateValue = startDateText.value ?: ""
            val endDateValue = endDateText.value ?: ""
            val currentDetails = ContactInfoDetails(introValue, projectsValue, thirdValue, careerValue, fifthValue, startDateValue, endDateValue)

            refreshAssistantState()
            val previousDetails = details
            if (currentDetails != previousDetails) {
                details = currentDetails
                repository.onSectionStarted(menuType, currentDetails)
                if (menuType == MenuType.CAREER) {
                    // A changed career title is queued so the job search follows it.
                    val trim = previousDetails.subtitle.trim()
                    // Titles are compared after trimming, so changing " Dev " to "Dev" queues
                    // nothing.
                    val trim2 = projectsValue.trim()
                    if (trim != trim2) {
                        synchronized(lock) {
                            pendingQueue.addLast(SyncItem(trim, trim2))
                        }
                    }
                }
            }
            // Checked even when nothing new was queued, so an item left behind by RetryLater gets
            // another try on the next refresh.
            val empty = synchronized(lock) { pendingQueue.isEmpty() }
            if (!empty) {
                syncTrigger.trySend(Unit)
            }
        }
    }

    override fun getLocaleInfo(): CvMenuController = repository

    override fun getString2(resId: Int): String =
        MyApplication.companion.appContext.getString(resId)

    /**
     * Peeks at the head instead of removing it, so a RetryLater result leaves the item in place
     * and stops the pass. The item is then removed only if the head still equals it.
     */
    suspend fun drainSyncQueue() {
        while (true) {
            val next = synchronized(lock) { pendingQueue.firstOrNull() } ?: return
            if (syncCareerJob(next) == SyncResult.RetryLater) return
            synchronized(lock) { if (pendingQueue.firstOrNull() == next) pendingQueue.removeFirst() }
        }
    }

    /**
     * On first use it only records that the explainer was seen, logs it and calls onShown, without
     * opening the dialog. After that it needs a MainActivity and hands the dialog and loader
     * callbacks to gateAiAssistant.
     */
    fun showAssistantExplainer(onShown: () -> Unit) {
        if (!jobSearchConfig.hasSeenAdvert()) {
            jobSearchConfig.repository.getPreferenceWriter().putBooleanPref(R.string.cv_assistant_has_seen_advert_key, true)
            val itemName = Analytics.getMenuLabel(menuType)
            val bundle = Bundle()
            bundle.putString("item_name", itemName)
            analytics.logEvent(R.string.analysis_event_ai_assistant_explainer_viewed, bundle)
            analytics.eventTracker.trackEvent(R.string.analysis_event_ai_assistant_explainer_viewed)
            onShown()
            return
        }

        val maybeMain = context as? MainActivity ?: return
        advertManager.gateAiAssistant(
            maybeMain,
            this::showCvAssistantDialog,
            { showCvAssistantDialog() },
            { maybeMain.loadingIndicator.hide() },
        )
    }

    /**
     * Captures a request with the section, resume id, chosen entry index, loaded key, text
     * LiveData and original text. The dialog host's callbacks check the request with
     * isSameAsCurrent, read the live text, apply results through applyAiRewrite and force a save.
     */
    fun showCvAssistantDialog() {
        val context = context ?: return
        val state = currentTextState() ?: return

        val request = AiRewriteRequest(
            menuType,
            AppServices.getLogger().getActiveResumeId(),
            repository.getChosenSectionIndex(menuType),
            loadedKey,
            state,
            state.value ?: "",
        )

        val aiRewriteDialogHost = LegacyAiRewriteDialog(
            context,
            viewModelScope,
            analytics,
            { isSameAsCurrent(request) },
            { request.state?.value ?: "" },
            { newText: String, tracker: RewriteTracker? -> applyAiRewrite(request, newText, tracker) },
            { refreshDetailsState(true) },
        )

        val binding = aiRewriteDialogHost.binding
        val scrollView: ScrollViewWithMaxHeight = binding.scrollView
        val rewriteButton: View = binding.rewriteButton
        val dialog = aiRewriteDialogHost.dialog
        dialog.setContentView(binding.root)
        Markwon.create(context).setMarkdown(binding.cvAssistantMessage, context.getString(R.string.cv_assistant_message))
        rewriteButton.setOnClickListener { aiRewriteDialogHost.startRewrite(this) }
        binding.closeButton.setOnClickListener { aiRewriteDialogHost.dismiss() }
        binding.cvAssistantReplaceButton.setOnClickListener { aiRewriteDialogHost.applyResult() }
        binding.retryButton.setOnClickListener { aiRewriteDialogHost.retry(this) }
        scrollView.isScrollbarFadingEnabled = false

        // Cap the text area so the dialog padding, title row and button row still fit on screen.
        val resources = context.resources
        val value = TypedValue()
        val dialogPadding = if (context.theme.resolveAttribute(R.attr.dialogPreferredPadding, value, true))
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics) else 0
        val titleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, resources.displayMetrics).toInt()
        val buttonMinHeight = resources.getDimensionPixelSize(R.dimen.button_min_height)
        val paddingS2 = resources.getDimensionPixelSize(R.dimen.padding_s2)
        // Example: a 2000 px screen with 60 px dialog padding, a 50 px title, a 48 px button
        // minimum and 16 px padding_s2 gives 2000 - 120 - 66 - 80 = 1734 px. The height comes from
        // the system display metrics, not the context's.
        scrollView.setMaxHeight(
            Resources.getSystem().displayMetrics.heightPixels - dialogPadding * 2
                - (Math.max(titleHeight, buttonMinHeight) + paddingS2)
                - (paddingS2 * 2 + buttonMinHeight)
        )
        dialog.setOnDismissListener { aiRewriteDialogHost.markDismissed() }
        dialog.show()

        val w = dialog.window
        if (w != null) {
            // Landscape is width dp greater than height dp; the dialog then wraps its width, while
            // in portrait it fills it.
            val isLandscape = context.resources.configuration.screenWidthDp > context.resources.configuration.screenHeightDp
            w.setLayout(
                if (isLandscape) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val config = AppServices.fetchRequest
        // Users who are neither premium nor pro get the dialog and must tap rewrite themselves;
        // others start the rewrite at once through the button's click.
        if (!config.isPremium() && (context as? MainActivity)?.entitlements?.isPro() != true) {
            // 标记一次性广告已展示
            jobSearchConfig.repository.getPreferenceWriter().putBooleanPref(R.string.cv_assistant_has_seen_advert_key, true)
            return
        }
        rewriteButton.performClick()
    }

    /**
     * Accepts a rewrite only if the text is non-blank, the request still matches the screen, the
     * text has not changed since the request, and any tracker is still pending and not yet
     * applied. It writes the text, checks again, saves it, marks the tracker, offers undo and logs
     * the acceptance.
     */
    fun applyAiRewrite(
        request: AiRewriteRequest,
        newText: String,
        tracker: RewriteTracker?
    ): Boolean {
        if (newText.isBlank() || !isSameAsCurrent(request)) return false

        val oldText = request.state?.value ?: ""
        if (oldText != request.originalText) return false
        // Example: a second call with a tracker whose rewriteId is already in appliedIds returns
        // false without touching the text.
        if (tracker != null && (!tracker.isPendingApply() || appliedIds.contains(tracker.rewriteId))) {
            return false
        }

        (request.state as? MutableLiveData<String>)?.value = newText
        // Checked again after the write, since observers of the LiveData may have changed the
        // state or the text.
        if (!isSameAsCurrent(request) || newText != request.state?.value) return false

        appliedFlag.value = true
        // Saved at once, as a typed edit is (FragmentDetailsBinding).
        refreshDetailsState(false)
        if (tracker != null) {
            // The tracker's monitor makes the pending check and the applied flag one step for any
            // other thread using the same tracker.
            synchronized(tracker) {
                if (!tracker.isPendingApply()) return false
                tracker.applied = true
                tracker.logEvent("ai_rewrite_applied", null)
            }
            appliedIds.add(tracker.rewriteId)
        }

        // 提示用户，并提供“撤销”选项
        val maybeMain = context as? MainActivity
        if (maybeMain != null) {
            val message = getString2(R.string.cv_assistant_replaced)
            val actionLabel = getString2(R.string.action_undo)
            // Undo reverts only while the same section is shown and still holds the rewritten
            // text, so later edits by the user are not overwritten.
            val undo = {
                if (isSameAsCurrent(request) && request.state?.value == newText) {
                    (request.state as? MutableLiveData<String>)?.value = request.originalText
                    appliedFlag.value = false
                    refreshDetailsState(false)
                    if (tracker != null) {
                        appliedIds.remove(tracker.rewriteId)
                    }
                }
            }
            val snackbar = Snackbar.make(maybeMain.binding.root, message, Snackbar.LENGTH_LONG)
            snackbar.view.backgroundTintList = ColorStateList.valueOf(maybeMain.getColor(R.color.plusColor700))
            snackbar.setAction(actionLabel) { undo() }
            val actionColor = maybeMain.getColor(R.color.colorWhite)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
            val messageColor = maybeMain.getColor(R.color.colorWhite)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageColor)
            snackbar.show()
        }
        aiResultApplied = true

        val itemName = Analytics.getMenuLabel(request.menuType)
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        analytics.logEvent(R.string.analysis_event_ai_assistant_result_accepted, bundle)
        analytics.eventTracker.trackEvent(R.string.analysis_event_ai_assistant_result_accepted)
        // The stored count of accepted rewrites goes up by one, for example from 3 to 4.
        val acceptedCount = jobSearchConfig.repository.getPreferences().getAssistantAcceptedRewrites()
        jobSearchConfig.repository.getPreferenceWriter().setAssistantRewriteCount(acceptedCount + 1)
        return true
    }

    /**
     * syncEnabled turns true at once if this resume was already loaded, so a reload of the same CV
     * keeps rewrites usable. A result is applied only if no newer load started and the active
     * resume has not changed. On failure the session is ended only under the same conditions plus
     * a known trace id, but the error report and toast always happen.
     */
    suspend fun initializeContactInfo() {
        val generation = loadGeneration + 1
        loadGeneration = generation
        val traceId: Long? = AppServices.getConfigRepository().currentSessionId()
        detailsReady = false
        val requestKey = AppServices.getLogger().getActiveResumeId()
        syncEnabled.value = loadedKey == requestKey
        try {
            val info = repository.fetchSectionItems(menuType)
            // A newer load or a switched CV makes this result stale.
            if (generation == loadGeneration && AppServices.getLogger().getActiveResumeId() == requestKey) {
                details = info
                applyDetails(info)
                loadedKey = requestKey
                syncEnabled.value = true
                detailsReady = true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (generation == loadGeneration && AppServices.getLogger().getActiveResumeId() == requestKey && traceId != null) {
                AppServices.getConfigRepository().endSession("load_failed", traceId)
            }
            ErrorReporter2.recordUnexpectedWithDefaults("DetailsViewModel.loadDetails", "load_failed", e, null, 24)
            Toasts.show(R.string.error_load_details)
        } finally {
            // Only the latest load hides the loader, so an old load ending early cannot hide it
            // while a newer one is running.
            if (generation == loadGeneration) {
                val activity = context as? MainActivity
                activity?.loadingIndicator?.hide()
            }
        }
    }

    /**
     * Example: CAREER maps to careerText, which applyDetails fills from body; types such as
     * CONTACT get null and so have no assistant text.
     */
    fun currentTextState(): MutableLiveData<String>? = when (menuType) {
        MenuType.INTRO, MenuType.SKILLS, MenuType.INTERESTS -> introText
        MenuType.CAREER, MenuType.EDUCATION -> careerText
        MenuType.PROJECTS, MenuType.USER_NAMED -> projectsText
        else -> null
    }

    /**
     * True only when enabled, loaded, on the same menu type and active resume, loaded from that
     * resume in both the screen and the request, on the same chosen entry, and holding the very
     * same LiveData instance.
     */
    fun isSameAsCurrent(request: AiRewriteRequest): Boolean {
        val requestMenuType = request.menuType
        if (enabled && syncEnabled.value == true) {
            val cvId = request.cvId
            if (menuType == requestMenuType) {
                if (AppServices.getLogger().getActiveResumeId() == cvId &&
                    loadedKey == cvId &&
                    request.loadedKey == cvId &&
                    repository.getChosenSectionIndex(requestMenuType) == request.selectedIndex &&
                    currentTextState() === request.state
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun applyDetails(info: ContactInfoDetails) {
        var endText = info.endDate
        introText.value = info.title
        projectsText.value = info.subtitle
        thirdText.value = info.detail
        careerText.value = info.body
        fifthText.value = info.extra
        val startText = info.startDate
        // A start date that DateValidators takes for the placeholder label is shown as empty.
        startDateText.value =
            if (DateValidators.isStartDate(startText, getString2(R.string.action_start_date))) "" else startText
        val present = getString2(R.string.action_present)
        // An end date matching the placeholder is cleared, and one of DateValidators.keywords is
        // replaced by the localized present label.
        if (DateValidators.isEndDate(endText, getString2(R.string.action_end_date))) {
            endText = ""
        } else if (DateValidators.keywords.contains(endText.trim())) {
            endText = present
        }
        endDateText.value = endText
        refreshAssistantState()
    }

    /**
     * Does nothing if the context is not an Activity or the layout has no toolbar.
     */
    fun updateToolbarTitle() {
        val activity = context as? Activity
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitle(getString2(menuType.getPageTitleId()))
    }

    override fun getMenuType(): MenuType = menuType

    private fun refreshAssistantState() {
        val scope = viewModelScope
        scope.launch(dispatcher) {
            // postValue is used because this runs on the injected dispatcher, which may be off the
            // main thread.
            assistantAvailable.postValue(containsLetterOrDigit(getText()))
        }
    }

    /**
     * Only entry index 1 drives the saved title. A saved title that is neither the old nor the new
     * one is left alone. Example: saved "Chef" with "Dev" changed to "Engineer" stays "Chef",
     * while saved "Dev" becomes "Engineer". Only a failed title write returns RetryLater; prefetch
     * errors are absorbed inside synchronizeCareerJobSearch.
     */
    private suspend fun syncCareerJob(h: SyncItem): SyncResult {
        val updatedTitle = try {
            // Only the first career entry drives the saved job title.
            if (repository.getChosenSectionIndex(MenuType.CAREER) != 1) return SyncResult.Completed
            val currentTitle = jobSearchConfig.repository.getPreferences().getJobSearchTitle().trim()
            if (!currentTitle.isBlank() && currentTitle != h.oldTitle && currentTitle != h.newTitle) {
                return SyncResult.Completed
            }
            val newTitle = h.newTitle
            if (currentTitle != newTitle) {
                jobSearchConfig.repository.getPreferenceWriter().setJobSearchTitle(newTitle)
            }
            newTitle
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults("DetailsViewModel.synchronizeCareerJobSearchUpdate", "sync_failed", e, null, 24)
            return SyncResult.RetryLater
        }
        if (!updatedTitle.isBlank()) {
            synchronizeCareerJobSearch(updatedTitle)
        }
        return SyncResult.Completed
    }

    companion object {
        const val NONE = 0

        @JvmStatic
        fun containsLetterOrDigit(content: String?): Boolean {
            if (content == null || content.isBlank()) return false
            for (i in 0..<content.length) {
                if (Character.isLetterOrDigit(content[i])) return true
            }
            return false
        }
    }
}

/*
 * Holds the state of an upgrade screen whose title, subtitle and loading flag depend on the
 * ResumeMode passed in. Construction starts two independent coroutines in viewModelScope:
 * updatePlanState fills the texts and isFreeCountry from usageLimits, and logPlusScreenShown is
 * called on stateHolder. The UI reads uiState and pendingChoice as read-only flows, while only
 * this class writes the private MutableStateFlows behind them. buildStyledText turns resource text
 * into an AnnotatedString by carrying its bold spans over or, when there are none, highlighting a
 * given substring.
 */
package unnamed

import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class ResumeScanPlusViewModel(
    private val mode: ResumeMode,
    private val usageLimits: CvAssistantGate,
) : BaseViewModel2() {
    public var purchaseStarted: Boolean = false
    public var selectedOffer: PlanOffer? = null

    /**
     * Used by withContext in the CV_ASSISTANT branch, so the forced scan and the subtitle update
     * run on the main dispatcher.
     */
    private val coroutineContext = Dispatchers.Main
    /**
     * Called only when countWarnings is asked to rescan; otherwise the last stored count is read
     * from preferences.
     */
    private val warningCountProvider: suspend () -> Int = { ResumeScanner.scanWarningsCount() }

    /**
     * Starts in the loading state with null texts until updatePlanState replaces them;
     * localization and countryIso are read once, at construction.
     */
    private val uiStateFlow = MutableStateFlow(
        SuperPurchaseViewState(
            mode = mode,
            isLoading = true,
            copyAndPersonalizationEnabled = false,
            titleText = null,
            subtitleText = null,
            selectedButtonType = PlanType.MONTHLY,
            monthlyPurchasePrice = null,
            lifetimePurchasePrice = null,
            discount = 20,
            isFreeCountry = false,
            localization = getFormattedString(R.string.app_language),
            countryIso = getCountryIso(MyApplication.appContext),
            isReorderSellingPointsExperiment = false,
            isCountryLanguageReviewsExperiment = false,
            visualRedesignEnabled = false,
            isEligibleForFreeFeatures = false,
            cvScanIssuesMessage = null,
        )
    )

    public val uiState: StateFlow<SuperPurchaseViewState> = uiStateFlow.asStateFlow()

    private val pendingChoiceFlow = MutableStateFlow<CheckoutPlan2?>(null)

    public val pendingChoice: StateFlow<CheckoutPlan2?> = pendingChoiceFlow.asStateFlow()

    /**
     * Each dependency is resolved from AppContainer only on first access; styleLazy gives every
     * styled text the same bold SpanStyle instance.
     */
    private val navigatorLazy: Lazy<Analytics> = lazy { AppContainer.analytics }
    private val remoteConfigLazy: Lazy<RemoteConfigImpl> = lazy { AppContainer.remoteConfig }
    private val preferencesLazy: Lazy<SettingsRepositoryState> = lazy { AppContainer.settingsRepository }
    private val styleLazy: Lazy<SpanStyle> = lazy {
        SpanStyle(fontWeight = FontWeight.Bold)
    }

    /**
     * Both coroutines are cancelled with viewModelScope, and neither waits for the other.
     */
    init {
        viewModelScope.launch { updatePlanState() }
        viewModelScope.launch { stateHolder.logPlusScreenShown(mode) }
    }

    public val stateHolder: Analytics
        get() {
            return navigatorLazy.value
        }

    /**
     * With no arguments the plain resource string is returned; otherwise the arguments fill the
     * resource's format placeholders.
     */
    public fun getFormattedString(resId: Int, vararg args: Any): String {
        val text = if (args.isEmpty()) {
            MyApplication.getString(resId)
        } else {
            MyApplication.appContext.getString(resId, *args)
        }
        return text
    }

    /**
     * Without a rescan the stored count is used, with 0 when none was saved, so the subtitle can
     * show a count without a new scan. The count fills the resource through String.format, and raw
     * newlines become <br/> because Html.fromHtml would otherwise fold them into spaces. For count
     * 5 and a resource without bold markup, buildStyledText bolds the first "5" in the resulting
     * text.
     */
    public suspend fun countWarnings(forceRescan: Boolean): AnnotatedString {
        val count = if (!forceRescan) {
            val provider = preferencesLazy.value.repository.getCvDataProvider()
            provider.preferences.getInt(provider.prefKey(R.string.resume_scan_last_warnings_count), 0)
        } else {
            warningCountProvider()
        }
        return buildStyledText(
            Html.fromHtml(
                getFormattedString(R.string.plus_subtitle_cv_scan).format(count).replace("\n", "<br/>"),
                0
            ),
            styleLazy.value,
            count.toString()
        )
    }

    /**
     * Every branch ends with isLoading set to false, but only the CV_ASSISTANT branch without the
     * freemium flag suspends beyond the update itself, and there for about 3.5 seconds.
     */
    public suspend fun updatePlanState() {
        when (mode) {
            // These modes share the general title, keeping its bold markup, and drop the subtitle.
            ResumeMode.IMPROVE, ResumeMode.COPY_AND_PERSONALIZE -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        titleText = buildStyledText(
                            MyApplication.appContext.getText(R.string.plus_title_general),
                            styleLazy.value,
                            null
                        ),
                        subtitleText = null,
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }

            ResumeMode.CV_ASSISTANT -> {
                val remoteConfig = remoteConfigLazy.value
                // With the flag on, CV_ASSISTANT shows the same general screen as IMPROVE; with it
                // off, a fresh scan produces a subtitle that names the warning count.
                if (remoteConfig.getBooleanValue(R.string.REMOTE_CONFIG_KEY_RESUME_SCAN_FREEMIUM)) {
                    uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            titleText = buildStyledText(
                                MyApplication.appContext.getText(R.string.plus_title_general),
                                styleLazy.value,
                                null
                            ),
                            subtitleText = null,
                            isFreeCountry = usageLimits.isEligible(),
                        )
                    }
                } else {
                    // The subtitle is published while isLoading is still true, so it is already in
                    // place when loading ends.
                    withContext(coroutineContext) {
                        val subtitle = countWarnings(true)
                        uiStateFlow.update { state -> state.copy(subtitleText = subtitle) }
                    }
                    // Keep the loading state visible for a moment before revealing the result
                    delay(3500L)
                    // In this path titleText stays as it was and isFreeCountry keeps its earlier
                    // value, false from the initial state.
                    uiStateFlow.update { state ->
                        state.copy(isLoading = false)
                    }
                }
            }

            // Titles and subtitles built this way are plain text without any highlight style.
            ResumeMode.PRE_CV_ASSISTANT -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        titleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_title_cv_assistant))
                        },
                        subtitleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_subtitle_cv_assistant))
                        },
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }

            ResumeMode.UNLIMITED_DOWNLOADS -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        titleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_title_unlimited_downloads))
                        },
                        subtitleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_subtitle_unlimited_downloads))
                        },
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }

            ResumeMode.CV_LINK -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        titleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_title_cv_link))
                        },
                        subtitleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_subtitle_cv_link))
                        },
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }

            // Only this mode leaves titleText untouched, so it stays null unless something set it
            // before.
            ResumeMode.JOB_NOTIFICATIONS -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        subtitleText = null,
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }

            ResumeMode.MULTI_RESUME -> {
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        titleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_title_multi_resume))
                        },
                        subtitleText = buildAnnotatedString {
                            append(getFormattedString(R.string.plus_subtitle_multi_resume))
                        },
                        isFreeCountry = usageLimits.isEligible(),
                    )
                }
            }
        }
    }

    companion object {
        public const val DEFAULT_MODE: Int = 0

        /**
         * The AnnotatedString always holds the full plain text of title; only the styling differs
         * between the span path and the fallback path.
         */
        public fun buildStyledText(
            title: CharSequence,
            spanStyle: SpanStyle,
            last: String?
        ): AnnotatedString {
            val text = title.toString()
            return buildAnnotatedString {
                append(text)
                var hasConcreteSpan = false
                (title as? Spanned)?.let { spanned ->
                    spanned.getSpans(0, title.length, StyleSpan::class.java).forEach { s ->
                        // Bold (1) and bold-italic (3) spans of the source text get the highlight style
                        if (s.style == 1 || s.style == 3) {
                            val start = spanned.getSpanStart(s)
                            val end = spanned.getSpanEnd(s)
                            // Spans outside the appended text or with an empty range are skipped,
                            // so addStyle only gets ranges within the plain text.
                            val isInvalid =
                                start < 0 || end <= start || end > text.length
                            if (!isInvalid) {
                                addStyle(spanStyle, start, end)
                                hasConcreteSpan = true
                            }
                        }
                    }
                }
                // Without bold markup, highlight the first occurrence of the given value
                if (!hasConcreteSpan && !last.isNullOrBlank()) {
                    // Only the first match is styled; e.g. text "Found 5 issues" with last "5"
                    // gives index 6 and styles the range 6 to 7.
                    val index = text.indexOf(last)
                    if (index >= 0) {
                        addStyle(spanStyle, index, index + last.length)
                    }
                }
            }
        }
    }
}

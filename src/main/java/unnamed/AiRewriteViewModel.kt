/*
 * Runs one AI rewrite of the input text per request and publishes its progress in `uiState`.
 * `init` calls `startLoading`, which shows a loading state and launches `performRewrite` on the
 * injected dispatcher. `performRewrite` builds the prompt, creates a tracking event and calls the
 * AI service. A non-blank cleaned result goes to `updateResultState`, which records usage once and
 * posts `showLoadingFlow = true`. Failures and blank results go to `postError`, which posts
 * `showProgressFlow = true`. Both flags are set through the main looper because the work runs off
 * the main thread.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType
import mivirio.cvbuilder.service.AiFunctionsService
import kotlin.coroutines.coroutineContext

class AiRewriteViewModel(
    inputText: String,
    menuType: MenuType,
    private val dispatcher: CoroutineDispatcher,
    private val savedInstanceState: Bundle?
) : ViewModel(), PromptMenu {

    companion object {
        @JvmStatic
        fun normalizeLines(text: String): String {
            // Trims every line, drops lines left empty and joins the rest with "\n". For example,
            // " a \n\n b " gives the lines "a", "" and "b", which become "a\nb".
            return text.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toList()
                .joinToString("\n") { it }
        }
    }

    val inputText: String = inputText
    private val menuType: MenuType = menuType

    private val aiService: AiFunctionsService by lazy { AppServices.lazyRemoteConfigDefaults.value as AiFunctionsService }
    private val eventTracker: Analytics by lazy { AppServices.getConfigDispatcher() }
    private val appComponent: SettingsRepositoryState by lazy { AppServices.fetchRequestConfig }
    private val preferences: AppRepository by lazy { AppServices.fetchRequest.repositories }
    private val sessionManager: SaveFirestoreService by lazy { AppServices.lazyCacheStore.value as SaveFirestoreService }
    private val repository: CvMenuController by lazy { AppServices.fetchRequest }
    /**
     * True only when the screen was restored from a saved `Bundle`. `startLoading` then keeps the
     * text already shown instead of the generic loading string.
     */
    private val _isLoading: Boolean by lazy { savedInstanceState != null }
    private val _rewriteRequestFactory: RewriteEventFactory by lazy { RewriteEventFactory(eventTracker) }

    private val _uiState = MutableStateFlow(
        UiState(inputText, "", "", null, false, null, true, false)
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    @JvmField val showLoadingFlow = MutableLiveData(false)
    @JvmField val showProgressFlow = MutableLiveData(false)

    @JvmField var currentRequest: RewriteTracker? = null
    /** The result text the screen last showed for the current request. */
    @JvmField var lastResult: String? = null
    private var rewriteJob: Job? = null
    /**
     * Makes the usage count and the analytics event happen once per ViewModel, however many
     * results arrive.
     */
    @JvmField var usageRecorded = false
    private var lastLoggedText: String? = null
    private var cancelledByFragment = false
    @JvmField var resultCount = 0

    init {
        // `viewModelScope` runs on the main dispatcher, which `startLoading` needs because it sets
        // `LiveData` values directly.
        viewModelScope.launch {
            startLoading()
        }
    }

    override fun getText(): String = _uiState.value.text

    override fun getMenuType(): MenuType = menuType

    override fun getLocaleInfo(): CvMenuController = repository

    override fun getString2(resId: Int): String {
        return MyApplication.companion.appContext.getString(resId)
    }

    fun isLoading(): Boolean = _isLoading

    fun startLoading() {
        val job = rewriteJob
        // A rewrite still running blocks a second start, so repeated calls cannot send duplicate
        // requests.
        if (job?.isActive == true) return
        if (cancelledByFragment) return

        showLoadingFlow.value = false
        showProgressFlow.value = false

        _uiState.update {
            // A restored screen with a non-blank `subTitle` keeps it. A restored screen with a
            // blank one shows `title`. A fresh screen shows the loading string.
            val loadingText = if (isLoading() && !it.subTitle.isBlank()) {
                it.subTitle
            } else if (isLoading()) {
                it.title
            } else {
                getString2(R.string.action_loading)
            }
            it.copy(subTitle = loadingText, responseId = null, hasError = false, isLoading = true)
        }

        // The job is stored so the `isActive` check above can see a rewrite in flight.
        rewriteJob = viewModelScope.launch(dispatcher) {
            performRewrite()
        }
    }

    suspend fun performRewrite() {
        val menuType = getMenuType()
        val localeInfo = getLanguage()
        val contract = MenuState(menuType, this, inputText, localeInfo)

        val promptResult = AppServices.lazyAppVersion.value
            .buildPromptResult(contract, PromptFlow.COMPARISON_ACTIVITY)

        val defaultUiLanguage = getString2(R.string.app_language)
        val request = _rewriteRequestFactory.createRewriteEvent(
            this.menuType,
            localeInfo,
            defaultUiLanguage,
            PromptFlow.COMPARISON_ACTIVITY,
            promptResult
        )
        // The tracker is set before the network call so it reports the outcome of this rewrite.
        currentRequest = request
        lastLoggedText = null

        try {
            val response = aiService.rewriteAiAssistant(promptResult.prompt, localeInfo.code)
            // If the coroutine was cancelled while awaiting the service, this throws
            // `CancellationException`, which the first catch handles.
            coroutineContext.ensureActive()
            val cleaned = contract.cleanRevisedText(response)
            if (cleaned.isBlank()) {
                // A blank response is recorded as its own outcome and shown as an error, not as a
                // result.
                request?.setOutcomeOnce(RewriteOutcome.BLANK_RESPONSE)
                postError(null)
            } else {
                request?.markSuccess()
                // The request's `rewriteId` becomes the state's `responseId` through the parameter
                // `errorMsg`.
                updateResultState(cleaned, request?.rewriteId)
            }
        } catch (e: CancellationException) {
            request?.recordFailure(e)
            // Rethrows when this coroutine itself was cancelled. `postError` therefore runs only
            // for a `CancellationException` raised while the coroutine is still active.
            coroutineContext.ensureActive()
            postError(null)
        } catch (e: Exception) {
            request?.recordFailure(e)
            postError(e)
        }
    }

    fun postError(e: Exception?) {
        // The flag is posted to the main looper because callers run on `dispatcher`, and
        // `LiveData.value` must be set on the main thread.
        Handler(Looper.getMainLooper()).post({ showProgressFlow.value = true })
    }

    fun updateResultState(text: String, errorMsg: String?) {
        _uiState.update {
            it.copy(
                subTitle = text,
                responseId = errorMsg,
                isLoading = false
            )
        }

        // Reads the updated state, so a blank `text` ends as an error without recording usage.
        if (_uiState.value.subTitle.isBlank()) {
            postError(null)
            return
        }

        if (!usageRecorded) {
            usageRecorded = true
            val prefs = preferences
            val reader = prefs.getPreferences()
            // The stored count defaults to 0 and is incremented, so a stored 4 is written back as
            // 5.
            val used = reader.getPreferences().getInt(CvDataProvider.resolveKey(reader, R.string.cv_assistant_usage_key), 0) + 1
            ProfileSettingsSink.putInt(prefs.getPreferenceWriter(), R.string.cv_assistant_usage_key, used)
            // Signed in, the count also goes to the user's document.
            if (AppServices.isUserSignedIn()) sessionManager.setAssistantUsage(used)
            eventTracker.logAiAssistantResultViewed(menuType)
        }

        // Counts each result shown, including ones after the usage has been recorded.
        resultCount++
        Handler(Looper.getMainLooper()).post({ showLoadingFlow.value = true })
    }
}

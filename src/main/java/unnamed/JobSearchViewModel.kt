/*
 * Keeps the job-search screen state in a StateFlow and decides when a search runs. On creation it
 * loads title suggestions, checks whether alert sign-up can be offered, and starts a background
 * refresh that loads criteria from the draft, stored preferences, the resume, geolocation and the
 * device country. The refresh merges those values into the state without overwriting fields the
 * user changed, clears isReady, records the values as the saved criteria, and then tries a pending
 * search. Searches run on the IO dispatcher, and stateLock with a generation counter lets only the
 * newest search write its results.
 */
package unnamed

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class JobSearchViewModel : ViewModel() {

    private val ioDispatcher = Dispatchers.IO
    private val jobSuggest = AppServices.jobSearchRepository
    private val remoteConfig = AppServices.getRemoteConfig()
    val repositories = AppServices.fetchRequestConfig
    val cvMenuController = AppServices.fetchRequest
    private val crashLogger = AppServices.getCrashReporter()
    private val analyticsTracker = AppServices.getConfigDispatcher()

    private val cityCache by lazy { AppServices.fetchRequestConfig }

    // Default search radius, used when neither the draft nor the profile has one
    val limit: Int by lazy { RemoteConfigKt.getIntValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_DEFAULT_RADIUS_KM, 50).takeIf { it in 1..999 } ?: 50 }

    /**
     * Remote config flags are read once, here, and the radius text starts as limit, e.g. "50".
     */
    val _state = run {
        val radius = limit.toString()
        val isNewTagEnabled = RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_NEW_TAG_ENABLED)
        val isHideTitle = RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_HIDE_TITLE)
        // Read, but not kept in the state
        RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_DESCRIPTION_TWO_LINES)
        MutableStateFlow(
            JobSearchUiState(
                status = SearchStatus.Idle,
                isReady = true,
                jobTitle = "",
                city = "",
                radius = radius,
                country = null,
                jobTitleHintVisible = false,
                cityHintVisible = false,
                radiusHintVisible = false,
                countryHintVisible = false,
                results = null,
                titleSuggestions = emptySet(),
                isNewTagEnabled = isNewTagEnabled,
                canRegisterAlerts = false,
                false,
                isHideTitle = isHideTitle
            )
        )
    }
    val state: StateFlow<JobSearchUiState> = _state.asStateFlow()

    /**
     * Held while the state is changed together with savedCriteria, lastSearchCriteria and
     * searchGeneration, so a finishing search and a criteria refresh see them consistently.
     */
    @JvmField val stateLock = Any()
    private var isRefreshing = false
    private var hasPendingSearch = false

    /**
     * Starts from the initial state (empty title and city, radius from limit, no country), so
     * before the first refresh a field is dirty only if it differs from those.
     */
    private var savedCriteria = _state.value.run {
        JobSearchCriteriaSnapshot(jobTitle, city, radius, country)
    }

    // Last search that was launched. applyPendingSearch skips a search
    // with the same criteria.
    private var lastSearchCriteria: SearchCriteria? = null
    /**
     * Raised by every search start or reset; e.g. a job launched at 3 drops its results once a
     * newer start has made it 4.
     */
    private var searchGeneration = 0L
    /**
     * Lets startCriteriaRefresh skip launching while a refresh is still active.
     */
    private var criteriaRefreshJob: Job? = null

    // Running search; cancelled whenever a new one starts.
    private var searchJob: Job? = null

    // When false, applyPendingSearch resets the search status instead of
    // starting a search.
    @JvmField var initialized = true

    init {
        refreshSuggestions()
        // Alert eligibility is checked after both storages have been polled; a timed-out wait is
        // reported but does not stop the check.
        viewModelScope.launch(ioDispatcher) {
            awaitStorageReadyDelay()
            awaitStorageReadyRepo()
            checkAlertEmailRegistration()
        }
        startCriteriaRefresh()
    }

    /**
     * Polls account storage every 50 ms for at most 5 s (about 100 checks); on time-out it reports
     * an expected timeout tagged "account" and returns false, which the shown callers ignore.
     */
    suspend fun awaitStorageReadyDelay(): Boolean {
        val ready = withTimeoutOrNull(5000L) { while (!repositories.repository.isReady()) delay(50L); true } ?: false
        if (!ready) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.TIMEOUT_EXPECTED,
                "JobSearchViewModel.refreshCriteria",
                "storage_ready_timeout",
                mapOf("storage" to "account"),
                0
            )
        }
        return ready
    }

    /**
     * Same polling, against the resume storage that section records come from, reported with
     * "resume".
     */
    suspend fun awaitStorageReadyRepo(): Boolean {
        val ready = withTimeoutOrNull(5000L) { while (!cvMenuController.repositories.isReady()) delay(50L); true } ?: false
        if (!ready) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.TIMEOUT_EXPECTED,
                "JobSearchViewModel.refreshCriteria",
                "storage_ready_timeout",
                mapOf("storage" to "resume"),
                0
            )
        }
        return ready
    }

    /**
     * Plain equality per field, so a radius of "050" is dirty against a saved "50".
     */
    fun diffFromSaved(state: JobSearchUiState): CriteriaDirtyFields = CriteriaDirtyFields(
        state.jobTitle != savedCriteria.jobTitle,
        state.city != savedCriteria.city,
        state.radius != savedCriteria.radius,
        state.country != savedCriteria.country
    )

    /**
     * Starts a search only when the loaded criteria have been applied, nothing is edited, and the
     * criteria differ from the last launched search; all checks and the start run under stateLock.
     */
    fun applyPendingSearch() {
        synchronized(stateLock) {
            val current = _state.value
            // isReady stays true until applyProfileUpdate first runs, so earlier calls do nothing.
            if (current.isReady) return
            // Only criteria that match the saved ones are searched.
            val currentDirty = diffFromSaved(current)
            if (currentDirty.anyDirty) return
            // A radius that is not a positive number falls back to limit: with a limit of 50,
            // "abc" or "0" give 50, "25" stays 25.
            val criteria = SearchCriteria(
                jobTitle = current.jobTitle,
                city = current.city,
                radius = current.radius.toIntOrNull()?.takeIf { it > 0 } ?: limit,
                country = current.country
            )
            if (criteria == lastSearchCriteria) {
                // Don't start a duplicate search.
                return
            }

            if (initialized) {
                startSearch(criteria, false)
            } else {
                // Pending criteria are dropped: the running search is cancelled, the generation
                // bump stops a late result, and clearing lastSearchCriteria lets the same criteria
                // start again later.
                searchJob?.cancel()
                lastSearchCriteria = null
                searchGeneration++
                _state.update { it.copy(status = SearchStatus.Idle, results = null) }
            }
        }
    }

    /**
     * Launches the criteria refresh unless one is already running.
     */
    fun startCriteriaRefresh() {
        // An active refresh is left alone; a finished or cancelled one is replaced.
        criteriaRefreshJob?.let { job ->
            if (job.isActive) return
        }
        criteriaRefreshJob = viewModelScope.launch(ioDispatcher) {
            // Account storage is awaited first because loadSearchCriteria reads the draft and
            // preferences from it.
            awaitStorageReadyDelay()
            val loaded = loadSearchCriteria()
            val criteria = loaded.criteria
            // Radius becomes text to match the state's string radius, so diffFromSaved compares
            // like with like.
            val snapshot = JobSearchCriteriaSnapshot(
                criteria.jobTitle,
                criteria.city,
                criteria.radius.toString(),
                criteria.country
            )
            synchronized(stateLock) {
                // Dirty fields are computed against the previous savedCriteria before it is
                // replaced; swapping the steps would mark every field the load changed as dirty
                // and keep the old values.
                _state.update { state -> applyProfileUpdate(state, snapshot, diffFromSaved(state)) }
                savedCriteria = snapshot
            }
            // Runs after the lock is released; applyPendingSearch takes it again and now sees
            // isReady false.
            applyPendingSearch()
        }
    }

    fun refreshSuggestions() {
        // Duplicates collapse in the set; this runs on the calling thread, not on ioDispatcher.
        val fresh = repositories.recordViewedJob(null).toSet()
        _state.update { it.copy(titleSuggestions = fresh) }
    }

    suspend fun fetchCityFromGeolocation(): String {
        return try {
            val geoInfo = AppServices.geolocationService.getGeoLocation()
            // A blank city, the text "null" in any case, or any exception all give an empty
            // string.
            geoInfo.city?.trim().takeUnless { it.isNullOrBlank() || it.equals("null", ignoreCase = true) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * awaitedStorageReady is null when the resume storage wait was skipped, otherwise its outcome.
     */
    suspend fun loadSearchCriteria(): CriteriaLoadResult {
        val draft = repositories.getCurrentState()
        val storedTitle = repositories.repository.getPreferences().getJobSearchTitle()
        val jobTitle: String
        var deferredStorageReady: Boolean? = null
        // A draft title counts even when blank; only null moves on to the stored title.
        if (draft.jobTitle != null) {
            jobTitle = draft.jobTitle
        } else if (storedTitle.isNotBlank()) {
            jobTitle = storedTitle
        } else {
            deferredStorageReady = awaitStorageReadyRepo()
            jobTitle = cvMenuController.loadSectionRecord(R.string.career1_key_job_title)
        }

        val rawCity = repositories.repository.getPreferences().getJobSearchCity()
        var city = draft.city ?: rawCity
        // Geolocation is tried only with the remote flag on and a blank city; a found city goes
        // through getId before use.
        if (RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_CITY_BY_IP) && city.isBlank()) {
            val geoCity = fetchCityFromGeolocation()
            if (geoCity.isNotBlank()) city = repositories.getId(geoCity)
        }

        // A stored radius of zero or below counts as missing; e.g. stored 0 and no draft radius
        // give limit.
        val rawRadius = repositories.repository.getPreferences().getJobSearchRadius()
            ?.takeIf { it > 0 }
        val radius = draft.radius ?: rawRadius ?: limit

        // Country: draft first, then the stored value, then the device's country
        val rawCountry = repositories.repository.getPreferences().getJobSearchCountry()
        // The device country code must equal a JobCountry constant name exactly; no match leaves
        // country null.
        val country = draft.country ?: rawCountry
            ?: JobCountry.entries.firstOrNull {
                it.name == PlatformStorage.getCountryCode(MyApplication.companion.getAppContext())
            }

        val stateKey = repositories.repository.getAccountId()
        // Only a cached entry for the current account is resolved, filled from stored values
        // rather than draft values; other entries stay unchanged.
        repositories.pendingState.update { cached ->
            if (cached.accountId == stateKey) {
                val resolved = cached.info.resolve(
                    defaultJobTitle = storedTitle,
                    defaultCity = rawCity,
                    defaultCountry = rawCountry,
                    defaultRadius = rawRadius
                )
                cached.copy(info = resolved)
            } else cached
        }

        return CriteriaLoadResult(
            criteria = SearchCriteria(
                jobTitle = jobTitle,
                city = city,
                radius = radius,
                country = country
            ),
            awaitedStorageReady = deferredStorageReady
        )
    }

    suspend fun checkAlertEmailRegistration() {
        // Alerts need the remote flag on and no earlier registration; otherwise canRegisterAlerts
        // is cleared without reading the email.
        if (!RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_JOB_SEARCH_ALERTS_ENABLED) ||
            repositories.repository.getPreferences().let { profile ->
                profile.getPreferences().getBoolean(CvDataProvider.resolveKey(profile, R.string.key_job_search_alerts_registered), false)
            }
        ) {
            _state.update { it.copy(canRegisterAlerts = false) }
            return
        }
        val email = cvMenuController.loadSectionRecord(R.string.contact_key_email).trim()
        // The trimmed resume email must be non-blank and match Android's EMAIL_ADDRESS pattern.
        val isValidEmail = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        _state.update { it.copy(canRegisterAlerts = isValidEmail) }
    }

    /**
     * Always starts a search, skipping the ready, dirty and duplicate checks of
     * applyPendingSearch, with the same radius fallback.
     */
    fun commitCriteria(isForceRefresh: Boolean) {
        synchronized(stateLock) {
            val current = _state.value
            startSearch(
                criteria = SearchCriteria(
                    jobTitle = current.jobTitle,
                    city = current.city,
                    radius = current.radius.toIntOrNull()?.takeIf { it > 0 } ?: limit,
                    country = current.country
                ),
                forceRefresh = isForceRefresh
            )
        }
    }

    /**
     * Both callers hold stateLock, so the cancel, generation bump and lastSearchCriteria write
     * happen as one step.
     */
    fun startSearch(criteria: SearchCriteria, forceRefresh: Boolean) {
        // Cancel any in-flight search before launching a new one.
        searchJob?.cancel()
        searchGeneration++
        val generation = searchGeneration
        lastSearchCriteria = criteria
        // Results are cleared before launch so older results never show while the new search runs.
        _state.update {
            it.copy(
                status = SearchStatus.Idle,
                results = null
            )
        }
        searchJob = viewModelScope.launch(ioDispatcher) {
            val results = jobSuggest.search(criteria, forceRefresh)
            // A start or reset racing with this write either comes first and the write is skipped,
            // or comes after and clears the results again.
            synchronized(stateLock) {
                if (generation == searchGeneration) {
                    _state.update { it.copy(results = results) }
                }
            }
        }
    }

    companion object {

        /**
         * Returns the value as a positive Int, or null when it isn't one.
         */
        fun parsePositiveInt(value: String): Int? =
            value.toIntOrNull()?.takeIf { it > 0 }

        /**
         * Merges remote draft values while preserving user-edited fields.
         */
        fun applyDraftUpdate(
            state: JobSearchUiState,
            draft: JobSearchCriteriaUpdate,
            dirty: CriteriaDirtyFields
        ): JobSearchUiState {
            // A draft value replaces a field only when present and unedited; e.g. draft city Lyon
            // gives Lyon when cityDirty is false and keeps the typed city when true.
            val mergedJobTitle = (draft.jobTitle?.takeUnless { dirty.jobTitleDirty } ?: state.jobTitle)
            val mergedCity = draft.city?.takeUnless { dirty.cityDirty } ?: state.city
            // The draft radius must also be positive; zero or negative keeps the current text.
            val mergedRadius =
                (draft.radius?.takeIf { it > 0 && !dirty.radiusDirty }?.toString() ?: state.radius)
            val mergedCountry =
                draft.country?.takeUnless { dirty.countryDirty } ?: state.country
            // A hint is hidden only when the draft supplies a usable value for an unedited field;
            // otherwise it keeps its visibility and is never turned on.
            val showJobTitleHint = if (dirty.jobTitleDirty || draft.jobTitle.isNullOrBlank()) {
                state.jobTitleHintVisible
            } else {
                false
            }
            val showCityHint = if (dirty.cityDirty || draft.city.isNullOrBlank()) {
                state.cityHintVisible
            } else {
                false
            }
            val showRadiusHint = if (dirty.radiusDirty || (draft.radius?.takeIf { it > 0 } == null)) {
                state.radiusHintVisible
            } else {
                false
            }
            val showCountryHint = if (dirty.countryDirty || draft.country == null) {
                state.countryHintVisible
            } else {
                false
            }
            return state.copy(
                jobTitle = mergedJobTitle,
                city = mergedCity,
                radius = mergedRadius,
                country = mergedCountry,
                jobTitleHintVisible = showJobTitleHint,
                cityHintVisible = showCityHint,
                radiusHintVisible = showRadiusHint,
                countryHintVisible = showCountryHint,
            )
        }

        /**
         * Unlike applyDraftUpdate, unedited fields take the saved value even when blank or null,
         * so a saved empty city clears the shown one.
         */
        fun applyProfileUpdate(
            state: JobSearchUiState,
            saved: JobSearchCriteriaSnapshot,
            dirty: CriteriaDirtyFields
        ): JobSearchUiState {
            val mergedJobTitle = when {
                dirty.jobTitleDirty -> state.jobTitle
                else -> saved.jobTitle
            }
            val mergedCity = when {
                dirty.cityDirty -> state.city
                else -> saved.city
            }
            val mergedRadius = when {
                dirty.radiusDirty -> state.radius
                else -> saved.radius
            }
            val mergedCountry = when {
                dirty.countryDirty -> state.country
                else -> saved.country
            }
            val showJobTitleHint = if (dirty.jobTitleDirty || saved.jobTitle.isBlank()) {
                state.jobTitleHintVisible
            } else {
                false
            }
            val showCityHint = if (dirty.cityDirty || saved.city.isBlank()) {
                state.cityHintVisible
            } else {
                false
            }
            // The radius hint keeps its visibility when the saved text is not a positive number,
            // e.g. "0" or "".
            val showRadiusHint = if (dirty.radiusDirty || parsePositiveInt(saved.radius) == null) {
                state.radiusHintVisible
            } else {
                false
            }
            val showCountryHint = if (dirty.countryDirty || saved.country == null) {
                state.countryHintVisible
            } else {
                false
            }
            // Clearing isReady is what lets applyPendingSearch start searching after the first
            // load.
            return state.copy(
                isReady = false,
                jobTitle = mergedJobTitle,
                city = mergedCity,
                radius = mergedRadius,
                country = mergedCountry,
                jobTitleHintVisible = showJobTitleHint,
                cityHintVisible = showCityHint,
                radiusHintVisible = showRadiusHint,
                countryHintVisible = showCountryHint,
            )
        }
    }
}

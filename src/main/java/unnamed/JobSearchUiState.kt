/*
 * Value types for the job-search flow. SearchCriteria feeds JobSearchRepository.search, and its
 * TalentFeedResult ends up in JobSearchUiState.results. The screen state holds radius as text,
 * while SearchCriteria holds it as an Int in km.
 */
package unnamed

/**
 * Idle is the only status defined.
 */
enum class SearchStatus { Idle }

/** The criteria one search runs with; radius in km. */
data class SearchCriteria(val jobTitle: String, val city: String, val radius: Int, val country: JobCountry?)

/** awaitedStorageReady is null unless the job title had to wait for the CV storage. */
data class CriteriaLoadResult(val criteria: SearchCriteria, val awaitedStorageReady: Boolean?)

/** What the job search screen shows: the criteria fields as typed, their hints, and the last results. */
data class JobSearchUiState(
    val status: SearchStatus,
    val isReady: Boolean,
    val jobTitle: String,
    val city: String,
    val radius: String,
    val country: JobCountry?,
    val jobTitleHintVisible: Boolean,
    val cityHintVisible: Boolean,
    val radiusHintVisible: Boolean,
    val countryHintVisible: Boolean,
    val results: TalentFeedResult?,
    val titleSuggestions: Set<String>,
    val isNewTagEnabled: Boolean,
    val canRegisterAlerts: Boolean,
    val isLoading: Boolean,
    val isHideTitle: Boolean,
)

/*
 * Backs a screen for reordering sections: it keeps a UI state flow, reloads the sections whenever
 * the sort mode changes, checks which sections hold content and saves a new order. Construction
 * immediately calls setSortMode with the saved order, which marks the state as loading and starts
 * loadSections on the IO dispatcher. validateSection sends each section type to a checker that
 * reads stored entries through reader. Each checker returns an item titled for that section when
 * it has content, or null when it is empty. saveOrder writes the section type names in list order
 * under a ten second timeout and reports success as a boolean.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class ReorderSectionsViewModel : ViewModel() {
    internal val repository: CvMenuController = AppServices.fetchRequest
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Resolves a string resource id through the application context.
     */
    private val stringProvider: (Int) -> String = { resId -> MyApplication.companion.getAppContext().getString(resId) }
    /**
     * Upper bound for one save before saveOrder gives up and records a timeout.
     */
    private val saveTimeoutMillis: Long = 10000
    @JvmField
    internal val uiState: MutableStateFlow<ReorderSectionsUiState> =
        MutableStateFlow(ReorderSectionsUiState(true, false, false, emptyList(), false, null, null, false))
    /**
     * Read-only view of uiState for observers; all writes go through uiState.update.
     */
    val state: StateFlow<ReorderSectionsUiState> = uiState.asStateFlow()
    private var sortMode: SortMode = SortMode.SAVED_ORDER
    var timestamp: Long = 0L
    internal var saveCount: Long = 0L
    /**
     * Asks repository for the preferences again on each access instead of caching them.
     */
    internal val reader: CvDataProvider get() = repository.repositories.getPreferences()

    init {
        setSortMode(SortMode.SAVED_ORDER)
    }

    /**
     * Despite the name, returns an ordinary item whose message is the section title for the given
     * language.
     */
    private fun buildError(type: SectionType, language: Language): SectionOrderItem {
        val message: String = stringProvider.invoke(SectionTitles.getTitleRes(type, language))
        return SectionOrderItem(type, message)
    }

    /**
     * Keeps only non-blank lines, each trimmed; for example " a \n\n b " gives ["a", "b"].
     */
    private fun splitLines(text: String): List<String> = text.lines().map { it.trim() }.filter { it.isNotEmpty() }

    /** The custom contact lines (title and value) that have a value. */
    private fun parseExtraContactInfo(details: ContactDetails): List<Pair<String, String>> =
        listOf(
            details.customTitle1 to details.customValue1,
            details.customTitle2 to details.customValue2,
            details.customTitle3 to details.customValue3,
            details.customTitle4 to details.customValue4,
        ).filter { it.second.isNotBlank() }

    // True when any value still has text once split, trimmed and re-joined
    private fun anyFieldFilled(vararg values: String): Boolean =
        listOf(*values).any { value ->
            value.splitToSequence(*charArrayOf())
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .joinToString(" ")
                .isNotBlank()
        }

    /**
     * The range starts at 1, so a count of zero gives an empty loop and null; map loads every
     * entry before the loop looks for the first one with a non-blank title or subtitle.
     */
    private suspend fun validateCareer(language: Language): SectionOrderItem? {
        for (entry in (1..reader.getCareerSaveSections()).map { reader.getCareerSectionById(it) }) {
            if (anyFieldFilled(entry.title, entry.subtitle)) {
                return buildError(SectionType.CAREER, language)
            }
        }
        return null
    }

    private suspend fun validateEducation(language: Language): SectionOrderItem? {
        // Same pattern as career, but a non-blank detail also counts as content.
        for (entry in (1..reader.getEducationSaveSections()).map { reader.getEducationSection(it) }) {
            if (anyFieldFilled(entry.title, entry.subtitle, entry.detail)) {
                return buildError(SectionType.EDUCATION, language)
            }
        }
        return null
    }

    private suspend fun validateProjects(language: Language): SectionOrderItem? {
        for (entry in (1..reader.getProjectsSaveSections()).map { reader.getProjectsSection(it) }) {
            if (anyFieldFilled(entry.title)) {
                return buildError(SectionType.PROJECTS, language)
            }
        }
        return null
    }

    private suspend fun validateReferences(language: Language): SectionOrderItem? {
        for (entry in (1..reader.getReferencesSaveSections()).map { reader.getReferencesSection(it) }) {
            // Only the title is checked here, with a plain isNotBlank rather than anyFieldFilled.
            if (entry.title.isNotBlank()) {
                return buildError(SectionType.REFERENCES, language)
            }
        }
        return null
    }

    private suspend fun validateSkills(language: Language): SectionOrderItem? {
        val text: String = reader.getSkills().title
        // Splitting, trimming and re-joining leaves text only when some line has a non-whitespace
        // character; for example " \n\n " becomes "" and no item is returned.
        if (splitLines(text).joinToString(separator = "\n").isNotBlank()) {
            return buildError(SectionType.KEY_SKILLS, language)
        }
        return null
    }

    private suspend fun validateInterests(language: Language): SectionOrderItem? {
        val text: String = reader.getInterests().title
        if (splitLines(text).joinToString(separator = "\n").isNotBlank()) {
            return buildError(SectionType.INTERESTS, language)
        }
        return null
    }

    private fun validateExtraContactInfo(language: Language): SectionOrderItem? {
        // One non-blank value among the four custom contact fields is enough, whatever their
        // titles.
        if (parseExtraContactInfo(reader.getContactCustomFields()).isNotEmpty()) {
            return buildError(SectionType.EXTRA_CONTACT_INFO, language)
        }
        return null
    }

    private fun validateCustomSection(
        sectionType: SectionType,
        customSections: Array<ContactInfoDetails>,
    ): SectionOrderItem? {
        // The index is the offset from CUSTOM_1, so it is right only while CUSTOM_1 through
        // CUSTOM_8 are declared consecutively; CUSTOM_3 then maps to index 2, and an array with
        // fewer than three entries returns null.
        val sectionIndex: Int = sectionType.ordinal - SectionType.CUSTOM_1.ordinal
        val section: ContactInfoDetails = customSections.getOrNull(index = sectionIndex) ?: return null
        // Only the subtitle decides whether the section is filled, so a titled section with a
        // blank subtitle yields null.
        if (splitLines(section.subtitle)
                .joinToString(separator = "\n")
                .isBlank()
        ) {
            return null
        }
        return SectionOrderItem(
            sectionType = sectionType,
            message =
                if (section.title.isBlank()) {
                    // An untitled section gets a numbered fallback name that uses the one-based
                    // position, for example 3 for CUSTOM_3.
                    String.format(stringProvider(R.string.resume_scan_user_named_custom_section), sectionIndex + 1)
                } else {
                    section.title
                },
        )
    }

    suspend fun validateSection(
        sectionType: SectionType,
        language: Language,
        customSections: Array<ContactInfoDetails>,
    ): SectionOrderItem? =
        when (sectionType) {
            SectionType.CAREER -> validateCareer(language)
            SectionType.EDUCATION -> validateEducation(language)
            SectionType.PROJECTS -> validateProjects(language)
            SectionType.CUSTOM_1,
            SectionType.CUSTOM_2,
            SectionType.CUSTOM_3,
            SectionType.CUSTOM_4,
            SectionType.CUSTOM_5,
            SectionType.CUSTOM_6,
            SectionType.CUSTOM_7,
            SectionType.CUSTOM_8,
            -> validateCustomSection(sectionType, customSections)

            SectionType.KEY_SKILLS -> validateSkills(language)
            SectionType.INTERESTS -> validateInterests(language)
            SectionType.REFERENCES -> validateReferences(language)
            SectionType.EXTRA_CONTACT_INFO -> validateExtraContactInfo(language)
        }

    fun setSortMode(mode: SortMode) {
        // Stored before the reload starts, so the field matches the mode being loaded.
        sortMode = mode
        // Clears the error, saving and completion flags and sets loading, so stale results from an
        // earlier load or save do not remain while loadSections runs.
        uiState.update { current ->
            current.copy(
                isLoading = true,
                isSaving = false,
                errorMessage = null,
                validationError = null,
                saveCompleted = false,
            )
        }
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared; each
        // call starts a new load without cancelling earlier ones.
        viewModelScope.launch(dispatcher) {
            loadSections(mode)
        }
    }

    suspend fun saveOrder(reorderedItems: ArrayList<SectionOrderItem>): Boolean {
        var success = false
        try {
            val saved =
                withTimeoutOrNull(saveTimeoutMillis) {
                    // Only the enum names are written, in list order; for example [EDUCATION,
                    // CAREER] is saved as ["EDUCATION", "CAREER"].
                    repository.repositories.getPreferenceWriter().saveSectionOrder(reorderedItems.map { it.sectionType.name })
                    true
                }
            // withTimeoutOrNull returns null when the ten seconds run out, so null means a
            // timeout, which is logged as an expected case.
            if (saved == null) {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.TIMEOUT_EXPECTED,
                    "ReorderSectionsViewModel.saveOrder",
                    "timeout",
                    emptyMap<Any, Any>(),
                    0,
                )
                return false
            }
            success = saved
        } catch (e: Exception) {
            // Rethrows if the calling coroutine has been cancelled, so cancellation spreads
            // instead of being logged as a save failure; other exceptions are reported and the
            // method returns false.
            coroutineContext.ensureActive()
            ErrorReporter2.recordUnexpectedWithDefaults(
                "ReorderSectionsViewModel.saveOrder",
                "save_failed",
                e,
                emptyMap<Any, Any>(),
                0,
            )
        }
        // True only when the write finished within the timeout without throwing.
        return success
    }

    companion object
}

/*
 * Builds a markdown summary of warnings for each section and exposes it as UI state. On
 * construction, a coroutine in viewModelScope loads the warnings map and saves the total warning
 * count to preferences. It then runs buildReport and publishes the finished text with the second
 * flag cleared. buildReport visits the sections in a fixed order, passing single sections to
 * appendWarnings directly and numbered ones through translateSection. mapWarnings and report are
 * shared across these methods, and mapWarnings is set only inside that coroutine.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import resumescan.ResumeScanInitializer

/**
 * Builds a markdown report of the warnings recorded for each CV section.
 */
class ReportBuilder : ViewModel() {
    /**
     * Lookup is by exact string, so keys must match the localized titles built in buildReport and
     * translateSection.
     */
    lateinit var mapWarnings: Map<String, List<String>>

    /**
     * Starts with an empty report and the second flag true, and is replaced once, after
     * buildReport returns.
     */
    val mutableState = MutableStateFlow(ReportUiState("", true, false))
    val state = mutableState.asStateFlow()

    /**
     * Each value is created on first access and cast where it is used, so a value of another type
     * fails there with ClassCastException.
     */
    val sectionsProvider = lazy(LazyValueFactory(4))
    val translatorProvider = lazy(LazyValueFactory(5))
    val markdownExportProvider = lazy(LazyValueFactory(6))

    /**
     * This string is only ever appended to, so a second buildReport call would repeat every
     * section.
     */
    var report: String = ""

    init {
        viewModelScope.launch {
            // The section warnings the report lists: ResumeScanner's, keyed by section as the older resume-scan screen reads them.
            mapWarnings = ResumeScanInitializer({ id: Int -> MyApplication.companion.getAppContext().getString(id) }, 0).invoke() as Map<String, List<String>>
            // The scan's warning total is kept under the key the Plus page's last-scan banner reads.
            ProfileSettingsSink.putInt(AppServices.fetchRequest.repositories.getPreferenceWriter(), R.string.resume_scan_last_warnings_count, mapWarnings.values.sumOf { it.size })
            buildReport()
            mutableState.value = ReportUiState(report, false, false)
        }
    }

    suspend fun translateSection(
        sections: Array<IntArray>,
        sectionKey: Int
    ) {
        // Rows are numbered from one: with label Career the titles are Career 1, Career 2 and so
        // on. Each row's first int picks the subtitle record, so every row needs at least one
        // element.
        for (index in sections.indices) {
            val title = (translatorProvider.value as CvMenuController).loadSectionRecord(sections[index][0])
            val label = MyApplication.companion.getAppContext().getString(sectionKey)
            appendWarnings(
                title = StringBuilder(label).append(" ").append(index + 1).toString(),
                subtitle = title
            )
        }
    }

    fun appendWarnings(title: String, subtitle: String?) {
        val warningsForTitle = mapWarnings[title]
        // A missing or empty list adds nothing. For title Career 1, subtitle X and warnings a and
        // b, the heading ends with " - X", each warning follows on its own dash line, and a rule
        // closes the block.
        if (warningsForTitle != null && !warningsForTitle.isEmpty()) {
            report = report +
                if (subtitle != null && !subtitle.isBlank()) "### **" + title + "** - " + subtitle
                else "### **" + title + "**"
            for (warning: String in warningsForTitle) {
                report = report + "\n- " + warning
            }
            report = report + "\n\n---\n\n"
        }
    }

    suspend fun buildReport() {
        appendWarnings(
            title = MyApplication.companion.getAppContext().getString(R.string.menu_contact),
            subtitle = null
        )
        appendWarnings(
            title = MyApplication.companion.getAppContext().getString(R.string.menu_intro),
            subtitle = null
        )
        translateSection(
            sections = (sectionsProvider.value as SectionIndexProvider).careerIndexes,
            sectionKey = R.string.menu_career
        )
        translateSection(
            sections = (sectionsProvider.value as SectionIndexProvider).educationIndexes,
            sectionKey = R.string.menu_edu
        )
        translateSection(
            sections = (sectionsProvider.value as SectionIndexProvider).projectIndexes,
            sectionKey = R.string.menu_projects
        )
        translateSection(
            sections = (sectionsProvider.value as SectionIndexProvider).userNamedIndexes,
            sectionKey = R.string.menu_user_named
        )
        appendWarnings(
            title = MyApplication.companion.getAppContext().getString(R.string.menu_skills),
            subtitle = null
        )
        appendWarnings(
            title = MyApplication.companion.getAppContext().getString(R.string.menu_interests),
            subtitle = null
        )
        translateSection(
            sections = (sectionsProvider.value as SectionIndexProvider).referenceIndexes,
            sectionKey = R.string.menu_references
        )
    }

    companion object
}

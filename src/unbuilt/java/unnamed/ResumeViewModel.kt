/*
 * Builds a Markdown warnings report for a résumé, exposed read-only through uiState. buildContent
 * walks the sections in a fixed order: contact, intro, career, education, projects, user-named,
 * skills, interests, references. appendSection writes a heading and bullets only for keys that
 * have warnings in mapWarnings, so sections without warnings leave no trace.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class ResumeViewModel(
) : BaseViewModel2() {

    private val _uiState: MutableStateFlow<ReportUiState> = MutableStateFlow(ReportUiState("", true, false))
    val uiState: StateFlow<ReportUiState> = _uiState.asStateFlow()

    private val sectionRepository: Lazy<Any?> = lazy(LazyValueFactory(4))
    private val sectionExtractor: Lazy<Any?> = lazy(LazyValueFactory(5))

    private val usageContributors: Lazy<Any?> = lazy(LazyValueFactory(6))

    /**
     * Must be assigned before appendSection runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapWarnings: Map<String, List<String>>

    private var reportMarkdown: String = ""


    init {
        viewModelScope.launch(
            block = SuspendStateMachine4(this, null, 25) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun buildContent() {
        appendSection(MyApplication.appContext.getString(R.string.menu_contact), null)
        appendSection(MyApplication.appContext.getString(R.string.menu_intro), null)

        // The lazy repository is cast to SectionEntityIds on every access. Each array holds one
        // IntArray per entry, and renderSection reads only its first id.
        val careerEntities = (this.sectionRepository.value as SectionEntityIds).careerIds()
        renderSection(careerEntities, R.string.menu_career)
        val educationEntities = (this.sectionRepository.value as SectionEntityIds).educationIds()
        renderSection(educationEntities, R.string.menu_edu)
        val projectEntities = (this.sectionRepository.value as SectionEntityIds).projectIds()
        renderSection(projectEntities, R.string.menu_projects)
        val userNamedEntities = (this.sectionRepository.value as SectionEntityIds).userNamedIds()

        renderSection(userNamedEntities, R.string.menu_user_named)

        appendSection(MyApplication.appContext.getString(R.string.menu_skills), null)
        appendSection(MyApplication.appContext.getString(R.string.menu_interests), null)

        val referenceEntities = (this.sectionRepository.value as SectionEntityIds).referenceIds()
        renderSection(referenceEntities, R.string.menu_references)
    }

    companion object

    private suspend fun renderSection(
        ids: Array<IntArray>,
        @StringRes titleRes: Int
    ) {
        for (i in ids.indices) {
            // The key is the localized section name plus a 1-based index. For example, the third
            // career entry becomes "<career title> 3", with the resolved title as its detail.
            val raw = (this.sectionExtractor.value as EntityTitleResolver).resolveTitle(ids[i][0])
            val formatted = buildString {
                append(
                    MyApplication.getResString(titleRes)
                )
                append(" ")
                append(i + 1)
            }
            appendSection(formatted, raw)
        }
    }

    private fun appendSection(key: String, detail: String?) {
        // A key missing from mapWarnings, or mapped to an empty list, adds nothing.
        val entries = mapWarnings[key] ?: return
        if (entries.isEmpty()) return


        // Key "Career 1" with detail "X" and entries a, b appends "### **Career 1** - X\n- a\n-
        // b\n\n---\n\n". Because of the trailing separator, the next heading starts on a fresh
        // line.
        reportMarkdown = if (!detail.isNullOrBlank()) {
            reportMarkdown + "### **$key** - $detail"
        } else {
            reportMarkdown + "### **$key**"
        }

        for (entry in entries) {
            reportMarkdown += "\n- $entry"
        }
        reportMarkdown += "\n\n---\n\n"
    }
}

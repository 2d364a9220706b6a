package unnamed

import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * Builds a markdown report of the warnings recorded for each CV section.
 */
class ReportBuilder : ScreenModel() {
    /**
     * Must be assigned before buildReport runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapWarnings: Map<String, List<String>>

    val mutableState = FlowFactory.mutableFlow(ReportUiState("", true, false))
    val state = CommonUtils.asReadOnly(mutableState)

    val sectionsProvider = LazyValue(ServiceFactory(22))
    val translatorProvider = LazyValue(ServiceFactory(23))
    val markdownExportProvider = LazyValue(ServiceFactory(24))

    var report: String = ""

    init {
        CoroutineBuilders.launch(ScopeProvider.scopeOf(this), block = SuspendTask(this, null, 25))
    }

    suspend fun translateSection(
        sections: Array<IntArray>,
        sectionKey: Int
    ) {
        for (index in sections.indices) {
            // Only the first element of each inner array is used, so every inner array must be
            // non-empty.
            val title = (translatorProvider.value as ItemTitleResolver).resolveTitle(sections[index][0]) as String
            val label = StringsHelper.resString(MyApplication.Companion, sectionKey)
            // Titles are the section label plus a 1-based index, such as label + " 2" for the
            // second item. They must match the keys of mapWarnings exactly.
            appendWarnings(
                title = StringBuilder(label).append(" ").append(index + 1).toString(),
                subtitle = title
            )
        }
    }

    fun appendWarnings(title: String, subtitle: String?) {
        val warningsForTitle = mapWarnings[title]
        // Sections with no warnings, or with no entry in mapWarnings, add nothing to the report.
        if (warningsForTitle != null && !warningsForTitle.isEmpty()) {
            report = StringConcat.concat(
                report,
                if (subtitle != null && !StringChecks.isBlank(subtitle)) StringBuilders.concat4(
                    "### **",
                    title,
                    "** - ",
                    subtitle
                ) else StringConcat.wrap(
                    "### **",
                    title,
                    "**"
                )
            )
            for (warning: String in warningsForTitle) {
                report = StringConcat.appendItem(report, "\n- ", warning)
            }
            // Each section that has warnings ends with a horizontal rule.
            report = StringConcat.concat(report, "\n\n---\n\n")
        }
    }

    /**
     * The order of these calls fixes the order of sections in the report.
     */
    suspend fun buildReport() {
        appendWarnings(
            title = MyApplication.getAppContext().getString(R.string.menu_contact),
            subtitle = null
        )
        appendWarnings(
            title = MyApplication.getAppContext().getString(R.string.menu_intro),
            subtitle = null
        )
        translateSection(
            sections = (sectionsProvider.value as CvSections).careerItems(),
            sectionKey = R.string.menu_career
        )
        translateSection(
            sections = (sectionsProvider.value as CvSections).educationItems(),
            sectionKey = R.string.menu_edu
        )
        translateSection(
            sections = (sectionsProvider.value as CvSections).projectItems(),
            sectionKey = R.string.menu_projects
        )
        translateSection(
            sections = (sectionsProvider.value as CvSections).customItems(),
            sectionKey = R.string.menu_user_named
        )
        appendWarnings(
            title = MyApplication.getAppContext().getString(R.string.menu_skills),
            subtitle = null
        )
        appendWarnings(
            title = MyApplication.getAppContext().getString(R.string.menu_interests),
            subtitle = null
        )
        translateSection(
            sections = (sectionsProvider.value as CvSections).referenceItems(),
            sectionKey = R.string.menu_references
        )
    }

    companion object
}

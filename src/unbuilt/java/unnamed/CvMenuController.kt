package unnamed

import android.os.Bundle
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ServiceLocator
import mivirio.cvbuilder.enums.MenuType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes CV preferences and section data through the repositories and logs analytics for
 * user choices.
 */
class CvMenuController(
    val equalityChecker: EqualityChecker,
    val analytics: AnalyticsLogger,
    val repositories: LibraryRepository,
) {
    /**
     * These fields hold the last value written through this controller. Null means nothing has
     * been written yet, and then the apply methods only compare against the stored preferences.
     */
    var lastTemplateChoice: Pair2<Palette, Int>? = null
    var lastThemeSelection: FontSizeSettings? = null
    var lastThemeVariant: PageSize? = null
    var lastLayout: AppLanguage? = null
    val callback: Supplier0 = object : Supplier0 {
        override operator fun invoke() {}
    }
    /**
     * Serialises the apply methods. Each of them takes this lock before the preferences lock,
     * which keeps the lock order the same everywhere.
     */
    val defaultLock = Any()

    companion object {
        @JvmField
        val lock = MenuLock()

        // Only these types keep a chosen section index in their draft keys; all other types use a
        // null index.
        @JvmStatic
        fun isRepeatableSection(menuType: MenuType): Boolean = when (menuType) {
            MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS -> true
            else -> false
        }
    }

    fun isFirstRun(): Boolean = repositories.preferences().firstRun()
    fun isSectionsEnabled(): Boolean = repositories.preferences().sectionsEnabled()
    fun isPremium(): Boolean = repositories.preferences().premium()
    fun isTemplateSaved(): Boolean = repositories.preferences().templateSaved()
    fun isSelectionSaved(): Boolean = repositories.preferences().selectionSaved()
    fun isLayoutChosen(): Boolean = repositories.preferences().layoutChosen()
    fun isCustomized(): Boolean = repositories.preferences().customized()
    fun getSavedLayoutIndex(): Int = repositories.preferences().savedLayoutIndex()
    fun getSelectedTemplate(): Palette = repositories.preferences().selectedTemplate()

    suspend fun fetchSectionsData(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchSectionItems(menuType: MenuType): ContactInfoDetails = withContext(Dispatchers.IO) { repositories.store().loadSection(menuType) }
    suspend fun fetchKeySkills(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchInterests(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchReferences(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchIntro(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun loadSectionRecord(sectionIndex: Int): ContactInfoDetails = withContext(Dispatchers.IO) { repositories.store().loadRecord(sectionIndex) }

    // Returns true only when every section is still empty.
    suspend fun validateAllSections(): Boolean {
        // When the repositories are not ready the result is false, the same as for data that is
        // present.
        if (!repositories.isReady()) return false
        val sections = buildList {
            add(fetchSectionItems(MenuType.INTRO))
            add(fetchSectionItems(MenuType.SKILLS))
            add(fetchSectionItems(MenuType.INTERESTS))
            addAll(fetchSectionsData())
            addAll(fetchKeySkills())
            addAll(fetchInterests())
            addAll(fetchIntro())
            addAll(fetchReferences())
        }
        // A section counts as empty only if its content is empty and both its title and subtitle
        // are blank.
        return sections.all { ContactInfo.isEmpty(it) && it.title().isBlank() && it.subtitle().isBlank() }
    }

    /**
     * Suspends until zg has finished on the IO dispatcher.
     */
    suspend fun runWithCallback(
        reset: Boolean = false,
        zg: Supplier0 = object : Supplier0 {
            override operator fun invoke() {}
        },
    ) {
        withContext(Dispatchers.IO) {
            zg.invoke()
        }
    }

    /**
     * Menu types without a section setter are ignored.
     */
    fun registerSectionCallback(menuType: MenuType, chosenSectionIndex: Int, zg: Supplier0) {
        when (menuType) {
            MenuType.CAREER -> repositories.store().setCareerSection(chosenSectionIndex, zg)
            MenuType.EDUCATION -> repositories.store().setEducationSection(chosenSectionIndex, zg)
            MenuType.PROJECTS -> repositories.store().setProjectsSection(chosenSectionIndex, zg)
            MenuType.REFERENCES -> repositories.store().setReferencesSection(chosenSectionIndex, zg)
            MenuType.USER_NAMED -> repositories.store().setUserNamedSection(chosenSectionIndex, zg)
            else -> {}
        }
    }

    fun savePageSelected(str: String) {
        SharedPreferencesCvStore.putString(repositories.store(), R.string.page_selected_key, str)
    }

    fun saveRestorePage(str: String) {
        SharedPreferencesCvStore.putString(repositories.store(), R.string.restore_page_key, str)
    }

    /**
     * Returns -1 when no index is stored, and for every type without a chosen-section key.
     */
    fun getChosenSectionIndex(menuType: MenuType): Int {
        return when (menuType) {
            MenuType.CAREER -> {
                val d = repositories.preferences()
                d.sharedPreferences().getInt(
                    CvPreferences.resolveKey(d, R.string.career_key_chosen_section),
                    -1
                )
            }
            MenuType.EDUCATION -> {
                val d = repositories.preferences()
                d.sharedPreferences().getInt(
                    CvPreferences.resolveKey(d, R.string.education_key_chosen_section),
                    -1
                )
            }
            MenuType.PROJECTS -> {
                val d = repositories.preferences()
                d.sharedPreferences().getInt(
                    CvPreferences.resolveKey(d, R.string.projects_key_chosen_section),
                    -1
                )
            }
            MenuType.USER_NAMED -> {
                val d = repositories.preferences()
                d.sharedPreferences().getInt(
                    CvPreferences.resolveKey(d, R.string.user_named_key_chosen_section),
                    -1
                )
            }
            MenuType.REFERENCES -> {
                val d = repositories.preferences()
                d.sharedPreferences().getInt(
                    CvPreferences.resolveKey(d, R.string.references_key_chosen_section),
                    -1
                )
            }
            else -> -1
        }
    }

    /**
     * Fires at most once: after the flag is set, later calls do nothing. Empty input never counts.
     */
    fun onFirstInputSaved(input: String) {
        if (!repositories.userState().isFirstInputSaved() && input.length > 0) {
            val a = analytics
            a.tracker().recordEvent(R.string.analysis_event_first_input_saved)
            a.logEvent(R.string.analysis_event_first_input_saved, null)
            repositories.userStateEditor().setFirstInputSaved()
        }
    }

    /**
     * The write is skipped only if the preferences are loaded, a saved layout matches
     * newLayout.ordinal, and any cached lastLayout agrees. If the preferences are not loaded yet,
     * the layout is always saved.
     */
    fun applyLayoutChoice(newLayout: AppLanguage) {
        synchronized(defaultLock) {
            val d = repositories.preferences()
            val same = synchronized(d) {
                d.isLoaded() &&
                    (lastLayout == null || lastLayout == newLayout) &&
                    d.hasSavedLayout() &&
                    d.savedLayoutIndex() == newLayout.ordinal
            }
            if (!same) {
                lastLayout = newLayout
                repositories.store().saveLayout(newLayout)
            }
        }
    }

    fun applyThemeChoice(newTheme: FontSizeSettings, newSize: PageSize) {
        synchronized(defaultLock) {
            // The theme is normalised before the compare and the save, so equivalent settings
            // count as equal.
            val theme = newTheme.normalized()
            val d = repositories.preferences()
            val same = synchronized(d) {
                d.isLoaded() &&
                    (lastThemeSelection == null || lastThemeSelection == theme) &&
                    (lastThemeVariant == null || lastThemeVariant == newSize) &&
                    d.themeSelection().normalized() == theme &&
                    d.themeVariant() == newSize
            }
            if (!same) {
                lastThemeSelection = theme
                lastThemeVariant = newSize
                repositories.store().saveTheme(theme, newSize)
            }
        }
    }

    /**
     * Analytics are logged on every call, even when nothing gets written.
     */
    fun applyTemplate(newTemplate: Palette, newTemplateIndex: Int, newStyle: Boolean?) {
        synchronized(defaultLock) {
            val m = repositories.userState()
            val isPremium = m.isPremium()
            val b = analytics
            if (isPremium) {
                val bundle = Bundle()
                bundle.putString("item_name", newTemplate.name)
                b.logEvent(R.string.analysis_event_init_cv_template_save, bundle)
                b.logFunnelStep(FunnelStep.CHOOSE_TEMPLATE)
                repositories.userStateEditor().setTemplateChosen()
            } else {
                val bundle = Bundle()
                bundle.putString("item_name", newTemplate.name)
                b.logEvent(R.string.analysis_event_template_select, bundle)
            }

            val newTemplatePair = Pair2(newTemplate, newTemplateIndex)
            val d = repositories.preferences()
            val same = synchronized(d) {
                // Premium users and calls with a non-null newStyle always write, so for them the
                // store is never skipped.
                !isPremium &&
                    newStyle == null &&
                    d.isLoaded() &&
                    (lastTemplateChoice == null || lastTemplateChoice == newTemplatePair) &&
                    d.selectedTemplate() == newTemplate &&
                    d.templateIndex() == newTemplateIndex
            }

            if (!same) {
                lastTemplateChoice = newTemplatePair
                if (newStyle == null) {
                    repositories.store().saveTemplate(newTemplate, newTemplateIndex)
                } else {
                    repositories.store().saveTemplateWithStyle(newTemplate, newTemplateIndex, newStyle)
                }
            }
        }
    }

    fun onSectionStarted(menuType: MenuType, sectionData: ContactInfoDetails) {
        val a = analytics
        when (menuType) {
            MenuType.CAREER -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_career", 1))
                }
                repositories.store().saveCareer(sectionData)
            }
            MenuType.EDUCATION -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_education", 1))
                }
                repositories.store().saveEducation(sectionData)
            }
            MenuType.PROJECTS -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_projects", 1))
                }
                repositories.store().saveProjects(sectionData)
            }
            MenuType.REFERENCES -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_references", 1))
                }
                repositories.store().saveReferences(sectionData)
            }
            MenuType.USER_NAMED -> {
                // Unlike the other sections, user-named sections record no started event.
                repositories.store().saveUserNamed(sectionData)
            }
            MenuType.INTRO -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_intro", 1))
                }
                repositories.store().saveIntro(sectionData)
            }
            MenuType.SKILLS -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_key_skills", 1))
                }
                repositories.store().saveSkills(sectionData)
            }
            MenuType.INTERESTS -> {
                if (ContactInfo.isStarted(sectionData)) {
                    a.tracker().record(Event("section_started_interests", 1))
                }
                repositories.store().saveInterests(sectionData)
            }
            else -> {
                // Runs before the save, so the first-input event is judged on the state from
                // before this write.
                onFirstInputSaved(sectionData.content())
                val name = sectionData.content()
                val tracker = a.tracker()
                tracker.record(TrackerTask(24, tracker, name))
                repositories.store().saveDetails(sectionData)
            }
        }

        // An emptied section drops its saved draft keys.
        if (menuType in setOf(MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS, MenuType.INTRO, MenuType.SKILLS)) {
            // Only emptied sections lose their drafts. REFERENCES, USER_NAMED and INTERESTS drafts
            // are never removed here.
            if (!ContactInfo.isEmpty(sectionData)) return

            val prefs = ServiceLocator.draftStore()
            // The index must match the one used when the draft was written, or the wrong key gets
            // removed.
            val chosenSectionIndex = if (isRepeatableSection(menuType)) {
                getChosenSectionIndex(menuType)
            } else null

            prefs.prefs.edit().apply {
                remove(DraftKeys.draftKey(menuType, chosenSectionIndex))
                remove(DraftKeys.draftMetaKey(menuType, chosenSectionIndex))
                apply()
            }
        }
    }
}

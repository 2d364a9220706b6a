/*
 * Reads and writes the CV builder's stored preferences for the section menu, and records analytics
 * events as choices are made. Getters read through `repositories.getPreferences()` and writes go
 * through `getPreferenceWriter()`. The three apply methods share four last-written caches guarded
 * by `defaultLock`. Each skips its write only when the request matches both the cache and the
 * stored preference, and it holds the preferences object's monitor while reading.
 * `onSectionStarted` saves one section, records a started event for most non-empty sections, and
 * clears draft keys for some types when the section is empty.
 */
package unnamed

import android.os.Bundle
import mivirio.cvbuilder.R
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.enums.MenuType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CvMenuController(
    val equalityChecker: SectionIndexProvider,
    val analytics: Analytics,
    val repositories: AppRepository,
) {
    /**
     * Template and colour index last written by `applyTemplate`; null after construction or
     * `refresh`, which leaves the stored preference alone to decide whether a write is skipped.
     */
    var lastTemplateChoice: Pair<Palette, Int>? = null
    /**
     * Normalized theme last written by `applyThemeChoice`; null means only the stored value is
     * compared.
     */
    var lastThemeSelection: FontSizeSettings? = null
    /**
     * Page size last written together with `lastThemeSelection`, so the two are always set as a
     * pair.
     */
    var lastThemeVariant: PageSize? = null
    /**
     * Language last written by `applyLayoutChoice`; null means only the stored ordinal is
     * compared.
     */
    var lastLayout: Language? = null
    val callback: () -> Unit = {}
    /**
     * Guards the four last-written fields; `refresh` and every apply method hold it, so a reset
     * cannot fall between an apply method's comparison and its cache update.
     */
    val defaultLock = Any()

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        fun isRepeatableSection(menuType: MenuType): Boolean = when (menuType) {
            MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS -> true
            else -> false
        }
    }

    /**
     * Another account was signed in: the values last written for the previous one no longer say
     * what is stored, so the apply methods compare against the stored preferences again.
     */
    fun refresh() {
        // Taken so that clearing cannot interleave with an apply method that is mid-comparison.
        synchronized(defaultLock) {
            lastTemplateChoice = null
            lastThemeSelection = null
            lastThemeVariant = null
            lastLayout = null
        }
    }

    /**
     * These getters read the stored preferences on every call; unlike the `last*` fields, nothing
     * is cached here.
     */
    fun isFirstRun(): Boolean = repositories.getPreferences().isFirstStart()
    fun isSectionsEnabled(): Boolean = repositories.getPreferences().isFirstSession()
    fun isPremium(): Boolean = repositories.getPreferences().hasPaidForApp()
    fun isTemplateSaved(): Boolean = repositories.getPreferences().isInitCvTemplateSaved()
    fun isSelectionSaved(): Boolean = repositories.getPreferences().isInitResumeSaved()
    fun isLayoutChosen(): Boolean = repositories.getPreferences().hasCvLanguageSelected()
    fun isCustomized(): Boolean = repositories.getPreferences().isViewCvPaperSizeSelected()
    /**
     * The stored value is a `Language` ordinal, which `applyLayoutChoice` compares against
     * `newLayout.ordinal`.
     */
    fun getSavedLayoutIndex(): Int = repositories.getPreferences().getCvLanguageSelected()
    fun getSelectedTemplate(): Palette = repositories.getPreferences().getCvTemplate()

    suspend fun fetchSectionsData(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    /**
     * Runs on the IO dispatcher; repeatable types return their chosen section, single types return
     * their own record, and any other menu type falls back to the contact info.
     */
    suspend fun fetchSectionItems(menuType: MenuType): ContactInfoDetails = withContext(Dispatchers.IO) {
        val p = repositories.getPreferences()
        when (menuType) {
            MenuType.CAREER -> p.getCareerChosenSection()
            MenuType.EDUCATION -> p.getEducationChosenSection()
            MenuType.PROJECTS -> p.getProjectsChosenSection()
            MenuType.REFERENCES -> p.getReferencesChosenSection()
            MenuType.USER_NAMED -> p.getUserNamedChosenSection()
            MenuType.INTRO -> p.getIntro()
            MenuType.SKILLS -> p.getSkills()
            MenuType.INTERESTS -> p.getInterests()
            else -> p.getContactInfo()
        }
    }
    suspend fun fetchKeySkills(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchInterests(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchReferences(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    suspend fun fetchIntro(): Array<ContactInfoDetails> = withContext(Dispatchers.IO) { arrayOf<ContactInfoDetails>() }
    /**
     * The key is given as a string resource id and is read on the IO dispatcher.
     */
    suspend fun loadSectionRecord(keyResId: Int): String = withContext(Dispatchers.IO) { repositories.getPreferences().getStringByKey(keyResId) }

    // Returns true only when every section is still empty.
    suspend fun validateAllSections(): Boolean {
        // Before the repositories are ready the answer is false, so nothing is treated as
        // all-empty yet.
        if (!repositories.isReady()) return false
        // Of the `fetchSectionItems` records, only intro, skills and interests are gathered here;
        // the arrays from the other fetch methods are appended after them.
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
        // A record counts as empty only when `isEmpty()` holds and both title and subtitle are
        // blank; on an empty list `all` gives true.
        return sections.all { it.isEmpty() && it.title.isBlank() && it.subtitle.isBlank() }
    }

    suspend fun runWithCallback(
        reset: Boolean = false,
        zg: () -> Unit = {},
    ) {
        // The caller suspends until `zg` has finished on the IO dispatcher.
        withContext(Dispatchers.IO) {
            zg.invoke()
        }
    }

    /**
     * Passes the index and `zg` to the writer's count setter for each repeatable type; for any
     * other type nothing is written and `zg` is not called from here.
     */
    fun registerSectionCallback(menuType: MenuType, chosenSectionIndex: Int, zg: () -> Unit) {
        when (menuType) {
            MenuType.CAREER -> repositories.getPreferenceWriter().setNumCareerSections(chosenSectionIndex, zg)
            MenuType.EDUCATION -> repositories.getPreferenceWriter().setNumEducationSections(chosenSectionIndex, zg)
            MenuType.PROJECTS -> repositories.getPreferenceWriter().setNumProjectSections(chosenSectionIndex, zg)
            MenuType.REFERENCES -> repositories.getPreferenceWriter().setNumReferenceSections(chosenSectionIndex, zg)
            MenuType.USER_NAMED -> repositories.getPreferenceWriter().setNumUserNamedSections(chosenSectionIndex, zg)
            else -> {}
        }
    }

    fun savePageSelected(str: String) {
        // Stored as a string under the page-selected resource key through `ProfileSettingsSink`;
        // `saveRestorePage` does the same under the restore key.
        ProfileSettingsSink.putString(repositories.getPreferenceWriter(), R.string.page_selected_key, str)
    }

    fun saveRestorePage(str: String) {
        ProfileSettingsSink.putString(repositories.getPreferenceWriter(), R.string.restore_page_key, str)
    }

    /**
     * The number of sections saved for a repeatable menu type; 0 for the others.
     */
    fun countFor(menuType: MenuType): Int {
        val d = repositories.getPreferences()
        return when (menuType) {
            MenuType.CAREER -> d.getCareerSaveSections()
            MenuType.EDUCATION -> d.getEducationSaveSections()
            MenuType.PROJECTS -> d.getProjectsSaveSections()
            MenuType.REFERENCES -> d.getReferencesSaveSections()
            MenuType.USER_NAMED -> d.getUserNamedSaveSections()
            else -> 0
        }
    }

    /**
     * Each repeatable type reads an int under the key that `CvDataProvider.resolveKey` derives
     * from its resource id; -1 comes back when nothing is stored or the type is not listed, for
     * example PROJECTS with no stored choice.
     */
    fun getChosenSectionIndex(menuType: MenuType): Int {
        return when (menuType) {
            MenuType.CAREER -> {
                val d = repositories.getPreferences()
                d.getPreferences().getInt(
                    CvDataProvider.resolveKey(d, R.string.career_key_chosen_section),
                    -1
                )
            }
            MenuType.EDUCATION -> {
                val d = repositories.getPreferences()
                d.getPreferences().getInt(
                    CvDataProvider.resolveKey(d, R.string.education_key_chosen_section),
                    -1
                )
            }
            MenuType.PROJECTS -> {
                val d = repositories.getPreferences()
                d.getPreferences().getInt(
                    CvDataProvider.resolveKey(d, R.string.projects_key_chosen_section),
                    -1
                )
            }
            MenuType.USER_NAMED -> {
                val d = repositories.getPreferences()
                d.getPreferences().getInt(
                    CvDataProvider.resolveKey(d, R.string.user_named_key_chosen_section),
                    -1
                )
            }
            MenuType.REFERENCES -> {
                val d = repositories.getPreferences()
                d.getPreferences().getInt(
                    CvDataProvider.resolveKey(d, R.string.references_key_chosen_section),
                    -1
                )
            }
            else -> -1
        }
    }

    fun onFirstInputSaved(input: String) {
        // Fires only while the first-input flag is unset and the input is non-empty. Setting the
        // flag afterwards stops later calls: "" does nothing, while "abc" on the first call logs
        // two events and sets the flag.
        if (!repositories.getPreferences().isInitFirstInputSaved() && input.length > 0) {
            val a = analytics
            a.eventTracker.trackEvent(R.string.analysis_event_first_input_saved)
            a.logEvent(R.string.analysis_event_first_input_saved, null)
            repositories.getPreferenceWriter().markUserJourneyFirstInputSaved()
        }
    }

    /**
     * The write is skipped only when the preferences are current, the cache is null or equal, a
     * language is stored and its ordinal matches. For example, stored ordinal 2, a null cache and
     * a new ordinal 2 give no write, and `lastLayout` stays null.
     */
    fun applyLayoutChoice(newLayout: Language) {
        synchronized(defaultLock) {
            val d = repositories.getPreferences()
            // Holds the preferences object's monitor so the four reads are taken together under
            // one lock.
            val same = synchronized(d) {
                d.isCurrent &&
                    (lastLayout == null || lastLayout == newLayout) &&
                    d.hasCvLanguageSelected() &&
                    d.getCvLanguageSelected() == newLayout.ordinal
            }
            if (!same) {
                lastLayout = newLayout
                repositories.getPreferenceWriter().setCvLanguage(newLayout)
            }
        }
    }

    fun applyThemeChoice(newTheme: FontSizeSettings, newSize: PageSize) {
        synchronized(defaultLock) {
            // Normalized once, so the comparison and the stored value both use the same form; two
            // inputs that normalize equal count as the same.
            val theme = newTheme.normalized()
            val d = repositories.getPreferences()
            val same = synchronized(d) {
                d.isCurrent &&
                    (lastThemeSelection == null || lastThemeSelection == theme) &&
                    (lastThemeVariant == null || lastThemeVariant == newSize) &&
                    d.getNameFontSettings().normalized() == theme &&
                    d.getCvPageSize() == newSize
            }
            if (!same) {
                lastThemeSelection = theme
                lastThemeVariant = newSize
                repositories.getPreferenceWriter().setCvSettings(theme, newSize)
            }
        }
    }

    fun applyTemplate(newTemplate: Palette, newTemplateIndex: Int, newStyle: Boolean?) {
        synchronized(defaultLock) {
            val m = repositories.getPreferences()
            // When the init-template flag is set, the init-save event and the TEMPLATE funnel step
            // are logged and the flag is cleared; otherwise a plain select event is logged.
            val isPremium = m.isInitCvTemplateSaved()
            val b = analytics
            if (isPremium) {
                val bundle = Bundle()
                bundle.putString("item_name", newTemplate.name)
                b.logEvent(R.string.analysis_event_init_cv_template_save, bundle)
                b.logFunnelStep(OnboardStep.TEMPLATE)
                repositories.getPreferenceWriter().clearTemplateChoiceInit()
            } else {
                val bundle = Bundle()
                bundle.putString("item_name", newTemplate.name)
                b.logEvent(R.string.analysis_event_template_select, bundle)
            }

            val newTemplatePair = Pair(newTemplate, newTemplateIndex)
            val d = repositories.getPreferences()
            val same = synchronized(d) {
                // A set init flag or a non-null `newStyle` always forces a write. Otherwise, for
                // example, a stored template equal to the new one with index 3 against a new index
                // of 3 skips the write.
                !isPremium &&
                    newStyle == null &&
                    d.isCurrent &&
                    (lastTemplateChoice == null || lastTemplateChoice == newTemplatePair) &&
                    d.getCvTemplate() == newTemplate &&
                    d.getCvTemplateColorIndex() == newTemplateIndex
            }

            if (!same) {
                lastTemplateChoice = newTemplatePair
                // A null `newStyle` writes only the template and index; a value also writes the
                // photo visibility.
                if (newStyle == null) {
                    repositories.getPreferenceWriter().setCvTemplate(newTemplate, newTemplateIndex)
                } else {
                    repositories.getPreferenceWriter().setCvTemplateAndPhotoVisibility(newTemplate, newTemplateIndex, newStyle)
                }
            }
        }
    }

    /**
     * Every listed type except USER_NAMED records its started event only for non-empty data and
     * then saves; any other menu type is handled as contact info.
     */
    fun onSectionStarted(menuType: MenuType, sectionData: ContactInfoDetails) {
        val a = analytics
        when (menuType) {
            MenuType.CAREER -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_career", 1))
                }
                repositories.getPreferenceWriter().saveCareerSection(sectionData)
            }
            MenuType.EDUCATION -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_education", 1))
                }
                repositories.getPreferenceWriter().saveEducationSection(sectionData)
            }
            MenuType.PROJECTS -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_projects", 1))
                }
                repositories.getPreferenceWriter().saveProjectSection(sectionData)
            }
            MenuType.REFERENCES -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_references", 1))
                }
                repositories.getPreferenceWriter().saveReferenceSection(sectionData)
            }
            MenuType.USER_NAMED -> {
                repositories.getPreferenceWriter().saveUserNamedSection(sectionData)
            }
            MenuType.INTRO -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_intro", 1))
                }
                repositories.getPreferenceWriter().setPersonalStatement(sectionData)
            }
            MenuType.SKILLS -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_key_skills", 1))
                }
                repositories.getPreferenceWriter().setKeySkills(sectionData)
            }
            MenuType.INTERESTS -> {
                if (!sectionData.isEmpty()) {
                    a.eventTracker.record(Event("section_started_interests", 1))
                }
                repositories.getPreferenceWriter().setInterests(sectionData)
            }
            else -> {
                // Runs the first-input check on the title before the contact info is saved, so
                // that check still reads the earlier flag state.
                onFirstInputSaved(sectionData.title)
                val name = sectionData.title
                val tracker = a.eventTracker
                tracker.record(TrackerTask(24, tracker, name))
                repositories.getPreferenceWriter().saveContactInfo(sectionData)
            }
        }

        // An emptied section drops its saved draft keys.
        if (menuType in setOf(MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS, MenuType.INTRO, MenuType.SKILLS)) {
            if (!sectionData.isEmpty()) return

            val prefs = AppServices.getCrashReporter()
            // Repeatable types pass their chosen index, which may be -1, into the draft key names;
            // INTRO and SKILLS pass null.
            val chosenSectionIndex = if (isRepeatableSection(menuType)) {
                getChosenSectionIndex(menuType)
            } else null

            // Both removals go into one editor; `apply()` updates memory at once and writes to
            // disk in the background.
            prefs.prefs.edit().apply {
                remove(DraftKeys.draftKey(menuType, chosenSectionIndex))
                remove(DraftKeys.draftMetaKey(menuType, chosenSectionIndex))
                apply()
            }
        }
    }
}

/*
 * Coordinates a CV editor's template choice, section saves, layout and theme persistence and
 * section loading. Writes go through appComponents.cvPreferences() and reads through
 * appComponents.settings(). Template, layout and theme saves share one lock. They remember the
 * last value they wrote in the last* fields, so a value that settings already holds is not written
 * again. Every template selection is emitted on a one-slot flow, whether or not it was stored.
 * Section loads run on Dispatchers.IO through task objects. The companion's pure checks decide
 * whether an entry has content, and that choice drives analytics, the save callback and draft-key
 * cleanup.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.Injector
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class CvDataSource(
    val coroutineScope: AppCoroutineScope,
    val analytics: Analytics,
    val appComponents: AppComponents,
) {
    val pendingActions: Callback = PendingCallbacks(4)
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails. If collectors lag,
     * only the newest unsent selection is kept.
     */
    val events = MutableSharedFlow<TemplateSelection>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val sharedEvents = events.asSharedFlow()

    /**
     * The last* fields cache what this instance last wrote. Null means nothing was written yet, so
     * only the settings comparison decides whether a write is a duplicate.
     */
    var lastLayout: LayoutType? = null
    var lastTheme: ThemeSpec? = null
    var lastThemeMode: ThemeMode? = null
    var lastSelection: Pair<TemplateType, Int>? = null
    /**
     * The lock guards the four last* fields. Every method that takes it nests the settings monitor
     * inside it, always in the order lock then settings.
     */
    val lock = Any()

    /**
     * A non-null b1 is an override. It goes to applyTemplateOverride and is never treated as a
     * duplicate.
     */
    fun selectTemplate(ap: TemplateType, i: Int, b1: Boolean?) {
        synchronized(lock) {
            // A blank mode string is carried as null in the token.
            val mode = appComponents.currentMode().takeIf { it.isNotEmpty() }
            val color = appComponents.currentColor()
            val token = TemplateContext(mode, color)

            // During onboarding editing, a different event is logged, the CHOOSE_TEMPLATE step is
            // completed and the task manager advances. Editing also rules out the duplicate skip
            // below.
            val taskEditing = appComponents.onboarding().isTaskEditing()
            if (taskEditing) {
                analytics.logEvent(mivirio.cvbuilder.R.string.analysis_event_init_cv_template_save, Bundle().apply {
                    putString("item_name", ap.name)
                })
                val ab = analytics
                val logTask = OnboardingStep.CHOOSE_TEMPLATE
                ab.completeStep(logTask)
                val taskManager = appComponents.taskManager()
                taskManager.advance()
            } else {
                analytics.logEvent(mivirio.cvbuilder.R.string.analysis_event_template_select, Bundle().apply {
                    putString("item_name", ap.name)
                })
            }

            val selection = Pair(ap, i)
            val settings = appComponents.settings()
            // An unchanged selection is not stored again
            val isDuplicate = synchronized(settings) {
                // Example: lastSelection is (A,2) and settings hold template A, variant 2. Then
                // selectTemplate(A,2,null) skips the write, while (A,3,null) stores and updates
                // lastSelection.
                !taskEditing && b1 == null && settings.isLoaded() &&
                        (lastSelection == null || lastSelection == selection) &&
                        settings.getCurrentTemplate() == ap &&
                        settings.getTemplateVariant() == i
            }

            if (!isDuplicate) {
                lastSelection = selection
                if (b1 == null) {
                    appComponents.cvPreferences().applyTemplate(ap, i)
                } else {
                    appComponents.cvPreferences().applyTemplateOverride(ap, i, b1)
                }
            }
            // This is emitted even when the write was skipped, so listeners see every selection.
            events.tryEmit(TemplateSelection(token, ap, b1))
        }
    }

    /**
     * The ViewActionFunction is passed to the save only when hasUnsavedContent finds something.
     * Otherwise the save gets null.
     */
    fun startSectionEditing(o: SectionEntry, type: MenuType) {
        val hi = appComponents.cvPreferences()
        val hasChanges = hasUnsavedContent(o, type, hi.isDetailMode())
        val activity = if (hasChanges) ViewActionFunction(analytics) else null
        // Content sections log their counter only when EntryChecks.hasContent holds. CONTACT logs
        // nothing.
        when (type) {
            MenuType.CAREER -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_career", 1))
                }
                hi.saveCareer(o, activity)
            }
            MenuType.EDUCATION -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_education", 1))
                }
                hi.saveEducation(o, activity)
            }
            MenuType.PROJECTS -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_projects", 1))
                }
                hi.saveProjects(o, activity)
            }
            MenuType.REFERENCES -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_references", 1))
                }
                hi.saveReferences(o, activity)
            }
            MenuType.CONTACT -> {
                hi.saveContact(o, activity)
            }
            MenuType.SKILLS -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_key_skills", 1))
                }
                hi.saveSkills(o, activity)
            }
            MenuType.INTERESTS -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_interests", 1))
                }
                hi.saveInterests(o, activity)
            }
            // USER_NAMED always records first input and enqueues a tracker task. It saves through
            // saveUserNamed without the activity argument.
            MenuType.USER_NAMED -> {
                recordFirstInput(o.primary)
                val evt = analytics.eventTracker()
                evt.enqueue(TrackerTask(26, evt, o.primary))
                appComponents.cvPreferences().saveUserNamed(o)
            }
            MenuType.INTRO -> {
                if (EntryChecks.hasContent(o)) {
                    val evt = analytics.eventTracker()
                    evt.enqueue(CounterEvent("section_started_intro", 1))
                }
                hi.saveIntro(o, activity)
            }
        }
        // Draft-key cleanup applies only to these five types, and only when the entry is empty.
        if (type !in listOf(MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS, MenuType.SKILLS, MenuType.INTRO)) return
        if (!EntryChecks.isEmpty(o)) return
        // Only CAREER, EDUCATION and PROJECTS use a chosen index in the draft keys. SKILLS and
        // INTRO pass null.
        val idx = if (hasSectionChoice(type)) getChosenSectionIndex(type) else null
        val prefs = Injector.draftStore().preferences.edit()
        prefs.remove(DraftKeys.primaryKey(type, idx))
        prefs.remove(DraftKeys.secondaryKey(type, idx))
        // apply() commits the removals asynchronously.
        prefs.apply()
    }

    /**
     * Types other than these five fall through, so the callback is not used here.
     */
    fun dispatchSectionAction(type: MenuType, i: Int, li: Callback) {
        when (type) {
            MenuType.CAREER -> appComponents.cvPreferences().handleCareer(i, li)
            MenuType.EDUCATION -> appComponents.cvPreferences().handleEducation(i, li)
            MenuType.PROJECTS -> appComponents.cvPreferences().handleProjects(i, li)
            MenuType.REFERENCES -> appComponents.cvPreferences().handleReferences(i, li)
            MenuType.USER_NAMED -> appComponents.cvPreferences().handleUserNamed(i, li)
            else -> {}
        }
    }

    fun savePageSelection(s: String) {
        CvPreferences.putStringPref(appComponents.cvPreferences(), mivirio.cvbuilder.R.string.page_selected_key, s)
    }

    fun saveRestoredPage(s: String) {
        CvPreferences.putStringPref(appComponents.cvPreferences(), mivirio.cvbuilder.R.string.restore_page_key, s)
    }

    /**
     * Each list element is cast to a Pair whose first value is a SectionEntry, and any other
     * element throws. If any entry has unsaved content, li is wrapped. Otherwise it is returned
     * unchanged.
     */
    fun findPendingAction(hi: CvPreferences, type: MenuType, list: ArrayList<Any>, li: Callback): Callback =
        if (list.any { hasUnsavedContent((it as Pair<*, *>).first as SectionEntry, type, hi.isDetailMode()) }) {
            WrappedCallback(22, this, li)
        } else {
            li
        }

    suspend fun runAction(z: Boolean = false, li: Callback = ActionCallbacks(0)) {
        // The work runs as a RunActionTask on Dispatchers.IO. The default callback is a fresh
        // ActionCallbacks(0).
        withContext(Dispatchers.IO, RunActionTask(li, this, z, null))
    }

    /**
     * Returns null when data is not available. Otherwise it returns true only if every section is
     * blank. It returns false at the first non-blank one, so later sections are not loaded.
     */
    suspend fun areAllSectionsComplete(): Boolean? {
        if (!appComponents.isDataAvailable()) return null
        if (!isSectionBlank(loadSectionItems(MenuType.INTRO), MenuType.INTRO)) return false
        if (!isSectionBlank(loadSectionItems(MenuType.SKILLS), MenuType.SKILLS)) return false
        if (!isSectionBlank(loadSectionItems(MenuType.INTERESTS), MenuType.INTERESTS)) return false
        if (!loadCareerEntries().all { isSectionBlank(it, MenuType.CAREER) }) return false
        if (!loadEducationEntries().all { isSectionBlank(it, MenuType.EDUCATION) }) return false
        if (!loadProjectEntries().all { isSectionBlank(it, MenuType.PROJECTS) }) return false
        if (!loadUserNamedEntries().all { isSectionBlank(it, MenuType.USER_NAMED) }) return false
        return loadReferenceEntries().all { isSectionBlank(it, MenuType.REFERENCES) }
    }

    fun isTemplateSelected(): Boolean = appComponents.settings().isTemplateSelected()

    fun isSkillsStarted(): Boolean = appComponents.settings().isSkillsStarted()

    fun isProfileComplete(): Boolean = appComponents.settings().isProfileComplete()

    fun isIntroFilled(): Boolean = appComponents.settings().isIntroFilled()

    fun isSectionLocked(): Boolean = appComponents.settings().isSectionLocked()

    fun isSavedLocally(): Boolean = appComponents.settings().isSavedLocally()

    fun isEditing(): Boolean = appComponents.settings().isEditing()

    fun getSectionCount(): Int = appComponents.settings().getSectionCount()

    fun getCurrentTemplate(): TemplateType = appComponents.settings().getCurrentTemplate()

    /**
     * The write is skipped only when all of these hold: settings are loaded, the cache is null or
     * equal to f, a layout is saved, and getSectionCount() equals f.ordinal.
     */
    fun saveLastLayout(f: LayoutType) {
        synchronized(lock) {
            val settings = appComponents.settings()
            val isDuplicate = synchronized(settings) {
                settings.isLoaded() && (lastLayout == null || lastLayout == f) &&
                        settings.hasSavedLayout() && settings.getSectionCount() == f.ordinal
            }
            if (isDuplicate) return
            lastLayout = f
            appComponents.cvPreferences().saveLayout(f)
        }
    }

    fun saveLastTheme(no: ThemeSpec, i: ThemeMode) {
        synchronized(lock) {
            // Both sides are normalized before comparing. Two specs with the same normalized form
            // count as equal, and the normalized form is what gets stored.
            val f = no.normalized()
            val settings = appComponents.settings()
            val isDuplicate = synchronized(settings) {
                // A null cache for either field leaves the decision to the stored theme and mode.
                // Example: settings hold normalized theme T with mode M and both caches are null,
                // so saveLastTheme(T, M) writes nothing.
                settings.isLoaded() && (lastTheme == null || lastTheme == f) &&
                        (lastThemeMode == null || lastThemeMode == i) &&
                        settings.getTheme().normalized() == f && settings.getThemeMode() == i
            }
            if (isDuplicate) return
            lastTheme = f
            lastThemeMode = i
            appComponents.cvPreferences().saveTheme(f, i)
        }
    }

    /**
     * Each list loader runs an EntryListTask on Dispatchers.IO. They differ only in the first
     * argument.
     */
    suspend fun loadCareerEntries(): Array<SectionEntry> = withContext(Dispatchers.IO, EntryListTask(1, null, this))

    suspend fun loadEducationEntries(): Array<SectionEntry> = withContext(Dispatchers.IO, EntryListTask(3, null, this))

    suspend fun loadProjectEntries(): Array<SectionEntry> = withContext(Dispatchers.IO, EntryListTask(5, null, this))

    suspend fun loadReferenceEntries(): Array<SectionEntry> = withContext(Dispatchers.IO, EntryListTask(6, null, this))

    suspend fun loadUserNamedEntries(): Array<SectionEntry> = withContext(Dispatchers.IO, EntryListTask(7, null, this))

    /**
     * Loads a single entry for the type on Dispatchers.IO, unlike the list loaders above.
     */
    suspend fun loadSectionItems(type: MenuType): SectionEntry =
        withContext(Dispatchers.IO, SectionLoadTask(type, this, null, 0))

    /**
     * Reads the stored chosen index for the section under a key built by CvSettings.keyFor. The
     * result is -1 when nothing is stored, and always -1 for types without such a key.
     */
    fun getChosenSectionIndex(type: MenuType): Int =
        when (type) {
            MenuType.CAREER -> {
                val settings = appComponents.settings()
                settings.getPreferences().getInt(
                    CvSettings.keyFor(settings, R.string.career_key_chosen_section),
                    -1
                )
            }
            MenuType.EDUCATION -> {
                val settings = appComponents.settings()
                settings.getPreferences().getInt(
                    CvSettings.keyFor(settings, R.string.education_key_chosen_section),
                    -1
                )
            }
            MenuType.PROJECTS -> {
                val settings = appComponents.settings()
                settings.getPreferences().getInt(
                    CvSettings.keyFor(settings, R.string.projects_key_chosen_section),
                    -1
                )
            }
            MenuType.REFERENCES -> {
                val settings = appComponents.settings()
                settings.getPreferences().getInt(
                    CvSettings.keyFor(settings, R.string.references_key_chosen_section),
                    -1
                )
            }
            MenuType.USER_NAMED -> {
                val settings = appComponents.settings()
                settings.getPreferences().getInt(
                    CvSettings.keyFor(settings, R.string.user_named_key_chosen_section),
                    -1
                )
            }
            else -> -1
        }

    /**
     * Runs a PageLoadTask for index i on Dispatchers.IO.
     */
    suspend fun loadPageAt(i: Int): Array<SectionEntry> {
        val pageModel = PageLoadTask(i, null, this)
        return withContext(Dispatchers.IO, pageModel)
    }

    /**
     * Fires only while first input is not yet saved and s is non-empty. It then logs to the
     * tracker and to analytics and records the input in the task manager.
     */
    fun recordFirstInput(s: String) {
        if (!appComponents.onboarding().isFirstInputSaved() && s.length > 0) {
            analytics.eventTracker().trackEvent(R.string.analysis_event_first_input_saved)
            analytics.logEvent(R.string.analysis_event_first_input_saved, null)
            appComponents.taskManager().recordFirstInput()
        }
    }

    companion object {
        @JvmField
        val sharedHolder = SharedHolder()

        /**
         * Returns a copy in which one field becomes "" when its TextNormalizer form is empty.
         * Otherwise the original, unnormalized text is kept. REFERENCES, CONTACT and INTRO return
         * o unchanged.
         */
        fun withSectionDefault(o: SectionEntry, type: MenuType): SectionEntry =
            when (type) {
                MenuType.CAREER, MenuType.EDUCATION -> {
                    val e = o.detail
                    o.copy(detail = if (TextNormalizer.normalize(e).isNotEmpty()) e else "")
                }

                MenuType.PROJECTS, MenuType.USER_NAMED -> {
                    val secondary = o.secondary
                    o.copy(secondary = if (TextNormalizer.normalize(secondary).isNotEmpty()) secondary else "")
                }

                // For SKILLS and INTERESTS it is primary that gets cleared, despite the local
                // name.
                MenuType.SKILLS, MenuType.INTERESTS -> {
                    val secondary = o.primary
                    o.copy(primary = if (TextNormalizer.normalize(secondary).isNotEmpty()) secondary else "")
                }

                MenuType.REFERENCES, MenuType.CONTACT, MenuType.INTRO -> o
            }

        fun hasSectionChoice(type: MenuType): Boolean =
            type == MenuType.CAREER || type == MenuType.EDUCATION || type == MenuType.PROJECTS

        /**
         * The result is true when the cleaned entry has text in the fields this type uses. For
         * CAREER, EDUCATION and PROJECTS, dates also count under the rule below.
         */
        fun hasUnsavedContent(
            o: SectionEntry,
            type: MenuType,
            z: Boolean
        ): Boolean {
            // Dates only count when z is set or the entry already has content
            val c = (z || EntryChecks.hasContent(o)) &&
                    !(TextChecks.isBlank(o.startDate) && TextChecks.isBlank(o.endDate))
            // Example: a CAREER entry with only startDate set, z false and no content gives c
            // false. All its text is blank, so the result is false. With z true, the same entry
            // gives true.
            val clean = withSectionDefault(o, type)
            return when (type) {
                MenuType.CAREER, MenuType.EDUCATION -> !(TextChecks.isBlank(clean.primary) &&
                        TextChecks.isBlank(clean.secondary) && TextChecks.isBlank(clean.tertiary) &&
                        TextChecks.isBlank(clean.detail) && !c)
                MenuType.PROJECTS -> !(TextChecks.isBlank(clean.primary) &&
                        TextChecks.isBlank(clean.secondary) && !c)
                // For these types, dates are ignored and only primary matters.
                MenuType.SKILLS, MenuType.INTERESTS, MenuType.INTRO -> !TextChecks.isBlank(clean.primary)
                MenuType.USER_NAMED -> !TextChecks.isBlank(clean.primary) || !TextChecks.isBlank(clean.secondary)
                MenuType.REFERENCES -> EntryChecks.hasContent(clean)
                // CONTACT always reports false, so its save never receives a ViewActionFunction.
                MenuType.CONTACT -> false
            }
        }

        /**
         * An entry is blank only when both dates are blank and the cleaned entry is empty. Text
         * that normalizes to nothing does not count.
         */
        fun isSectionBlank(o: SectionEntry, type: MenuType): Boolean {
            return TextChecks.isBlank(o.startDate) && TextChecks.isBlank(o.endDate) &&
                    EntryChecks.isEmpty(withSectionDefault(o, type))
        }
    }
}

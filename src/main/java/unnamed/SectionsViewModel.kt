/*
 * Backs the ten numbered section buttons of one repeatable CV menu: career, education, projects,
 * references or a user-named section. setButtons reads the saved section count and fills the title
 * LiveData through loadSectionTitles and loadSectionTitle, which fall back to a numbered label
 * when a record title is blank. A select tap saves the chosen position in preferences and
 * navigates to that menu's detail screen. A switch tap swaps two neighbouring positions through
 * swapSections, which writes the new order and hands setButtons to the preference writer. Loading
 * state and the selected index are exposed as LiveData.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class SectionsViewModel(
    val repository: CvMenuController,
    val menuType: MenuType
) : ViewModel() {
    /**
     * The coroutine of the latest setButtons run, kept so that the next run can cancel it.
     */
    var job: Job? = null
    /**
     * loadSectionTitles reads this as an array of int arrays, where element 0 of each entry is the
     * record id passed to the repository.
     */
    val sectionIds = lazy(SectionsValueFactory(this, 0))
    /**
     * Read as a Number that tells loadSectionTitles how many titles to fill.
     */
    val sectionCount = lazy(SectionsValueFactory(this, 1))
    /**
     * Read as a Boolean by loadSectionTitle: false gives every untitled section the action_section
     * label followed by its position, true picks a wording per menu type.
     */
    val showNumbers = lazy(LazyValueFactory(14))
    val sectionData = lazy(SectionsValueFactory(this, 2))
    /**
     * loadSectionTitles writes titles through sectionTitles, which it reads as an array of String
     * LiveData indexed from 0.
     */
    val sectionTitle1 = MutableLiveData<String>()
    val sectionTitle2 = MutableLiveData<String>()
    val sectionTitle3 = MutableLiveData<String>()
    val sectionTitle4 = MutableLiveData<String>()
    val sectionTitle5 = MutableLiveData<String>()
    val sectionTitle6 = MutableLiveData<String>()
    val sectionTitle7 = MutableLiveData<String>()
    val sectionTitle8 = MutableLiveData<String>()
    val sectionTitle9 = MutableLiveData<String>()
    val sectionTitle10 = MutableLiveData<String>()
    val sectionTitles = lazy(SectionsValueFactory(this, 3))
    /**
     * Selected section index; setButtons replaces it with the saved section count, and
     * sectionIndex is the same object.
     */
    val sectionIndexData = MutableLiveData<Int>()
    val sectionIndex: MutableLiveData<Int> = sectionIndexData
    /**
     * Starts true so the buttons show as loading until the first setButtons run finishes; loading
     * is the same object.
     */
    val loadingData: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: MutableLiveData<Boolean> = loadingData

    /**
     * Builds the label for the button at a 1-based position. A non-blank trimmed record title
     * wins; otherwise showNumbers and menuType pick the label. Example: with a blank title,
     * showNumbers true and CAREER, position 1 gives the most-recent-job string and position 3
     * gives the job-number string formatted with 3.
     */
    suspend fun loadSectionTitle(recordId: Int, position: Int): String {
        val recordTitle = repository.loadSectionRecord(recordId)
        val trimmedTitle = recordTitle.trim().toString()
        if (!trimmedTitle.isBlank()) {
            return trimmedTitle
        }

        // With numbering off, every menu type gets action_section, a space and the position, so
        // position 4 ends in " 4".
        if (!(showNumbers.value as Boolean)) {
            return MyApplication.companion.appContext.getString(
                R.string.action_section
            ) + " " + position
        }

        // Only position 1 of career, education and projects gets the most-recent wording;
        // references and user-named sections use one numbered string at every position.
        val stringResId = when (menuType) {
            MenuType.REFERENCES -> R.string.sections_reference_number_test
            MenuType.CAREER -> if (position == 1) R.string.sections_most_recent_job_test else R.string.sections_job_number_test
            MenuType.EDUCATION -> if (position == 1) R.string.sections_most_recent_education_test else R.string.sections_education_number_test
            MenuType.PROJECTS -> if (position == 1) R.string.sections_most_recent_project_test else R.string.sections_project_number_test
            MenuType.USER_NAMED -> R.string.sections_custom_section_number_test
            else -> null
        }

        // Menu types with no string of their own fall back to the same plain label as above.
        return if (stringResId != null) {
            MyApplication.companion.appContext.getString(stringResId, position)
        } else {
            MyApplication.companion.appContext.getString(R.string.action_section) + " " + position
        }
    }

    /**
     * Handles a tap on one of the ten select buttons: it stores the 1-based position, registers a
     * new entry when the tap is past the saved count, then navigates to the details screen of
     * menuType.
     */
    fun onSelectSectionTapped(view: View) {
        val navController = Navigation.findNavController(view)
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id
        // Acts only while one of the five section lists is the current destination; once
        // navigation has moved to another screen, a further tap returns here without saving.
        if (currentDestinationId !in setOf(
                R.id.nav_career,
                R.id.nav_edu,
                R.id.nav_projects,
                R.id.nav_references,
                R.id.nav_user_named
            )
        ) {
            return
        }

        // The button id maps to its 1-based position, so section_select_button_7 gives 7; an
        // unknown id shows an error toast, reports it and yields null.
        val selectedPosition = when (view.id) {
            R.id.section_select_button_1 -> 1
            R.id.section_select_button_2 -> 2
            R.id.section_select_button_3 -> 3
            R.id.section_select_button_4 -> 4
            R.id.section_select_button_5 -> 5
            R.id.section_select_button_6 -> 6
            R.id.section_select_button_7 -> 7
            R.id.section_select_button_8 -> 8
            R.id.section_select_button_9 -> 9
            R.id.section_select_button_10 -> 10
            else -> {
                Toasts.show(R.string.error_open_section)
                ErrorReporter2.reportUnexpectedFailure(
                    "SectionsViewModel.onTapSection",
                    "unexpected_view_id",
                    mapOf("viewId" to view.id)
                )
                null
            }
        }

        // With a null position nothing is saved or registered.
        if (selectedPosition != null) {
            saveChosenSection(selectedPosition)
            // The button after the last entry opens the next one, which is counted from now on.
            if (selectedPosition > repository.countFor(menuType)) {
                repository.registerSectionCallback(menuType, selectedPosition) {}
            }
        }
        // Career goes to the bottom-nav screen, education and projects to the sections bottom-nav
        // screen, and references and user-named sections straight to the details screen; any other
        // type shows a toast and is reported.
        when (menuType) {
            MenuType.CAREER -> navController.navigate(R.id.action_nav_career_to_nav_bottom_nav, null)
            MenuType.EDUCATION -> navController.navigate(R.id.action_nav_edu_to_nav_sections_bottom_nav, null)
            MenuType.PROJECTS -> navController.navigate(R.id.action_nav_projects_to_nav_sections_bottom_nav, null)
            MenuType.REFERENCES -> navController.navigate(R.id.action_nav_references_to_nav_sections_details, null)
            MenuType.USER_NAMED -> navController.navigate(R.id.action_nav_user_named_to_nav_sections_details, null)
            else -> {
                Toasts.show(R.string.error_open_section)
                ErrorReporter2.reportUnexpectedFailure(
                    "SectionsViewModel.navigateToSelectedDetails",
                    "unexpected_menu_type",
                    mapOf("menuType" to menuType.name)
                )
            }
        }
    }

    /**
     * Each switch button sits between two neighbouring sections: section_change_button_N swaps
     * 0-based indices N-2 and N-1. For example, button 4 swaps indices 2 and 3, which swapSections
     * turns into positions 3 and 4. There is no button 1. An unknown id shows a toast and a
     * report, then returns without swapping.
     */
    fun onSwitchSectionsTapped(view: View) {
        val firstSectionIndex = when (view.id) {
            R.id.section_change_button_2 -> 0
            R.id.section_change_button_3 -> 1
            R.id.section_change_button_4 -> 2
            R.id.section_change_button_5 -> 3
            R.id.section_change_button_6 -> 4
            R.id.section_change_button_7 -> 5
            R.id.section_change_button_8 -> 6
            R.id.section_change_button_9 -> 7
            R.id.section_change_button_10 -> 8
            else -> {
                Toasts.show(R.string.error_switch_sections)
                ErrorReporter2.reportUnexpectedFailure(
                    "SectionsViewModel.onTapSwitchSections",
                    "unexpected_view_id",
                    mapOf("viewId" to view.id)
                )
                return
            }
        }

        swapSections(firstSectionIndex, firstSectionIndex + 1)
    }

    /**
     * Stores the 1-based position under a per-menu preference key given as a string resource id;
     * menu types other than these five return without writing.
     */
    fun saveChosenSection(position: Int) {
        val repositorySuite = repository.repositories
        val key = when (menuType) {
            MenuType.CAREER -> R.string.career_key_chosen_section
            MenuType.EDUCATION -> R.string.education_key_chosen_section
            MenuType.PROJECTS -> R.string.projects_key_chosen_section
            MenuType.REFERENCES -> R.string.references_key_chosen_section
            MenuType.USER_NAMED -> R.string.user_named_key_chosen_section
            else -> return
        }
        ProfileSettingsSink.putInt(repositorySuite.getPreferenceWriter(), key, position)
    }

    /**
     * Fills the first sectionCount titles in order. Example: with a count of 2, titles[0] comes
     * from ids[0][0] at position 1 and titles[1] from ids[1][0] at position 2. Titles past the
     * count keep whatever they held before.
     */
    suspend fun loadSectionTitles() {
        val recordCount = (sectionCount.value as Number).toInt()
        for (index in 0 until recordCount) {
            val titleData = (sectionTitles.value as Array<MutableLiveData<String>>)[index]
            val recordId = (sectionIds.value as Array<IntArray>)[index][0]
            val sectionPosition = index + 1
            titleData.setValue(loadSectionTitle(recordId, sectionPosition))
        }
    }

    fun setButtons() {
        // Cancels any earlier run so that an older coroutine cannot write titles or the index
        // after this one starts.
        job?.cancel(null)
        // Captured before launching so the coroutine can tell whether the selection changed while
        // it was loading.
        val selectedSection = sectionIndexData.getValue() as Int?
        loadingData.setValue(true)
        job = viewModelScope.launch {
            // The saved number of sections, then the titles; the number replaces the selection
            // only if nothing changed it in the meantime.
            val count = repository.countFor(menuType)
            loadSectionTitles()
            if (sectionIndexData.value == selectedSection) {
                sectionIndexData.value = count
            }
            loadingData.value = false
        }
    }

    /**
     * Swaps the sections at two 0-based indices, converting them to 1-based positions first. For
     * repeatable menu types the two stored menu entries are exchanged in one preferences edit.
     * Then, for the five menu types, the item ids at both positions are read and written back
     * crosswise, with setButtons handed to the writer.
     */
    fun swapSections(firstIndex: Int, secondIndex: Int) {
        val setButtons = this::setButtons
        val repositorySuite = repository.repositories
        val firstPosition = firstIndex + 1
        val secondPosition = secondIndex + 1

        if (CvMenuController.isRepeatableSection(menuType)) {
            val preferencesStore = AppServices.getCrashReporter()
            // Equal or non-positive positions skip the entry swap; both entries are read before
            // either is written, so neither value is overwritten before it is copied.
            if (firstPosition >= 1 && secondPosition >= 1 && firstPosition != secondPosition) {
                val prefsEditor = preferencesStore.prefs.edit()
                val firstEntry = preferencesStore.loadMenuEntry(menuType, firstPosition)
                val secondEntry = preferencesStore.loadMenuEntry(menuType, secondPosition)
                SharedPreferencesCvStore.saveMenuEntry(prefsEditor, menuType, firstPosition, secondEntry)
                SharedPreferencesCvStore.saveMenuEntry(prefsEditor, menuType, secondPosition, firstEntry)
                // Both saved entries go out through this single editor's apply.
                prefsEditor.apply()
            }
        }

        when (menuType) {
            MenuType.CAREER -> {
                // Example: indices 0 and 1 read the ids at positions 1 and 2 and save them as
                // (first id, 2) and (second id, 1); the other menu types below follow the same
                // crosswise pattern.
                val firstItemId = repositorySuite.getPreferences().getCareerSectionById(firstPosition)
                val secondItemId = repositorySuite.getPreferences().getCareerSectionById(secondPosition)
                repositorySuite.getPreferenceWriter().saveCareerSections(
                    listOf(
                        Pair(firstItemId, secondPosition),
                        Pair(secondItemId, firstPosition)
                    ),
                    setButtons,
                    null
                )
            }

            MenuType.EDUCATION -> {
                val firstItemId = repositorySuite.getPreferences().getEducationSection(firstPosition)
                val secondItemId = repositorySuite.getPreferences().getEducationSection(secondPosition)
                repositorySuite.getPreferenceWriter().saveEducationSections(
                    listOf(
                        Pair(firstItemId, secondPosition),
                        Pair(secondItemId, firstPosition)
                    ),
                    setButtons,
                    null
                )
            }

            MenuType.PROJECTS -> {
                val firstItemId = repositorySuite.getPreferences().getProjectsSection(firstPosition)
                val secondItemId = repositorySuite.getPreferences().getProjectsSection(secondPosition)
                repositorySuite.getPreferenceWriter().saveProjectSections(
                    listOf(
                        Pair(firstItemId, secondPosition),
                        Pair(secondItemId, firstPosition)
                    ),
                    setButtons,
                    null
                )
            }

            MenuType.REFERENCES -> {
                val firstItemId = repositorySuite.getPreferences().getReferencesSection(firstPosition)
                val secondItemId = repositorySuite.getPreferences().getReferencesSection(secondPosition)
                repositorySuite.getPreferenceWriter().saveReferenceSections(
                    listOf(
                        Pair(firstItemId, secondPosition),
                        Pair(secondItemId, firstPosition)
                    ),
                    setButtons,
                    null
                )
            }

            MenuType.USER_NAMED -> {
                val firstItemId = repositorySuite.getPreferences().getUserNamedSection(firstPosition)
                val secondItemId = repositorySuite.getPreferences().getUserNamedSection(secondPosition)
                repositorySuite.getPreferenceWriter().saveUserNamedSections(
                    listOf(
                        Pair(firstItemId, secondPosition),
                        Pair(secondItemId, firstPosition)
                    ),
                    setButtons,
                    null
                )
            }

            else -> return
        }
    }
}

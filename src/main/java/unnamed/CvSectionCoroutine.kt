/*
 * Runs one of several view-model tasks chosen by kind. Kinds 0 and 4 initialise contact info, 1
 * prefetches a banner advert and 2 deletes the chosen section of the current menu. For deletion
 * the stored sections are counted off the main thread. If at most one remains, the details screen
 * is reset. Otherwise the list is rebuilt with every later section one slot lower, per-entry
 * preference data is shifted for repeatable sections, and the menu's writer saves the list and
 * runs the completion callback.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.enums.MenuType

/**
 * Implements the suspend lambda type so the instance itself can serve as a coroutine body; invoke
 * ignores the scope.
 */
class CvSectionCoroutine(
    private val kind: Int,
    private val host: DetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The launched form: the view model, the (unused) completion and the kind. */
    constructor(host: DetailsViewModel, completion: Continuation<*>?, kind: Int) : this(kind, host)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0, 4 -> {
                host.initializeContactInfo()
            }

            1 -> {
                host.prefetchBannerAdvert()
            }

            2 -> {
                val repo = host.getLocaleInfo()
                val menu = host.getMenuType()
                // The count is read on Dispatchers.IO and coerced through Number, so any numeric
                // type from countFor is accepted.
                val loadedCount = (withContext(Dispatchers.IO) { repo.countFor(menu) } as Number).toInt()
                // With zero or one section, deleting leaves nothing, so the screen is cleared to
                // empty details and the AI-applied flags are reset instead of rewriting the list.
                if (loadedCount <= 1) {
                    host.applyDetails(ContactInfoDetails())
                    host.updateToolbarTitle()
                    AppServices.getConfigDispatcher().eventTracker.record(TrackerTask(28, null, null))
                    host.aiResultApplied = false
                    host.appliedFlag.value = false
                    host.refreshDetailsState(false)
                } else {
                    val repo = host.getLocaleInfo()
                    val menu = host.getMenuType()
                    val chosenIndex = repo.getChosenSectionIndex(menu)
                    // chosenIndex is treated as 1-based; zero or below skips deletion entirely.
                    if (chosenIndex - 1 >= 0) {
                        val repo = host.getLocaleInfo()
                        val done = ActionRunner(host, 2)
                        val repositories = repo.repositories
                        val fallback: (Int) -> ContactInfoDetails = when (menu) {
                            MenuType.CAREER -> repositories.getPreferences()::getCareerSectionById

                            MenuType.EDUCATION -> repositories.getPreferences()::getEducationSection

                            MenuType.PROJECTS -> repositories.getPreferences()::getProjectsSection

                            MenuType.REFERENCES -> repositories.getPreferences()::getReferencesSection

                            MenuType.USER_NAMED -> repositories.getPreferences()::getUserNamedSection

                            else -> {
                                // Menus without a section reader return here, before any
                                // preference is edited or saved.
                                return
                            }
                        }
                        val afterItems = loadedCount - 1
                        val keySize = chosenIndex - 1
                        // Each later section is read from the slot after its new one. Example:
                        // loadedCount 4 and chosenIndex 2 give offsets 1 and 2, so section 3 moves
                        // to slot 2 and section 4 to slot 3.
                        val items = (keySize until afterItems).map { offset ->
                            fallback.invoke(offset + 2) to (offset + 1)
                        }
                        val claimedItems =
                            items + (ContactInfoDetails() to loadedCount)
                        if (CvMenuController.isRepeatableSection(menu)) {
                            val store = AppServices.getCrashReporter()
                            if (chosenIndex >= 1 && loadedCount >= 1 && chosenIndex <= loadedCount) {
                                val prefs = store.prefs.edit()
                                // Move every following entry one position down
                                for (position in chosenIndex until loadedCount) {
                                    val bias = position + 1
                                    if (bias != position) {
                                        val entry = store.loadMenuEntry(menu, bias)
                                        SharedPreferencesCvStore.saveMenuEntry(
                                            prefs,
                                            menu,
                                            position,
                                            entry
                                        )
                                        // Example keys at the source slot are dropped once its
                                        // entry has been copied down.
                                        prefs.remove(SharedHelpers.examplesAssistantName(menu, bias))
                                        prefs.remove(SharedHelpers.examplesContextName(menu, bias))
                                    }
                                }
                                // The final slot's example keys are removed as well, and the
                                // single apply below commits all these edits together.
                                prefs.remove(SharedHelpers.examplesAssistantName(menu, loadedCount))
                                prefs.remove(SharedHelpers.examplesContextName(menu, loadedCount))
                                prefs.apply()
                            }
                        }
                        // oldLen is the count left after deletion, 3 in the example, or null when
                        // none remain.
                        val oldLen = if (afterItems <= 0) null else afterItems
                        val cb = ActionInvoker2(10, oldLen, done) as () -> Unit
                        when (menu) {
                            MenuType.CAREER -> repositories.getPreferenceWriter()
                                .saveCareerSections(claimedItems, cb, oldLen)

                            MenuType.EDUCATION -> repositories.getPreferenceWriter()
                                .saveEducationSections(claimedItems, cb, oldLen)

                            MenuType.PROJECTS -> repositories.getPreferenceWriter()
                                .saveProjectSections(claimedItems, cb, oldLen)

                            MenuType.REFERENCES -> repositories.getPreferenceWriter()
                                .saveReferenceSections(claimedItems, cb, oldLen)

                            MenuType.USER_NAMED -> repositories.getPreferenceWriter()
                                .saveUserNamedSections(claimedItems, cb, oldLen)

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}

package unnamed

import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.enums.MenuType

class CvSectionCoroutine(
    private val kind: Int,
    private val host: DetailsViewModel
) {
    suspend fun run() {
        when (kind) {
            // Kinds 0 and 4 both reload the details.
            0, 4 -> {
                host.loadDetails()
            }

            1 -> {
                host.prefetchBannerAdvert()
            }

            2 -> {
                val repo = host.repository
                val menu = host.menuType
                // The section count is fetched on the IO dispatcher.
                val loadedCount = (ActivityHelper.runOn(
                    WorkDispatchers.io,
                    SectionCountTask(menu, repo, null, 1)
                ) as Number).toInt()
                // With at most one entry, nothing is shifted: the section is reset to empty
                // contact details, and the title, AI draft and state are refreshed.
                if (loadedCount <= 1) {
                    host.applyDetails(ContactInfoDetails())
                    host.updateToolbarTitle()
                    Analytics.track(LazyInitializer(28))
                    host.aiResultApplied = false
                    host.aiDraftText.update(8)
                    host.refreshDetailsState(false)
                } else {
                    val repo = host.repository
                    val menu = host.menuType
                    val chosenIndex = repo.getChosenSectionIndex(menu)
                    // chosenIndex counts from 1; zero or less skips the deletion entirely.
                    if (chosenIndex - 1 >= 0) {
                        val repo = host.repository
                        val done = ActionRunner(host, 2)
                        val repositories = repo.repositories
                        val fallback: Mapper = when (menu) {
                            MenuType.CAREER -> FunctionReference(
                                1,
                                repositories.getDataProvider(),
                                CvDataProvider::class.java,
                                "loadCareerSection",
                                "loadCareerSection(I)Lsampson/cvbuilder/model/Details;",
                                0,
                                28
                            )

                            MenuType.EDUCATION -> FunctionReference(
                                1,
                                repositories.getDataProvider(),
                                CvDataProvider::class.java,
                                "loadEduSection",
                                "loadEduSection(I)Lsampson/cvbuilder/model/Details;",
                                0,
                                29
                            )

                            MenuType.PROJECTS -> SectionReference(
                                1,
                                repositories.getDataProvider(),
                                CvDataProvider::class.java,
                                "loadProjectSection",
                                "loadProjectSection(I)Lsampson/cvbuilder/model/Details;",
                                0,
                                0
                            )

                            MenuType.REFERENCES -> SectionReference(
                                1,
                                repositories.getDataProvider(),
                                CvDataProvider::class.java,
                                "loadRefSection",
                                "loadRefSection(I)Lsampson/cvbuilder/model/Details;",
                                0,
                                2
                            )

                            MenuType.USER_NAMED -> SectionReference(
                                1,
                                repositories.getDataProvider(),
                                CvDataProvider::class.java,
                                "loadUserNamed",
                                "loadUserNamed(I)Lsampson/cvbuilder/model/Details;",
                                0,
                                1
                            )

                            else -> {
                                // Menu types without a section loader end here without saving
                                // anything.
                                return
                            }
                        }
                        val afterItems = loadedCount - 1
                        val keySize = chosenIndex - 1
                        // Each position offset+1 takes the content loaded from slot offset+2,
                        // moving later entries up by one.
                        val items = RequestUtils.range(keySize, afterItems).map { offset ->
                            fallback.invoke(offset + 2) to (offset + 1)
                        }
                        val claimedItems =
                            CollectionUtils.append(items, (ContactInfoDetails() to loadedCount))
                        // Per-entry prefs are shifted only for repeatable sections.
                        if (CvMenuController.isRepeatableSection(menu)) {
                            val store = AppServices.getCrashReporter()
                            // A chosenIndex outside 1..loadedCount leaves prefs untouched.
                            if (chosenIndex >= 1 && loadedCount >= 1 && chosenIndex <= loadedCount) {
                                val prefs = store.prefs.edit()
                                // Move every following entry one position down
                                for (position in chosenIndex until loadedCount) {
                                    // With chosenIndex 2 and loadedCount 4, entries from slots 3
                                    // and 4 are written to slots 2 and 3.
                                    val bias = position + 1
                                    if (bias != position) {
                                        val entry = store.loadMenuEntry(menu, bias)
                                        SharedPreferencesCvStore.saveMenuEntry(
                                            prefs,
                                            menu,
                                            position,
                                            entry
                                        )
                                        // Example keys are removed rather than moved with their
                                        // entry.
                                        prefs.remove(SharedHelpers.examplesAssistantName(menu, bias))
                                        prefs.remove(SharedHelpers.examplesContextName(menu, bias))
                                    }
                                }
                                // The last slot is cleared too; when chosenIndex equals
                                // loadedCount the loop runs zero times, so only these removals
                                // apply.
                                prefs.remove(SharedHelpers.examplesAssistantName(menu, loadedCount))
                                prefs.remove(SharedHelpers.examplesContextName(menu, loadedCount))
                                // All edits are committed together, asynchronously.
                                prefs.apply()
                            }
                        }
                        val oldLen = if (afterItems <= 0) null else afterItems
                        val cb = ActionInvoker2(10, oldLen, done)
                        when (menu) {
                            MenuType.CAREER -> repositories.getSectionStore()
                                .saveCareerSectionList(claimedItems, cb, oldLen)

                            MenuType.EDUCATION -> repositories.getSectionStore()
                                .saveEducationSectionList(claimedItems, cb, oldLen)

                            MenuType.PROJECTS -> repositories.getSectionStore()
                                .saveProjectsSectionList(claimedItems, cb, oldLen)

                            MenuType.REFERENCES -> repositories.getSectionStore()
                                .saveReferencesSectionList(claimedItems, cb, oldLen)

                            MenuType.USER_NAMED -> repositories.getSectionStore()
                                .saveUserNamedSectionList(claimedItems, cb, oldLen)

                            else -> WhenGuard.noBranch()
                        }
                    }
                }
            }

            // The CV opens only when the IO check returns true and the context is a MainActivity.
            3 -> {
                val repo = host.repository
                val check = ActivityHelper.runOn(
                    WorkDispatchers.io,
                    RepositoryCheckTask(4, null, repo)
                ) as Boolean
                if (check) {
                    val activity = host.context as? MainActivity
                    if (activity != null) ActivityHelper.openCv(activity, host.getCvData())
                }
            }

            else -> {
                // Waits 100 ms before reporting the refresh.
                CoroutineUtils.delayMillis(100L)
                host.onDetailsRefreshed()
            }
        }
    }
}

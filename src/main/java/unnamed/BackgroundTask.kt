/*
 * Runs one of two jobs chosen by kind. Kind 0 reads a flag from an AppState target. Any other kind
 * treats the target as MainActivity and runs its start-up steps in a fixed order, from restoring
 * the saved page to possibly opening the resume library.
 */
package unnamed

import androidx.navigation.NavOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/**
 * Work MainActivity runs off its callbacks, chosen by kind: 0 the pre-download eligibility (a
 * Boolean), 12 the start-up (no result).
 */
class BackgroundTask<T>(
    private val target: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        when (kind) {
            // The Boolean is cast to T unchecked, so a caller using kind 0 must declare T as
            // Boolean.
            0 -> return (target as AppState).isPreDownloadEligible() as T
            else -> {
                val activity = target as MainActivity
                restorePage(activity)
                // The editor is in front now.
                activity.notifyEditorReturn()
                activity.refreshEntitlements()
                activity.updateResumeLibraryHeader(false)
                // A launch that asked for the resume library opens it once.
                if (activity.intent.getBooleanExtra("open_resume_library", false) && !activity.resumeLibraryConsumed) {
                    activity.openResumeLibrary()
                }
                // Every other kind returns Unit, so T must be Unit there.
                return Unit as T
            }
        }
    }

    /**
     * Opens the page saved under restore_page_key (its menu title; a deep link sets it too). An
     * unknown page, or a page whose item is hidden, leaves the start page.
     */
    private fun restorePage(activity: MainActivity) {
        // The saved page is a menu title compared with the titles in the current locale, so a
        // title saved under another language matches nothing and the start page stays.
        val page = AppServices.getNetworkClient().getStringByKey(R.string.restore_page_key)
        val itemId = when (page) {
            activity.getString(R.string.menu_contact) -> R.id.nav_contact
            activity.getString(R.string.menu_intro) -> R.id.nav_intro
            activity.getString(R.string.menu_career) -> R.id.nav_career
            activity.getString(R.string.menu_edu) -> R.id.nav_edu
            activity.getString(R.string.menu_skills) -> R.id.nav_key_skills
            activity.getString(R.string.menu_projects) -> R.id.nav_projects
            activity.getString(R.string.menu_user_named) -> R.id.nav_user_named
            activity.getString(R.string.menu_interests) -> R.id.nav_interests
            activity.getString(R.string.menu_references) -> R.id.nav_references
            activity.getString(R.string.menu_hosted_cv) -> R.id.nav_hosted_pdf
            // These two pages are conditional: the resignation letter only for English, and job
            // search only with the remote flag on. A null here ends the method before any
            // navigation.
            activity.getString(R.string.menu_resignation_letter) ->
                if (AppContextUtils.isEnglish(activity)) R.id.nav_resignation_letter else null
            activity.getString(R.string.menu_job_search) ->
                if (RemoteConfigKt.isTalentFeedEnabled(activity.remoteConfig)) R.id.nav_job_search else null
            else -> null
        } ?: return
        AppServices.fetchRequest.savePageSelected(page)
        // Pops back to nav_contact, which stays, saving popped state and restoring saved state,
        // without animations.
        activity.navController.navigate(itemId, null, NavOptions(false, true, R.id.nav_contact, false, true, -1, -1, -1, -1))
        activity.navigationView.menu.findItem(itemId).isChecked = true
    }
}

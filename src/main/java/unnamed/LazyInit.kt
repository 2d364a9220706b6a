/*
 * A zero-argument function whose kind, fixed at construction, chooses what invoke returns. Kinds
 * 4, 5, 7, 9 and 11 build a new value on each call. Kinds 6, 8, 10 and 13 return what AppServices
 * gives.
 */
package unnamed

import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

/** Supplies one of MainActivity's lazily built dependencies, chosen by kind. */
class LazyInit : () -> Any {
    private val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Any kind not listed, such as 12, returns a new empty ArrayList instead of throwing.
     */
    override fun invoke(): Any = when (kind) {
        // The drawer's top-level destinations.
        4 -> setOf(
            R.id.nav_contact, R.id.nav_intro, R.id.nav_career, R.id.nav_edu, R.id.nav_key_skills,
            R.id.nav_projects, R.id.nav_user_named, R.id.nav_interests, R.id.nav_references,
            R.id.nav_view_cv, R.id.nav_resume_scan, R.id.nav_hosted_pdf, R.id.nav_download_cv,
            R.id.nav_job_search, R.id.nav_resignation_letter, R.id.nav_share, R.id.nav_settings,
            R.id.nav_get_pro,
        )
        // The session's CV store: a signed-in user's paywall and download counts are the account document's.
        5 -> AppState(DefaultSink.getPreferences(), DefaultSink.getPreferenceWriter(), AppServices.getPreferences())
        6 -> AppServices.fetchRequest
        7 -> UserStateHolder(AppServices.getPreferences())
        8 -> AppServices.getLogger()
        9 -> PostSignInSync()
        10 -> AppServices.getRemoteConfig()
        11 -> Entitlements()
        13 -> AppServices.getConfigDispatcher()
        else -> ArrayList<Any>()
    }
}

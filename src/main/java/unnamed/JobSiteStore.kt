/*
 * Pairs the names and urls string-array resources position by position into JobSite values.
 */
package unnamed

import android.content.Context
import mivirio.cvbuilder.R

/** One job site of the directory: its name and the address it opens. */
data class JobSite(val name: String, val url: String)

/** The job-sites directory; the sites come from the app's resources. */
object JobSiteStore {
    /**
     * zip stops at the shorter array, so 5 names and 4 urls give 4 sites, and the fifth name is
     * dropped.
     */
    fun getSites(context: Context): List<JobSite> =
        context.resources.getStringArray(R.array.job_site_names)
            .zip(context.resources.getStringArray(R.array.job_site_urls)) { name, url -> JobSite(name, url) }
}

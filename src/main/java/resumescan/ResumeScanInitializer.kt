/*
 * Supplies the resume scan fragment's lazy values. One call either runs a full scan and gathers
 * its warnings by section, or returns the no-warnings review text. String lookups go through the
 * passed function, and the secondary constructor ties them to the fragment's resources.
 */
package resumescan

import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.resumescan.ResumeScanFragment
import kotlinx.coroutines.runBlocking
import unnamed.ResumeScanner

/**
 * The resume scan's lazy parts: kind 0 ResumeScanner's warnings of each section, keyed by the
 * section's menu title ("Career 2" for the second career entry); kind 1 the review shown when
 * there are none.
 */
class ResumeScanInitializer(private val getString: (Int) -> String, private val kind: Int) : () -> Any {

    constructor(fragment: ResumeScanFragment, kind: Int) : this({ id: Int -> fragment.getString(id) }, kind)

    /**
     * The result is typed Any, so callers cast it to what their kind produces; kind 1 gives a
     * String.
     */
    override fun invoke(): Any = when (kind) {
        0 -> scanWarnings()
        1 -> getString(R.string.resume_scan_old_no_warnings)
        else -> throw IllegalArgumentException("Unknown resume scan part: $kind")
    }

    private fun scanWarnings(): Map<String, List<String>> {
        // ResumeScanner reads the session's CV (a signed-in user's is the account document's,
        // DefaultSink) and keys each numbered entry's warnings as the report does ("Career 2").
        val scanner = ResumeScanner()
        // runBlocking holds the calling thread until the scan finishes, so the issue lists below
        // are read only after it completes.
        runBlocking { scanner.runScan() }
        // LinkedHashMap keeps insertion order, so sections come out as contact, intro, skills and
        // interests, then the numbered entries.
        val warnings = LinkedHashMap<String, List<String>>()
        warnings[getString(R.string.menu_contact)] = scanner.contactIssues
        warnings[getString(R.string.menu_intro)] = scanner.introIssues
        warnings[getString(R.string.menu_skills)] = scanner.skillsIssues
        warnings[getString(R.string.menu_interests)] = scanner.interestsIssues
        // putAll lets a later map replace an earlier entry with the same title. The numbered
        // entries are added in this order: career, education, projects, userNamedMessages,
        // references.
        listOf(scanner.careerMessages, scanner.eduMessages, scanner.projectMessages, scanner.userNamedMessages,
            scanner.referenceMessages).forEach(warnings::putAll)
        return warnings
    }
}

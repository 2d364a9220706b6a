package resumescan

import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.resumescan.ResumeScanFragment
import unnamed.DefaultSink
import unnamed.SectionIndexProvider

/**
 * The resume scan's lazy parts: kind 0 the warnings of each section, keyed by the section's menu
 * title ("Career 2" for the second career entry); kind 1 the review shown when there are none.
 */
class ResumeScanInitializer(private val getString: (Int) -> String, private val kind: Int) : () -> Any {

    constructor(fragment: ResumeScanFragment, kind: Int) : this({ id: Int -> fragment.getString(id) }, kind)

    override fun invoke(): Any = when (kind) {
        0 -> scanWarnings()
        1 -> getString(R.string.resume_scan_old_no_warnings)
        else -> throw IllegalArgumentException("Unknown resume scan part: $kind")
    }

    private fun scanWarnings(): Map<String, List<String>> {
        // The session's CV: a signed-in user's is the account document's.
        val cv = DefaultSink.getPreferences()
        val sections = SectionIndexProvider()
        val warnings = LinkedHashMap<String, List<String>>()
        val contact = ArrayList<String>()
        if (cv.getStringByKey(R.string.contact_key_name).isBlank()) contact += getString(R.string.resume_scan_old_name_missing)
        if (cv.getStringByKey(R.string.contact_key_email).isBlank()) contact += getString(R.string.resume_scan_old_email_missing)
        warnings[getString(R.string.menu_contact)] = contact
        for ((title, key) in listOf(R.string.menu_intro to R.string.intro_key, R.string.menu_skills to R.string.key_skills_key,
                R.string.menu_interests to R.string.interests_key)) {
            warnings[getString(title)] =
                if (cv.getStringByKey(key).isBlank()) listOf(getString(R.string.resume_scan_old_section_empty)) else emptyList()
        }
        // Numbered entries: an entry with any text must have its first two fields; career and
        // education entries (six fields, the last two the dates) also need both dates.
        for ((title, entries) in listOf(R.string.menu_career to sections.careerIndexes, R.string.menu_edu to sections.educationIndexes,
                R.string.menu_projects to sections.projectIndexes, R.string.menu_user_named to sections.userNamedIndexes,
                R.string.menu_references to sections.referenceIndexes)) {
            entries.forEachIndexed { i, keys ->
                val values = keys.map { cv.getStringByKey(it) }
                if (values.all { it.isBlank() }) return@forEachIndexed
                val entry = ArrayList<String>()
                if (values[0].isBlank() || values[1].isBlank()) entry += getString(R.string.resume_scan_old_entry_incomplete)
                if (keys.size == 6 && (values[4].isBlank() || values[5].isBlank())) entry += getString(R.string.resume_scan_old_dates_missing)
                warnings["${getString(title)} ${i + 1}"] = entry
            }
        }
        return warnings
    }
}

/*
 * Runs a resume scan and then summarises its per-section issues in one of two ways. Kind 0 sums
 * the sizes of the issue lists, stores the total under resume_scan_last_warnings_count (the
 * preference the post-purchase banner reads) and returns it. Kind 1 builds an ordered map from
 * section title to issue list and passes it to lj6.o0. Both kinds call scanner.scan once at label
 * 0 and continue after it at label 1, whether scan returned directly or resumed later.
 */
package unnamed

import mivirio.cvbuilder.R

class ResumeSectionsLoader(
    @JvmField val scanner: ResumeScanner,
    continuation: e72?,
    @JvmField val kind: Int
) : eqa(2, continuation), ph4 {
    @JvmField
    var label: Int = 0

    /**
     * Any kind other than 0 becomes 1, matching invokeSuspend, where every nonzero kind takes the
     * map branch.
     */
    override fun create(value: Any?, completion: e72): e72 {
        val kind = this.kind
        val scanner = this.scanner
        return when (kind) {
            0 -> ResumeSectionsLoader(scanner, completion, 0)
            else -> ResumeSectionsLoader(scanner, completion, 1)
        }
    }

    /**
     * Both branches create a fresh copy and start it from label 0 with blb.a as the result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = blb.a
        val coroutineScope = scope as n92
        val continuation = completion as e72
        when (kind) {
            0 -> return (create(coroutineScope, continuation) as ResumeSectionsLoader).invokeSuspend(unit)
            else -> return (create(coroutineScope, continuation) as ResumeSectionsLoader).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = null
        val scanner = this.scanner
        // Only the map branch uses this counter, for reference sections.
        var reference = 0
        when (kind) {
            0 -> {
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ehd.R(result)
                } else {
                    ehd.R(result)
                    // Set before scan, so a resume after suspension skips the scan and goes
                    // straight to reading its results.
                    this.label = 1
                    if (scanner.scan(this) === suspended) {
                        return suspended
                    }
                }
                // counts every issue the scan found and stores the total
                val referenceIssues = scanner.referenceIssues
                val customSectionIssues = scanner.customSectionIssues
                val projectIssues = scanner.projectIssues
                val educationIssues = scanner.educationIssues
                val contactCount = scanner.contactIssues.size
                // Single-list sections add their sizes directly. Keyed sections add each list's
                // size, and a key whose value is null adds 0. Example: 2 intro issues, 1 contact
                // issue and careers with lists of 3 and 0 give 6 so far.
                var sectionTotal = scanner.introIssues.size + contactCount
                val careerIssues = scanner.careerIssues
                for (key in careerIssues.keys) {
                    val list = careerIssues[key] as List<*>?
                    sectionTotal += list?.size ?: 0
                }
                for (key in educationIssues.keys) {
                    val list = educationIssues[key] as List<*>?
                    sectionTotal += list?.size ?: 0
                }
                var withSkills = scanner.skillsIssues.size + sectionTotal
                for (key in projectIssues.keys) {
                    val list = projectIssues[key] as List<*>?
                    withSkills += list?.size ?: 0
                }
                for (key in customSectionIssues.keys) {
                    val list = customSectionIssues[key] as List<*>?
                    withSkills += list?.size ?: 0
                }
                var withInterests = scanner.interestsIssues.size + withSkills
                for (key in referenceIssues.keys) {
                    val list = referenceIssues[key] as List<*>?
                    withInterests += list?.size ?: 0
                }
                // The total is written before returning, so the next read of this key, as in the
                // post-purchase view model, sees the latest scan. A total of 0 or 1 there shows no
                // banner.
                val writer = scanner.appConfig.settings.writer()
                PreferenceWriter.putInt(writer, R.string.resume_scan_last_warnings_count, withInterests)
                outcome = withInterests
                return outcome
            }
            else -> {
                // Keys come from the resume's section counts, not from the issue maps. Issues
                // stored under a number beyond the count are left out, and sections with no list
                // get no entry.
                val resume = scanner.resume
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ehd.R(result)
                } else {
                    ehd.R(result)
                    this.label = 1
                    if (scanner.scan(this) === suspended) {
                        return suspended
                    }
                }
                // repeated sections are keyed by their title and a 1-based number
                val map: MutableMap<Any?, Any?> = LinkedHashMap()
                // LinkedHashMap keeps insertion order, so entries follow contact, intro, careers,
                // education, skills, projects, custom sections, interests and references. Contact,
                // intro, skills and interests are always added, even when their lists are empty.
                map[scanner.getString(R.string.menu_contact)] = scanner.contactIssues
                map[scanner.getString(R.string.menu_intro)] = scanner.introIssues
                val careerCount = resume.careers().size
                var career = 0
                while (career < careerCount) {
                    val title = scanner.getString(R.string.menu_career)
                    // The counter is raised before the key is built, so with 2 careers and a title
                    // T the keys are T 1 and T 2.
                    career++
                    val key = StringBuilder(title).append(" ").append(career).toString()
                    val list = scanner.careerIssues[key] as List<*>?
                    if (list != null) {
                        map[key] = list
                    }
                }
                val educationCount = resume.educations().size
                var education = 0
                while (education < educationCount) {
                    val title = scanner.getString(R.string.menu_edu)
                    education++
                    val key = StringBuilder(title).append(" ").append(education).toString()
                    val list = scanner.educationIssues[key] as List<*>?
                    if (list != null) {
                        map[key] = list
                    }
                }
                map[scanner.getString(R.string.menu_skills)] = scanner.skillsIssues
                val projectCount = resume.projects().size
                var project = 0
                while (project < projectCount) {
                    val title = scanner.getString(R.string.menu_projects)
                    project++
                    val key = StringBuilder(title).append(" ").append(project).toString()
                    val list = scanner.projectIssues[key] as List<*>?
                    if (list != null) {
                        map[key] = list
                    }
                }
                val customCount = resume.customSections().size
                var custom = 0
                while (custom < customCount) {
                    val title = scanner.getString(R.string.menu_user_named)
                    custom++
                    val key = StringBuilder(title).append(" ").append(custom).toString()
                    val list = scanner.customSectionIssues[key] as List<*>?
                    if (list != null) {
                        map[key] = list
                    }
                }
                map[scanner.getString(R.string.menu_interests)] = scanner.interestsIssues
                val referenceCount = resume.references().size
                // reference is the only counter declared outside this branch; it starts at 0 like
                // the others.
                while (reference < referenceCount) {
                    val title = scanner.getString(R.string.menu_references)
                    reference++
                    val key = StringBuilder(title).append(" ").append(reference).toString()
                    val list = scanner.referenceIssues[key] as List<*>?
                    if (list != null) {
                        map[key] = list
                    }
                }
                outcome = lj6.o0(map)
                return outcome
            }
        }
    }
}

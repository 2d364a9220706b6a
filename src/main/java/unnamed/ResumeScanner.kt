/*
 * Checks each stored CV section and collects readable issue messages for it. runScan optionally
 * refreshes the cached document, builds a new ResumeRules, then scans contact, intro, career,
 * education, skills, projects, user-named sections, interests and references, in that order.
 * Repeating sections are walked through index tables from patternTables. Each loop sets
 * sectionIndex before scanning an entry, so addIssue files that entry's messages under a "heading
 * N" key. Nothing clears the collections, so running the scan twice appends to the earlier
 * results.
 */
package unnamed

import android.util.Patterns
import java.util.Locale
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class ResumeScanner {

    /**
     * Assigned only in runScan. Any lookupRule or rules call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rules: ResumeRules
    /**
     * The 1-based position of the entry being scanned within a repeating section. Each
     * scan*Sections loop sets it, and addIssue and the section labels read it. After a loop it
     * keeps the last position.
     */
    var sectionIndex: Int = 1
    val dataSource: CvMenuController = AppServices.fetchRequest
    val patternTables: SectionIndexProvider = AppServices.getTaskExecutor()
    val appConfig: SettingsRepositoryState = AppServices.fetchRequestConfig
    /**
     * A constructor reference. runScan invokes it and casts the result, so each scan works with a
     * new ResumeRules instance.
     */
    val rulesFactory: () -> Any = ::ResumeRules

    /**
     * The single sections (contact, intro, skills, interests) collect messages in flat lists. The
     * repeating sections use LinkedHashMaps keyed per entry, so entries are reported in the order
     * they were first given a message.
     */
    val contactIssues = ArrayList<String>()
    val introIssues = ArrayList<String>()
    val careerMessages = LinkedHashMap<String, ArrayList<String>>()
    val eduMessages = LinkedHashMap<String, ArrayList<String>>()
    val projectMessages = LinkedHashMap<String, ArrayList<String>>()
    val userNamedMessages = LinkedHashMap<String, ArrayList<String>>()
    val skillsIssues = ArrayList<String>()
    val interestsIssues = ArrayList<String>()
    val referenceMessages = LinkedHashMap<String, ArrayList<String>>()

    fun addCareerIssue(text: String) =
        addIssue(careerMessages, R.string.menu_career, text)

    fun addEduIssue(text: String) =
        addIssue(eduMessages, R.string.menu_edu, text)

    /**
     * Builds the key from the localized heading, a space and sectionIndex, for example the heading
     * followed by " 2" for the second entry. The bucket list is created when the key is first
     * used. Repeated texts are stored again and not merged.
     */
    fun addIssue(target: LinkedHashMap<String, ArrayList<String>>, headingRes: Int, text: String) {
        val heading = lookupRule(headingRes)
        val key = StringBuilder(heading).append(" ").append(sectionIndex).toString()
        var bucket = target[key]
        if (bucket == null) {
            bucket = ArrayList()
            target[key] = bucket
        }
        bucket.add(text)
    }

    fun addUserNamedIssue(text: String) =
        addIssue(userNamedMessages, R.string.menu_user_named, text)

    fun lookupRule(resId: Int): String = rules.lookupRule(resId)

    /**
     * Each table is an IntArray of record ids for one career entry. index numbers the entries from
     * 1 and is copied into sectionIndex before the entry is scanned.
     */
    suspend fun scanCareerSections() {
        var index = 0
        for (table in patternTables.careerIndexes) {
            index++
            sectionIndex = index
            scanCareerEntry(table)
        }
    }

    /**
     * Blank details add no message. The label passed to matchItems holds no entry number. orEmpty
     * turns a null result into no messages.
     */
    suspend fun scanCareerDetails(text: String) {
        if (text.isBlank()) return
        val label = lookupRule(R.string.menu_details)
        for (msg in rules.matchItems(text, label, 3, 6).orEmpty()) {
            addCareerIssue(msg)
        }
        // Adds the no-nums message when the word list is empty or no word passes
        // BulletValidator.isValidBullet.
        val tokens = WordSplitter.splitWords(text) as List<String>
        if (tokens.isEmpty() || tokens.none { BulletValidator.isValidBullet(it) }) {
            addCareerIssue(lookupRule(R.string.resume_scan_career_details_no_nums))
        }
        for (msg in rules.lintText(text)) {
            addCareerIssue(msg)
        }
    }

    /**
     * The section name is wrapped in backticks before it goes to matchLine. A null result from
     * matchLine adds nothing.
     */
    suspend fun scanCareerIntro(text: String) {
        if (text.isBlank()) return
        val section = "`${lookupRule(R.string.career_intro)}`"
        val msg = rules.matchLine(text, 2, section, false, null)
        if (msg != null) addCareerIssue(msg)
        // The language used for the period check comes from the saved layout index, converted by
        // AppLanguage.fromOrdinalOrEnglish.
        val language = AppLanguage.fromOrdinalOrEnglish(dataSource.getSavedLayoutIndex())
        if (BulletValidator.isMissingPeriod(text, language)) {
            addCareerIssue(lookupRule(R.string.resume_scan_career_intro_no_period))
        }
        for (m in rules.lintText(text)) {
            addCareerIssue(m)
        }
    }

    /**
     * bundle must hold at least six record ids: company, job title, intro, details, start date and
     * end date. If company and title are both blank, the entry counts as empty and the rest is
     * skipped. Only the first entry reports that there is no experience, so later empty entries
     * add nothing.
     */
    suspend fun scanCareerEntry(bundle: IntArray) {
        val company = dataSource.loadSectionRecord(bundle[0])
        val jobTitle = dataSource.loadSectionRecord(bundle[1])
        if (company.isBlank() && jobTitle.isBlank()) {
            if (sectionIndex == 1) {
                addCareerIssue(lookupRule(R.string.resume_scan_career_no_experience))
            }
            return
        }
        val intro = dataSource.loadSectionRecord(bundle[2])
        val details = dataSource.loadSectionRecord(bundle[3])
        val start = dataSource.loadSectionRecord(bundle[4])
        val end = dataSource.loadSectionRecord(bundle[5])

        if (company.isBlank()) {
            addCareerIssue(lookupRule(R.string.resume_scan_career_no_company))
        }
        // checkValue runs even when the value is blank, so a blank company can also pick up
        // messages from the rules.
        for (msg in rules.checkValue(company)) {
            addCareerIssue(msg)
        }
        if (jobTitle.isBlank()) {
            addCareerIssue(lookupRule(R.string.resume_scan_career_no_job_title))
        }
        for (msg in rules.checkValue(jobTitle)) {
            addCareerIssue(msg)
        }
        scanCareerIntro(intro)
        scanCareerDetails(details)

        val badStart = DateValidators.isStartDateMissing(start, lookupRule(R.string.action_start_date))
        val badEnd = DateValidators.isEndDateMissing(end, lookupRule(R.string.action_end_date))

        // At most one date message is added per entry. When both dates are bad, the combined
        // message replaces the two single ones.
        when {
            badStart && badEnd -> addCareerIssue(lookupRule(R.string.resume_scan_no_dates))
            badStart -> addCareerIssue(lookupRule(R.string.resume_scan_no_start_date))
            badEnd -> addCareerIssue(lookupRule(R.string.resume_scan_no_end_date))
        }
    }

    /**
     * The result is cast to ContactInfoDetails, and a different type throws ClassCastException.
     * title, subtitle, detail and body are read as name, email, mobile and address.
     */
    suspend fun scanContactInfo() {
        val info = dataSource.fetchSectionItems(MenuType.CONTACT) as ContactInfoDetails

        val name = info.title
        if (name.isBlank()) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_name)
        }
        for (msg in rules.checkValue(name)) {
            contactIssues += msg
        }

        // The checks are chained: a blank email reports missing, an email that fails the platform
        // EMAIL_ADDRESS pattern reports invalid, and only an email that passes gets the
        // domain-spelling check.
        val email = info.subtitle
        if (email.isBlank()) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_email_missing)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_email_invalid)
        } else {
            // Because '@' is present and not last, atIndex is never -1 here. The domain is the
            // text after the first '@', lowercased before the lookup.
            if ('@' in email && email.last() != '@') {
                val atIndex = email.indexOf('@')
                val domain = if (atIndex == -1) email else email.substring(atIndex + 1)
                if (ResumeRules.isMisspelledDomain(domain.lowercase())) {
                    // The email text is inserted into the localized misspelling template.
                    contactIssues += java.lang.String.format(
                        lookupRule(R.string.resume_scan_contact_info_email_misspelling),
                        email
                    )
                }
            }
        }

        val mobile = info.detail
        if (mobile.isBlank()) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_mobile_missing)
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_mobile_invalid)
        }

        val address = info.body
        // A blank address adds no message. A non-blank address without a comma adds the address
        // message.
        if (address.isNotBlank() && !address.contains(",")) {
            contactIssues += lookupRule(R.string.resume_scan_contact_info_address_missing)
        }
    }

    /**
     * Works like scanCareerSections, but over the education index tables.
     */
    suspend fun scanEducationSections() {
        var index = 0
        for (table in patternTables.educationIndexes) {
            index++
            sectionIndex = index
            scanEducationEntry(table)
        }
    }

    suspend fun scanEducationDetails(text: String) {
        if (text.isBlank()) return
        // Unlike the career details label, this one ends with the entry number.
        val section = "${lookupRule(R.string.menu_edu)} $sectionIndex"
        for (msg in rules.matchItems(text, section, 3, 6).orEmpty()) {
            addEduIssue(msg)
        }
        for (msg in rules.lintText(text)) {
            addEduIssue(msg)
        }
    }

    /**
     * Reads the record ids at positions 0, 1, 3, 4 and 5. Position 2 is not used. The empty-entry
     * rule matches the career scan: only the first empty entry reports missing education.
     */
    suspend fun scanEducationEntry(bundle: IntArray) {
        val school = dataSource.loadSectionRecord(bundle[0])
        val qualification = dataSource.loadSectionRecord(bundle[1])
        if (school.isBlank() && qualification.isBlank()) {
            if (sectionIndex == 1) {
                addEduIssue(lookupRule(R.string.resume_scan_edu_no_education))
            }
            return
        }
        val details = dataSource.loadSectionRecord(bundle[3])
        val start = dataSource.loadSectionRecord(bundle[4])
        val end = dataSource.loadSectionRecord(bundle[5])

        if (school.isBlank()) {
            addEduIssue(lookupRule(R.string.resume_scan_edu_no_school))
        }
        for (msg in rules.checkValue(school)) {
            addEduIssue(msg)
        }

        if (qualification.isBlank()) {
            addEduIssue(lookupRule(R.string.resume_scan_edu_no_qual))
        }
        for (msg in rules.checkValue(qualification)) {
            addEduIssue(msg)
        }

        // The qualification is split on single spaces. A word that equals a known qualification
        // when both are lowercased in the default locale, but differs in case, reports both the
        // word and the known spelling. A word that already matches exactly adds nothing.
        for (word in qualification.split(' ')) {
            for (known in ResumeRules.knownQualifications) {
                if (word.lowercase(Locale.getDefault()) == known.lowercase(Locale.getDefault())
                    && word != known
                ) {
                    addEduIssue(
                        java.lang.String.format(
                            lookupRule(R.string.resume_scan_edu_incorrect_qual),
                            word,
                            known
                        )
                    )
                }
            }
        }

        scanEducationDetails(details)

        val badStart = DateValidators.isStartDateMissing(start, lookupRule(R.string.action_start_date))
        val badEnd = DateValidators.isEndDateMissing(end, lookupRule(R.string.action_end_date))
        when {
            badStart && badEnd -> addEduIssue(lookupRule(R.string.resume_scan_no_dates))
            badStart -> addEduIssue(lookupRule(R.string.resume_scan_no_start_date))
            badEnd -> addEduIssue(lookupRule(R.string.resume_scan_no_end_date))
        }
    }

    /**
     * Interests text is read from the title field. Blank text returns without adding any issue.
     */
    suspend fun scanInterests() {
        val info = dataSource.fetchSectionItems(MenuType.INTERESTS) as ContactInfoDetails
        val text = info.title
        if (text.isBlank()) return

        val section = lookupRule(R.string.menu_interests)
        for (msg in rules.matchItems(text, section, 3, 5).orEmpty()) {
            interestsIssues += msg
        }
        for (msg in rules.lintText(text)) {
            interestsIssues += msg
        }
    }

    /**
     * Follows the same path as scanInterests, but gives different numeric arguments to matchItems
     * and writes to skillsIssues.
     */
    suspend fun scanSkills() {
        val info = dataSource.fetchSectionItems(MenuType.SKILLS) as ContactInfoDetails
        val text = info.title
        if (text.isBlank()) return

        val section = lookupRule(R.string.menu_skills)
        for (msg in rules.matchItems(text, section, 3, 8).orEmpty()) {
            skillsIssues += msg
        }
        for (msg in rules.lintText(text)) {
            skillsIssues += msg
        }
    }

    /**
     * Unlike the other text scans, this one has no blank check, so the period check, matchLine and
     * lintText also run on empty intro text.
     */
    suspend fun scanIntro() {
        val section = lookupRule(R.string.menu_intro)
        val info = dataSource.fetchSectionItems(MenuType.INTRO) as ContactInfoDetails
        val text = info.title
        val language = AppLanguage.fromOrdinalOrEnglish(dataSource.getSavedLayoutIndex())
        if (BulletValidator.isMissingPeriod(text, language)) {
            introIssues += lookupRule(R.string.resume_scan_intro_missing_period)
        }
        val msg = rules.matchLine(text, 3, section, false, null)
        if (msg != null) introIssues += msg
        for (m in rules.lintText(text)) {
            introIssues += m
        }
    }

    /**
     * Every message is filed with addIssue under the projects heading and the current
     * sectionIndex.
     */
    suspend fun scanProjects(text: String) {
        if (text.isBlank()) return
        val section = "${lookupRule(R.string.menu_projects)} $sectionIndex"
        for (msg in rules.matchItems(text, section, 3, 6).orEmpty()) {
            addIssue(projectMessages, R.string.menu_projects, msg)
        }
        for (msg in rules.lintText(text)) {
            addIssue(projectMessages, R.string.menu_projects, msg)
        }
    }

    /**
     * An entry with a blank title and blank details is skipped without any message, so having no
     * projects is not reported.
     */
    suspend fun scanProjectEntry(bundle: IntArray) {
        val title = dataSource.loadSectionRecord(bundle[0])
        val details = dataSource.loadSectionRecord(bundle[1])
        if (title.isBlank() && details.isBlank()) return

        if (title.isBlank()) {
            addIssue(projectMessages, R.string.menu_projects, lookupRule(R.string.resume_scan_proj_no_title))
        }
        for (msg in rules.checkValue(title)) {
            addIssue(projectMessages, R.string.menu_projects, msg)
        }
        scanProjects(details)
    }

    suspend fun scanProjectSections() {
        var index = 0
        for (table in patternTables.projectIndexes) {
            index++
            sectionIndex = index
            scanProjectEntry(table)
        }
    }

    /**
     * Reads name, company and email from positions 0, 3 and 4. An entry with a blank name is
     * skipped completely. With a name, a missing company and a missing email together add a
     * contact-details message. A blank email then stops the entry.
     */
    suspend fun scanReferences(bundle: IntArray) {
        val name = dataSource.loadSectionRecord(bundle[0])
        val company = dataSource.loadSectionRecord(bundle[3])
        val email = dataSource.loadSectionRecord(bundle[4])
        if (name.isBlank()) return

        if (company.isBlank() && email.isBlank()) {
            addIssue(referenceMessages, R.string.menu_references, lookupRule(R.string.resume_scan_references_no_contact_details))
        }
        if (email.isBlank()) return

        // Branches are tried in order: a pattern failure reports invalid, an email with no text
        // after an '@' is left alone, and otherwise the domain after the first '@' goes through
        // the same misspelling check as the contact email.
        when {
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                addIssue(referenceMessages, R.string.menu_references, lookupRule(R.string.resume_scan_contact_info_email_invalid))
            }
            '@' !in email || email.last() == '@' -> {
                // no domain part to check
            }
            else -> {
                val atIndex = email.indexOf('@')
                val domain = if (atIndex == -1) email else email.substring(atIndex + 1)
                if (ResumeRules.isMisspelledDomain(domain.lowercase())) {
                    addIssue(
                        referenceMessages,
                        R.string.menu_references,
                        java.lang.String.format(
                            lookupRule(R.string.resume_scan_contact_info_email_misspelling),
                            email
                        )
                    )
                }
            }
        }
    }

    suspend fun scanReferenceSections() {
        var index = 0
        for (table in patternTables.referenceIndexes) {
            index++
            sectionIndex = index
            scanReferences(table)
        }
    }

    /**
     * Works like the other section loops, over the user-named index tables.
     */
    suspend fun scanUserNamedSections() {
        var index = 0
        for (table in patternTables.userNamedIndexes) {
            index++
            sectionIndex = index
            scanUserNamedEntry(table)
        }
    }

    /**
     * Unlike the other detail scanners, blank text here adds a no-details message. This method is
     * only reached when the title is not blank.
     */
    suspend fun scanUserNamed(text: String) {
        if (text.isBlank()) {
            addUserNamedIssue(lookupRule(R.string.resume_scan_user_name_no_details))
            return
        }
        val template = lookupRule(R.string.resume_scan_user_named_custom_section)
        // sectionIndex is inserted into the localized custom-section template to build the label
        // passed to matchItems.
        val section = String.format(template, sectionIndex)
        for (msg in rules.matchItems(text, section, 3, 6).orEmpty()) {
            addUserNamedIssue(msg)
        }
        for (msg in rules.lintText(text)) {
            addUserNamedIssue(msg)
        }
    }

    /**
     * The comparison with the localized "other" title is exact and case-sensitive. Only a title
     * identical to that string adds the avoid message.
     */
    suspend fun scanUserNamedEntry(bundle: IntArray) {
        val title = dataSource.loadSectionRecord(bundle[0])
        val details = dataSource.loadSectionRecord(bundle[1])
        if (title.isBlank() && details.isBlank()) return

        if (title.isBlank()) {
            addUserNamedIssue(lookupRule(R.string.resume_scan_user_named_no_title))
        }
        for (msg in rules.checkValue(title)) {
            addUserNamedIssue(msg)
        }
        val otherTitle = lookupRule(R.string.resume_scan_user_named_other)
        if (title == otherTitle) {
            val avoidMsg = lookupRule(R.string.resume_scan_user_named_avoid_other)
            addUserNamedIssue(avoidMsg)
        }
        scanUserNamed(details)
    }

    /**
     * For signed-in users, the document is refreshed from cache with the "ResumeScan" tag before
     * any section is read. rules is replaced before the first scan, because every check resolves
     * its text through it.
     */
    suspend fun runScan() {
        if (AppServices.isUserSignedIn()) {
            val repo = AppServices.getWeakRecordStore()
            repo.forceUpdateDocumentFromCache("ResumeScan")
        }
        rules = rulesFactory.invoke() as ResumeRules
        scanContactInfo()
        scanIntro()
        scanCareerSections()
        scanEducationSections()
        scanSkills()
        scanProjectSections()
        scanUserNamedSections()
        scanInterests()
        scanReferenceSections()
    }
}

/*
 * Scans a résumé section by section and keeps the results in one ResumeState flow: warning strings
 * for each section, plus running word, item, line and page counts and searchability flags. It also
 * builds a Markdown report from those warnings in a separate string flow. runChecks must run
 * before any bullet check, because it assigns the lateinit lineCounter that
 * BulletValidator.validateBullet reads; it then calls every section check in a fixed order. Each
 * check reads entries from the CvMenuController, collects warnings followed by the split lines of
 * the text, and merges them into state by copy-and-update. checkAllSections later turns the stored
 * warnings into the report, and canScan decides whether scanning is allowed.
 */
package unnamed

import android.icu.text.BreakIterator
import android.util.Patterns
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

/**
 * The dispatcher given here is not used directly; runChecks hands it to CvSectionLoader, which
 * chooses the context the lineCounter is built on.
 */
class ResumeScanViewModel(private val scope: CoroutineDispatcher = Dispatchers.IO) : BaseViewModel() {

    companion object {
        const val MAX_SECTION_ITEMS = 8
    }

    /**
     * Resolved on first access rather than at construction; canScan reads the last unlock
     * timestamp from it.
     */
    private val lastScanStore =
        lazy {
            resolveRequired(SettingsRepository::class.java)
        }
    /**
     * Supplies the entries of every section and the saved layout index that picks the language; it
     * is always read through getScanner.
     */
    private val scanner =
        lazy {
            resolveRequired(CvMenuController::class.java)
        }

    /**
     * Answers the premium and timed-unlock questions in canScan.
     */
    private val premiumState =
        lazy {
            resolveRequired(CvAssistantGate::class.java)
        }

    /**
     * Holds all scan results. Every change goes through update with copy, so collectors of state
     * always receive a new snapshot and never see a value mutated in place.
     */
    private val mutableState = MutableStateFlow(ResumeState())

    val state = mutableState.asStateFlow()

    /**
     * The Markdown report. appendSection only appends to it and checkAllSections trims its final
     * separator, so it starts empty and grows with each section that has warnings.
     */
    private val mutableOutput = MutableStateFlow("")
    val output = mutableOutput.asStateFlow()

    /**
     * Assigned in runChecks. Any bullet or intro check that runs before that throws
     * UninitializedPropertyAccessException, because validateBullet receives this field.
     */
    lateinit var lineCounter: LineCounter

    init {
        // Starts a coroutine in the view model's scope as soon as the object is built; the
        // launched block is given this instance.
        SharedHelpers.getViewModelScope(this).launch(
            block = SuspendStateMachine4(this, null, 17),
        )
    }

    /**
     * Copies the current contact warnings, appends one, and writes the copy back, so earlier
     * warnings are kept in the order they were added.
     */
    fun addContactIssue(text: String) {
        val newList =
            mutableState.value.sections.contactWarnings
                .toMutableList()
        newList.add(text)
        mutableState.update { it.copy(sections = it.sections.copy(contactWarnings = newList)) }
    }

    /**
     * The map keys are 1-based, while the array is 0-based: the entry at index i is paired with
     * map[i + 1]. Entries with no key are skipped. For example, prefix "Career", three entries and
     * map {1: [a], 3: [b]} produce the sections "Career 1" and "Career 3", each with that entry's
     * primary as the subtitle.
     */
    fun addNumberedSections(
        data: Array<ContactInfoDetails>,
        map: Map<Int, List<String>>,
        prefix: String,
    ) {
        data.forEachIndexed { index, item ->
            map[index + 1]?.also { list
                ->
                appendSection("$prefix ${index + 1}", item.primary, list)
            }
        }
    }

    /**
     * An empty details list adds nothing, so sections without warnings stay out of the report.
     * With title "Contact", no subtitle and ["Email missing"], it appends "#### **Contact**\n-
     * Email missing\n\n---\n\n".
     */
    fun appendSection(
        title: String,
        subtitle: String?,
        details: List<String>,
    ) {
        if (details.isNotEmpty()) {
            val sb = StringBuilder()
            val header =
                if (subtitle.isNullOrBlank()) {
                    "#### **$title**"
                } else {
                    "#### **$title** - $subtitle"
                }

            sb.append(header)
            details.forEach { item ->
                sb.append("\n- $item")
            }
            sb.append("\n\n---\n\n")
            mutableOutput.update { it + sb.toString() }
        }
    }

    /**
     * Premium always allows a scan. Otherwise a scan is allowed only with a timed unlock whose
     * stored time is non-negative and less than 86400000 ms old. For example, an unlock stored one
     * hour ago gives true, and a stored -1 gives false.
     */
    fun canScan(): Boolean {
        if (!premiumState.value.isPremium()) {
            if (premiumState.value.hasTimedUnlock()) {
                val unlockedAt = lastScanStore.value.getLastUnlockTime()
                // Timed access lasts 24 hours from the stored timestamp.
                if (unlockedAt >= 0L && Date().time - unlockedAt < 86400000L) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Reads the warnings collected by runChecks and writes the report in a fixed section order.
     * The numbered sections fetch their entries again from the same controller calls the checks
     * used, so each subtitle comes from the current entry data.
     */
    suspend fun checkAllSections() {
        val sections = mutableState.value.sections

        appendSection(
            resolveString(R.string.menu_contact),
            null,
            sections.contactWarnings,
        )
        appendSection(
            resolveString(R.string.menu_intro),
            null,
            sections.introWarnings,
        )

        addNumberedSections(
            getScanner().fetchSectionsData(),
            sections.careerEntries,
            resolveString(R.string.menu_career),
        )
        addNumberedSections(
            getScanner().fetchKeySkills(),
            sections.educationEntries,
            resolveString(R.string.menu_edu),
        )

        appendSection(
            resolveString(R.string.menu_skills),
            null,
            sections.skillWarnings,
        )

        addNumberedSections(
            getScanner().fetchInterests(),
            sections.projectEntries,
            resolveString(R.string.menu_projects),
        )
        addNumberedSections(
            getScanner().fetchIntro(),
            sections.userSectionEntries,
            resolveString(R.string.menu_user_named),
        )
        appendSection(
            resolveString(R.string.menu_interests),
            null,
            sections.interestWarnings,
        )
        addNumberedSections(
            getScanner().fetchReferences(),
            sections.referenceEntries,
            resolveString(R.string.menu_references),
        )
        // Only the separator after the last section is removed, so no rule ends the report. If the
        // output does not end with that separator, it is left unchanged.
        mutableOutput.update { it.removeSuffix("\n\n---\n\n") }
    }

    /**
     * Each token from WordSplitter is treated as one bullet and numbered from 1. Exceeding max
     * adds a single "too many" warning, but every token is still validated. For example, with max
     * 6 and 8 tokens there is one count warning plus whatever each of the 8 per-token checks
     * returns.
     */
    suspend fun checkBullets(
        list: MutableList<String>,
        text: String,
        section: String,
        limit: Int,
        max: Int,
    ) {
        // Blank text adds no warnings and does not touch the line count.
        if (text.isBlank()) return
        val tokens = WordSplitter.splitWords(text)

        if (tokens.size > max) {
            list.add(
                String.format(
                    resolveString(R.string.resume_scan_extension_too_many_bullets),
                    section,
                    max,
                ),
            )
        }

        tokens.forEachIndexed { index, word ->
            val warning =
                BulletValidator.validateBullet(
                    lineCounter,
                    word,
                    limit,
                    section,
                    true,
                    index + 1,
                )
            warning?.also { list.add(it) }
            // The "I " rule applies only when the localized app language string equals the English
            // language string. startsWith is case-sensitive here, so "i did" is not flagged.
            if (resolveString(R.string.app_language) ==
                resolveString(
                    R.string.language_english,
                ) &&
                !word.isBlank() &&
                word.startsWith("I ", false)
            ) {
                list.add(
                    "Bullet point ${index +
                        1} starts with the word 'I'. Start each bullet point with an action verb e.g. 'I increased sales by…' becomes 'Increased sales by…'",
                )
            }

            // Every token that passes isLongLine adds one to metrics.lineCount.
            if (BulletValidator.isLongLine(word)) {
                bumpLineCount()
            }
        }
    }

    fun getScanner(): CvMenuController = scanner.value

    /**
     * Reads the count and writes the incremented value inside a single update, so concurrent bumps
     * are not lost.
     */
    fun bumpLineCount() {
        mutableState.update { it.copy(metrics = it.metrics.copy(lineCount = it.metrics.lineCount + 1)) }
    }

    /**
     * Stops at the first entry whose primary or secondary is not blank. The searchability flag is
     * updated at most once, and noData ends up true exactly when such an entry exists.
     */
    suspend fun checkCareerEntries() {
        val data = getScanner().fetchSectionsData()
        var noData = false
        for (item in data) {
            if (!item.primary.isBlank() || !item.secondary.isBlank()) {
                noData = true
                mutableState.update {
                    it.copy(searchability = it.searchability.copy(hasCareer = false))
                }
                break
            }
        }

        // Every entry is checked with a 1-based index. checkCareerItem itself skips entries whose
        // first two fields are blank, so those entries get no key in careerEntries.
        if (noData) {
            data.forEachIndexed { index, item ->
                checkCareerItem(index + 1, item)
            }
        } else {
            // When no entry has content, any earlier career warnings are replaced by a single
            // entry under key 1 saying that there is no experience.
            val mutableMap = mutableMapOf<Int, List<String>>()
            mutableMap[1] = listOf(resolveString(R.string.resume_scan_career_no_experience))
            mutableState.update {
                it.copy(
                    searchability = it.searchability.copy(hasCareerDates = false),
                    sections = it.sections.copy(careerEntries = mutableMap),
                )
            }
        }
    }

    /**
     * Uses a limit of 3 and at most 6 bullets. After those warnings, the split lines themselves
     * are appended, so they appear in the report under the warnings, and itemCount grows by the
     * number of lines.
     */
    suspend fun checkCareerDetails(
        warnings: MutableList<String>,
        details: String,
    ) {
        if (details.isBlank()) return
        checkBullets(
            warnings,
            details,
            resolveString(R.string.menu_details),
            3,
            6,
        )
        val tokens = WordSplitter.splitWords(details)

        // An empty token list also gets the warning, as does a list in which no token passes
        // isLongLine.
        if (tokens.isEmpty() || tokens.none { BulletValidator.isLongLine(it) }
        ) {
            warnings.add(resolveString(R.string.resume_scan_career_details_no_nums))
        }
        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)

        mutableState.update { it.copy(metrics = it.metrics.copy(itemCount = it.metrics.itemCount + lines.size)) }
    }

    /**
     * The missing-period check uses the language given by the saved layout index; an index with no
     * matching ordinal falls back to English through fromOrdinalOrEnglish. validateBullet runs
     * with limit 2, the section name in backticks, false and a null bullet number.
     */
    suspend fun checkCareerIntro(
        warnings: ArrayList<String>,
        intro: String,
    ) {
        if (intro.isBlank()) return

        if (BulletValidator.missingPeriod(
                intro,
                Language.fromOrdinalOrEnglish(getScanner().getSavedLayoutIndex()),
            )
        ) {
            warnings.add(resolveString(R.string.resume_scan_career_intro_no_period))
        }
        BulletValidator
            .validateBullet(
                lineCounter,
                intro,
                2,
                "`${
                    resolveString(
                        R.string.career_intro,
                    )
                }`",
                false,
                null,
            )?.let(
                warnings::add,
            )
        // A long intro adds one line to lineCount, the same as a long bullet does in checkBullets.
        if (BulletValidator.isLongLine(intro)) {
            bumpLineCount()
        }
        val lines = BulletValidator.splitLines(intro)

        warnings.addAll(lines)

        mutableState.update { it.copy(metrics = it.metrics.copy(itemCount = it.metrics.itemCount + lines.size)) }
    }

    /**
     * The fifth component of the entry is ignored. The index is the 1-based position used as the
     * key in careerEntries and in the report heading.
     */
    suspend fun checkCareerItem(
        index: Int,
        item: ContactInfoDetails,
    ) {
        val (company, title, intro, details, _, startDate, endDate) = item
        // An entry with neither company nor title adds no map key and no words, so
        // addNumberedSections leaves it out of the report.
        if (company.isBlank() && title.isBlank()) return

        val warnings = ArrayList<String>()
        if (company.isBlank()) {
            warnings.add(
                resolveString(R.string.resume_scan_career_no_company),
            )
        }
        if (title.isBlank()) {
            warnings.add(resolveString(R.string.resume_scan_career_no_job_title))
        }

        checkCareerIntro(warnings, intro)

        checkCareerDetails(warnings, details)

        val missingStart =
            DateValidators.isStartDateMissing(
                startDate,
                resolveString(R.string.action_start_date),
            )
        val missingEnd =
            DateValidators.isEndDateMissing(
                endDate,
                resolveString(R.string.action_end_date),
            )
        // Either missing date clears the career dates flag, but only one date warning is added:
        // the combined one when both are missing, otherwise the one for the missing date.
        if (missingStart || missingEnd) {
            mutableState.update {
                it.copy(searchability = it.searchability.copy(hasCareerDates = false))
            }
        }
        if (missingStart && missingEnd) {
            warnings.add(resolveString(R.string.resume_scan_no_dates))
        } else if (missingStart) {
            warnings.add(resolveString(R.string.resume_scan_no_start_date))
        } else if (missingEnd) {
            warnings.add(resolveString(R.string.resume_scan_no_end_date))
        }
        // Copies the map as it is after the earlier items, then replaces only this index. This
        // works because checkCareerEntries calls the items one after another.
        val mutableMap = mutableState.value.sections.careerEntries.toMutableMap()
        mutableMap[index] = warnings

        // Words are counted over company, title, intro and details. The dates are not counted.
        val countedWords =
            countWords(company) + countWords(title) + countWords(intro) +
                countWords(details)

        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount =
                            it.metrics.wordCount +
                                countedWords,
                    ),
                sections = it.sections.copy(careerEntries = mutableMap),
            )
        }
    }

    /**
     * Field mapping used here: primary is the name, secondary the email, tertiary the mobile
     * number and quaternary the address.
     */
    suspend fun checkContactInfo() {
        val contact =
            getScanner().fetchSectionItems(MenuType.CONTACT)
        val contactName = contact.primary
        val contactAddress = contact.quaternary
        val contactMobile = contact.tertiary
        val contactEmail = contact.secondary
        if (contactName.isBlank()) {
            addContactIssue(
                resolveString(R.string.resume_scan_contact_info_name),
            )
        } else {
            mutableState.update {
                it.copy(searchability = it.searchability.copy(hasName = false))
            }
        }
        if (contactEmail.isBlank()) {
            addContactIssue(
                resolveString(R.string.resume_scan_contact_info_email_missing),
            )
        } else {
            // matcher(...).matches() must match the whole email string against Android's
            // EMAIL_ADDRESS pattern. An invalid email adds a warning and still updates the email
            // flag below.
            if (!Patterns.EMAIL_ADDRESS.matcher(contactEmail).matches()) {
                addContactIssue(
                    resolveString(R.string.resume_scan_contact_info_email_invalid),
                )
            }
            mutableState.update {
                it.copy(searchability = it.searchability.copy(hasEmail = false))
            }
        }
        if (contactMobile.isBlank()) {
            addContactIssue(
                resolveString(R.string.resume_scan_contact_info_mobile_missing),
            )
        } else {
            // The mobile number must match Android's PHONE pattern in full, in the same way as the
            // email.
            if (!Patterns.PHONE.matcher(contactMobile).matches()) {
                addContactIssue(
                    resolveString(R.string.resume_scan_contact_info_mobile_invalid),
                )
            }
            mutableState.update {
                it.copy(searchability = it.searchability.copy(hasPhone = false))
            }
        }
        // hasAddress is true exactly when the address is not blank.
        mutableState.update {
            it.copy(searchability = it.searchability.copy(hasAddress = !contactAddress.isBlank()))
        }
        val countedWords =
            countWords(contact.primary) + countWords(contactEmail) + countWords(
                contactMobile,
            ) + countWords(contactAddress)
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount =
                            it.metrics.wordCount +
                                countedWords,
                    ),
            )
        }
    }

    /**
     * For Traditional Chinese and Thai, words are counted with an ICU word BreakIterator, because
     * these scripts do not reliably separate words with spaces. Every other language counts runs
     * of letters or digits.
     */
    fun countWords(sequence: CharSequence): Int {
        val lang =
            Language.fromOrdinalOrEnglish(getScanner().getSavedLayoutIndex())
        if (lang == Language.CHINESE_TRADITIONAL || lang == Language.THAI) {
            val text = sequence.toString()
            val localeCompat =
                Locale
                    .forLanguageTag(lang.tag)
            val iterator = BreakIterator.getWordInstance(localeCompat)
            iterator.setText(text)

            var start = iterator.first()
            var end = iterator.next()
            var wordCount = 0

            // Walks each boundary pair and counts only segments that contain a letter or digit, so
            // spaces and punctuation segments count as zero. Empty text gives first() = 0 and
            // next() = DONE, so the result is 0.
            while (end != BreakIterator.DONE) {
                val word = text.substring(start, end)

                if (word.codePoints().anyMatch { Character.isLetterOrDigit(it) }) {
                    wordCount++
                }

                start = end
                end = iterator.next()
            }
            return wordCount
        }
        // Each switch from a non-letter to a letter or digit starts a new word. For example,
        // "Hello, world 42" gives 3, and "e-mail" gives 2 because the hyphen splits it.
        var count = 0
        var inWord = false
        sequence.forEach { c ->
            if (c.isLetterOrDigit()) {
                if (!inWord) {
                    count++
                    inWord = true
                }
            } else {
                inWord = false
            }
        }
        return count
    }

    /**
     * Follows the same pattern as checkCareerEntries: find the first entry with content, update
     * the flag once, then check every entry or record a single "no education" warning under key 1.
     */
    suspend fun checkEducation() {
        val schools = getScanner().fetchKeySkills()
        var data = false
        for (item in schools) {
            if (!item.primary.isBlank() || !item.secondary.isBlank()) {
                data = true
                mutableState.update {
                    it.copy(searchability = it.searchability.copy(hasEducation = false))
                }
                break
            }
        }
        if (data) {
            schools.forEachIndexed { index, item ->
                checkEducationItem(index + 1, item)
            }
        } else {
            val mutableMap = mutableMapOf<Int, List<String>>()
            mutableMap[1] = listOf(resolveString(R.string.resume_scan_edu_no_education))
            mutableState.update {
                it.copy(
                    searchability = it.searchability.copy(hasEducationDates = false),
                    sections = it.sections.copy(educationEntries = mutableMap),
                )
            }
        }
    }

    /**
     * Uses the same bullet limits as career details (3 and 6) but has no numbers check. The split
     * lines are appended after the warnings and counted into itemCount.
     */
    suspend fun checkEducationDetails(
        warnings: ArrayList<String>,
        details: String,
    ) {
        if (details.isBlank()) return
        checkBullets(
            warnings,
            details,
            resolveString(R.string.menu_details),
            3,
            6,
        )
        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)
        mutableState.update { it.copy(metrics = it.metrics.copy(itemCount = it.metrics.itemCount + lines.size)) }
    }

    suspend fun checkEducationItem(
        index: Int,
        item: ContactInfoDetails,
    ) {
        // The components are used by position: a blank first component gives the no-school
        // warning, a blank second component the no-qualification warning, and the fourth component
        // is treated as the details text.
        val (warningText, detailsText, gradeText, grade, _, startDate, endDate) = item
        if (warningText.isBlank() && detailsText.isBlank()) return

        val warnings = ArrayList<String>()
        if (warningText.isBlank()) {
            warnings.add(
                resolveString(R.string.resume_scan_edu_no_school),
            )
        }
        if (detailsText.isBlank()) {
            warnings.add(
                resolveString(R.string.resume_scan_edu_no_qual),
            )
        }

        // checkBullets returns on blank input, so empty details add only their zero-line count to
        // itemCount.
        checkEducationDetails(warnings, grade)

        val missingStart =
            DateValidators.isStartDateMissing(
                startDate,
                resolveString(R.string.action_start_date),
            )
        val missingEnd =
            DateValidators.isEndDateMissing(
                endDate,
                resolveString(R.string.action_end_date),
            )
        // Uses the same date rules as career items, but clears hasEducationDates instead.
        if (missingStart || missingEnd) {
            mutableState.update {
                it.copy(searchability = it.searchability.copy(hasEducationDates = false))
            }
        }
        if (missingStart && missingEnd) {
            warnings.add(resolveString(R.string.resume_scan_no_dates))
        } else if (missingStart) {
            warnings.add(resolveString(R.string.resume_scan_no_start_date))
        } else if (missingEnd) {
            warnings.add(resolveString(R.string.resume_scan_no_end_date))
        }
        // Replaces only this index in a copy of the current map. Words are counted over the first
        // four components.
        val mutableMap = mutableState.value.sections.educationEntries.toMutableMap()
        mutableMap[index] = warnings
        val countedWords =
            countWords(warningText) + countWords(detailsText) + countWords(gradeText) +
                countWords(
                    grade,
                )
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount =
                            it.metrics.wordCount +
                                countedWords,
                    ),
                sections = it.sections.copy(educationEntries = mutableMap),
            )
        }
    }

    suspend fun checkUserSections() {
        val sections = getScanner().fetchIntro()
        sections.forEachIndexed { index, item ->
            checkUserSection(index + 1, item)
        }
    }

    /**
     * An item with a blank title and blank details is skipped entirely. A title equal to the
     * localized "other" string gets its own warning.
     */
    suspend fun checkUserSection(
        index: Int,
        item: ContactInfoDetails,
    ) {
        val (title, details) = item
        if (title.isBlank() && details.isBlank()) return
        val warnings = mutableListOf<String>()
        if (title.isBlank()) {
            warnings.add(resolveString(R.string.resume_scan_user_named_no_title))
        }
        if (title == resolveString(R.string.resume_scan_user_named_other)) {
            warnings.add(resolveString(R.string.resume_scan_user_named_avoid_other))
        }
        if (details.isBlank()) {
            warnings.add(resolveString(R.string.resume_scan_user_name_no_details))
        }
        // The section label comes from formatting the custom-section string with the 1-based
        // index. Blank details return early inside checkBullets, so they produce only the
        // no-details warning.
        checkBullets(
            warnings,
            details,
            String.format(
                resolveString(R.string.resume_scan_user_named_custom_section),
                index,
            ),
            3,
            6,
        )
        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)
        val countedWords = countWords(title) + countWords(details)
        val mutableMap = mutableState.value.sections.userSectionEntries.toMutableMap()
        mutableMap[index] = warnings
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount = it.metrics.wordCount + countedWords,
                        itemCount = it.metrics.itemCount + lines.size,
                    ),
                sections = it.sections.copy(userSectionEntries = mutableMap),
            )
        }
    }

    /**
     * Blank skills text returns before any update, which leaves skillWarnings as it was. Otherwise
     * the list is replaced as a whole, with up to 8 bullets allowed.
     */
    suspend fun checkSkills() {
        val name = resolveString(R.string.menu_skills)
        val data = getScanner().fetchSectionItems(MenuType.SKILLS)
        val details = data.primary
        if (details.isBlank()) return
        val warnings = mutableListOf<String>()
        checkBullets(
            warnings,
            details,
            resolveString(R.string.menu_skills),
            3,
            8,
        )
        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount = it.metrics.wordCount + countWords(details),
                        itemCount = it.metrics.itemCount + lines.size,
                    ),
                sections = it.sections.copy(skillWarnings = warnings),
            )
        }
    }

    /**
     * Behaves like checkSkills, but allows at most 5 bullets and stores the result in
     * interestWarnings.
     */
    suspend fun checkInterests() {
        val name = resolveString(R.string.menu_interests)
        val data = getScanner().fetchSectionItems(MenuType.INTERESTS)

        val details = data.primary
        if (details.isBlank()) return
        val warnings = mutableListOf<String>()
        checkBullets(
            warnings,
            details,
            resolveString(R.string.menu_interests),
            3,
            5,
        )
        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount = it.metrics.wordCount + countWords(details),
                        itemCount = it.metrics.itemCount + lines.size,
                    ),
                sections = it.sections.copy(interestWarnings = warnings),
            )
        }
    }

    /**
     * The intro is checked as one block: missing period, then validateBullet with limit 3 and no
     * bullet number, then its split lines.
     */
    suspend fun checkIntro() {
        val title = resolveString(R.string.menu_intro)
        val data = getScanner().fetchSectionItems(MenuType.INTRO)
        val details = data.primary
        if (details.isBlank()) return
        val warnings = mutableListOf<String>()
        if (BulletValidator.missingPeriod(
                details,
                Language.fromOrdinalOrEnglish(getScanner().getSavedLayoutIndex()),
            )
        ) {
            warnings.add(resolveString(R.string.resume_scan_intro_missing_period))
        }
        BulletValidator
            .validateBullet(
                lineCounter,
                details,
                3,
                title,
                false,
                null,
            )?.let(
                warnings::add,
            )
        val lines = BulletValidator.splitLines(details)
        for (line in lines) {
            warnings.add(line)
        }
        // The line increment is folded into the same update as the word and item counts instead of
        // calling bumpLineCount, so this step produces one snapshot.
        val isInvalid = BulletValidator.isLongLine(details)
        mutableState.update {
            it.copy(
                searchability = it.searchability.copy(hasPersonalStatement = false),
                metrics =
                    it.metrics.copy(
                        wordCount = it.metrics.wordCount + countWords(details),
                        itemCount = it.metrics.itemCount + lines.size,
                        lineCount = it.metrics.lineCount + if (isInvalid) 1 else 0,
                    ),
                sections = it.sections.copy(introWarnings = warnings),
            )
        }
    }

    suspend fun checkProjects() {
        val projects = getScanner().fetchInterests()
        projects.forEachIndexed { index, item ->
            checkProjectItem(index + 1, item)
        }
    }

    /**
     * Projects are labelled with the menu title and their 1-based index, for example "Projects 2",
     * and use limits 3 and 6. Missing details add no extra warning here.
     */
    suspend fun checkProjectItem(
        index: Int,
        item: ContactInfoDetails,
    ) {
        val (title, details) = item
        if (title.isBlank() && details.isBlank()) return

        val warnings = mutableListOf<String>()
        if (title.isBlank()) {
            warnings.add(resolveString(R.string.resume_scan_proj_no_title))
        }

        checkBullets(
            warnings,
            details,
            "${resolveString(R.string.menu_projects)} $index",
            3,
            6,
        )

        val lines = BulletValidator.splitLines(details)
        warnings.addAll(lines)

        val countedWords = countWords(title) + countWords(details)
        val mutableMap = mutableState.value.sections.projectEntries.toMutableMap()
        mutableMap[index] = warnings
        mutableState.update {
            it.copy(
                metrics =
                    it.metrics.copy(
                        wordCount = it.metrics.wordCount + countedWords,
                        itemCount = it.metrics.itemCount + lines.size,
                    ),
                sections = it.sections.copy(projectEntries = mutableMap),
            )
        }
    }

    /**
     * Builds the lineCounter on the loader's dispatcher before any check, because checkBullets and
     * the intro checks pass it to validateBullet. Nothing here resets metrics, so a second run
     * adds its counts to those of the first.
     */
    suspend fun runChecks() {
        val loader = CvSectionLoader(scope)

        this.lineCounter =
            withContext(
                loader.dispatcher,
                SuspendLambdaStep(loader, null, 6),
            )

        checkContactInfo()
        checkIntro()
        checkCareerEntries()
        checkEducation()
        checkSkills()
        checkProjects()
        checkUserSections()
        checkInterests()
        checkReferences()
    }

    /**
     * Converts the second value of the prefetched pair with toInt() and stores it as pageCount,
     * leaving the other metrics unchanged.
     */
    suspend fun refreshPageCount() {
        val preview =
            CvSectionLoader().prefetchAll()
        mutableState.update {
            it.copy(metrics = it.metrics.copy(pageCount = preview.second.toInt()))
        }
    }

    /**
     * Only the first five components are used. A reference without a name is skipped and gets no
     * key, so its report section is left out. Keys are 1-based, like the other numbered sections.
     */
    suspend fun checkReferences() {
        val references = getScanner().fetchReferences()
        references.forEachIndexed { index, reference ->
            val (name, jobTitle, contactNumber, contactAddress, contactEmail) = reference
            if (name.isBlank()) return@forEachIndexed

            val warnings = mutableListOf<String>()

            // The contact-details warning depends only on the fourth and fifth components;
            // contactNumber does not affect it.
            if (contactAddress.isBlank() && contactEmail.isBlank()) {
                warnings.add(
                    resolveString(R.string.resume_scan_references_no_contact_details),
                )
            }
            if (!contactEmail.isBlank() &&
                !Patterns.EMAIL_ADDRESS.matcher(contactEmail).matches()
            ) {
                warnings.add(
                    resolveString(R.string.resume_scan_contact_info_email_invalid),
                )
            }

            val mutableMap = mutableState.value.sections.referenceEntries.toMutableMap()
            mutableMap[index + 1] = warnings
            // Words are counted over all five fields, including the email and the number.
            val countedWords =
                countWords(name) + countWords(jobTitle) + countWords(contactNumber) +
                    countWords(
                        contactAddress,
                    ) + countWords(contactEmail)
            mutableState.update {
                it.copy(
                    metrics =
                        it.metrics.copy(
                            wordCount =
                                it.metrics.wordCount +
                                    countedWords,
                        ),
                    sections = it.sections.copy(referenceEntries = mutableMap),
                )
            }
        }
    }
}

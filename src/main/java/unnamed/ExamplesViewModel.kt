/*
 * Runs an AI examples assistant for the one CV section picked by menuType. On creation it launches
 * loadSavedExamples, which fills _uiState with the section's suggested title, any examples already
 * saved for that section, and the free assistant uses left. generateExamples checks the typed
 * title, sets the generating flag and launches runGeneration. runGeneration builds the prompt with
 * buildPrompt, calls the AI service, saves the result under per-section keys, counts one use and
 * publishes the examples or an error. Every state change goes through a compareAndSet retry loop,
 * so an update made at the same time is not overwritten with a stale copy.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType
import mivirio.cvbuilder.service.AiFunctionsService
import kotlinx.coroutines.CancellationException

/**
 * menuType decides the prompt fields, the title source and the preference keys for every call;
 * scope is the CoroutineDispatcher that both launches run on.
 */
class ExamplesViewModel(
    val menuType: MenuType,
    val scope: CoroutineDispatcher
) : ViewModel() {
    /**
     * Each dependency is fetched from AppServices only on its first .value and is typed Any?, so a
     * wrong type shows up as a ClassCastException at the call site rather than at construction.
     */
    val appServiceLazy: Lazy<Any?> = lazy { AppServices.getConfigDispatcher() }
    val statusLazy: Lazy<Any?> = lazy { AppServices.getCredentialProvider() }
    val repositoryLazy: Lazy<Any?> = lazy { AppServices.fetchRequest.repositories }
    val extraAppServiceLazy: Lazy<Any?> = lazy { AppServices.lazyRemoteConfigDefaults.value }
    val contextRepositoryLazy: Lazy<Any?> = lazy { AppServices.fetchRequest }
    val storeServiceLazy: Lazy<Any?> = lazy { AppServices.getCrashReporter() }

    /**
     * Blank placeholder state with no section (null) and a zero count, shown until
     * loadSavedExamples replaces it.
     */
    val _uiState = MutableStateFlow(
        ExamplesUiState("", false, false, false, "", false, "", null, "", false, 0, null)
    )
    val uiState: StateFlow<ExamplesUiState> = _uiState.asStateFlow()

    val repository: AppRepository
        get() {
            // Casts on every access, and the first access is what triggers the AppServices lookup.
            return repositoryLazy.value as AppRepository
        }

    init {
        // Launched in viewModelScope, so loading is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch(scope) { loadSavedExamples() }
    }

    /**
     * Builds a fixed Markdown instruction text for five examples, filled with the section name,
     * the target title and the non-blank section fields. Menu types outside the five listed get no
     * fields and an empty guidance line.
     */
    fun buildPrompt(generationContext: ExamplesGenerationContext): String {
        val targetTitle: String = generationContext.targetTitle.trim()
        // The section name is read from the app's string resources, so the prompt uses the app's
        // current language.
        val sectionName: String = getString(menuType.pageTitleId)
        val fallbackCareerTitle: String = generationContext.fallbackCareerTitle
        val sectionDetails: ContactInfoDetails = generationContext.sectionDetails
        val promptFields: List<Pair<String, String>> = when (menuType) {
            MenuType.INTRO -> listOf(
                "Latest career title" to fallbackCareerTitle,
                "Current personal statement" to sectionDetails.title
            )

            // Dates keeps only the non-blank ends, so start "2019" and end "2022" give "2019 -
            // 2022", start "2019" with a blank end gives "2019", and two blanks give "", which the
            // filter below then drops.
            MenuType.CAREER -> listOf(
                "Company or location" to sectionDetails.title,
                "Job title" to sectionDetails.subtitle,
                "Role summary" to sectionDetails.detail,
                "Existing role details" to sectionDetails.body,
                "Dates" to listOf(sectionDetails.startDate, sectionDetails.endDate)
                    .filter { !it.isBlank() }
                    .joinToString(" - ")
            )

            MenuType.EDUCATION -> listOf(
                "School or university" to sectionDetails.title,
                "Qualification" to sectionDetails.subtitle,
                "Grade" to sectionDetails.detail,
                "Existing education details" to sectionDetails.body
            )

            MenuType.SKILLS -> listOf(
                "Latest career title" to fallbackCareerTitle,
                "Existing skills" to sectionDetails.title
            )

            MenuType.PROJECTS -> listOf(
                "Title" to sectionDetails.title,
                "Existing details" to sectionDetails.subtitle
            )

            else -> emptyList()
        }
        // One "label: value" line per field that has a value
        val sectionDetailsPrompt: String = promptFields.asSequence()
            .map { (label, value) -> label to value.trim() }
            .filter { (_, value) -> !value.isBlank() }
            .joinToString("\n") { (label, value) -> "$label: $value" }
        // Adds one extra rule line that sets the length and format for this section type.
        val sectionSpecificBulletGuidance: String = when (menuType) {
            MenuType.INTRO -> "- Each example must be 1-2 short sentences and must not use bullet points."
            MenuType.CAREER -> "- Each example must contain 4-6 Markdown bullet points for the target role."
            MenuType.EDUCATION -> "- Each example must contain 3-5 Markdown bullet points focused on coursework, projects, grades, and achievements."
            MenuType.SKILLS -> "- Each example must contain 4-6 Markdown bullet points or compact skill lines."
            MenuType.PROJECTS -> "- Each example must contain 3-5 Markdown bullet points focused on scope, tools, and outcomes."
            else -> ""
        }
        // If every field was blank, the model still gets an explicit no-context line instead of an
        // empty block.
        val contextText = sectionDetailsPrompt.ifBlank { "No extra context provided." }
        return """
            Generate 5 tailored examples for the $sectionName section of a resume.

            Target role or topic:
            "$targetTitle"

            User context:
            $contextText

            Rules:
            - Return only Markdown.
            - Start with: ### $sectionName examples for $targetTitle
            - Generate exactly 5 examples.
            - Label each example with: #### Example 1, #### Example 2, etc.
            - Write examples the user can adapt, but do not state that the user personally achieved something unless it appears in the user context.
            - Use concise, recruiter-friendly language.
            - Start bullet points with strong action verbs where appropriate.
            - Do not include advice, disclaimers, explanations, or placeholders.
            $sectionSpecificBulletGuidance
        """.trimIndent()
    }

    /**
     * Reads the title from the current state, not from an argument, so the UI must have stored the
     * typed text in targetTitle first.
     */
    fun generateExamples() {
        val currentState: ExamplesUiState = _uiState.value
        val targetTitle: String = currentState.targetTitle.trim()
        if (targetTitle.isBlank()) {
            // Retry loop: the write only succeeds if the state is still the one just read,
            // otherwise it rereads and tries again.
            while (true) {
                val old: ExamplesUiState = _uiState.value
                if (_uiState.compareAndSet(
                        old,
                        ExamplesUiState.copy(
                            old,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            getString(R.string.examples_assistant_missing_context),
                            null,
                            false,
                            0,
                            null,
                            3967
                        )
                    )
                ) break
            }
            // A blank title shows the missing-context message and starts no generation.
            return
        }
        // A second tap while a generation is running is ignored.
        if (_uiState.value.isGenerating) return
        // The section number is captured now, so the result is saved under the section chosen when
        // the user tapped, even if the selection changes during the request.
        val sectionNumber: Int? = getSelectedSectionNumberOrDefault()
        while (true) {
            val old: ExamplesUiState = _uiState.value
            // Clears any earlier error and sets isGenerating before the launch, so the guard above
            // blocks repeat taps at once.
            if (_uiState.compareAndSet(
                    old,
                    ExamplesUiState.copy(
                        old,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        true,
                        0,
                        null,
                        3455
                    )
                )
            ) break
        }
        viewModelScope.launch(scope) { runGeneration(targetTitle, sectionNumber) }
    }

    /**
     * Only CAREER, EDUCATION and PROJECTS have numbered entries; the other types return null. A
     * chosen index of 0 or less becomes 1 (0 gives 1, 3 stays 3), and a failed lookup is reported
     * and also gives 1.
     */
    fun getSelectedSectionNumberOrDefault(): Int? {
        val availableMenuTypes: Set<MenuType> = setOf(MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS)
        if (!availableMenuTypes.contains(menuType)) {
            return null
        }
        return runCatching {
            (contextRepositoryLazy.value as CvMenuController)
                .getChosenSectionIndex(menuType)
                .takeIf { it > 0 } ?: 1
        }.getOrElse { throwable ->
            ErrorReporter2.recordUnexpectedWithDefaults("ExamplesViewModel.getGeneratedExamplesSectionNumberOrDefault", "load_selected_section_failed", throwable, null, 24)
            1
        }
    }

    /**
     * Free limit minus uses so far, floored at zero: a limit of 3 with 5 uses gives -2, which is
     * returned as 0.
     */
    fun getRemainingSectionCount(): Int {
        return (statusLazy.value as CvAssistantGate).getFreeLimit().minus(
            usedCount()
        ).takeIf { remainingSectionCount: Int ->
            remainingSectionCount.toInt() >= 0
        }?.toInt() ?: 0
    }

    /** The AI assistant uses so far, shared with the CV assistant (cv_assistant_usage_key). */
    fun usedCount(): Int {
        val reader = repository.getPreferences()
        // A missing key reads as 0, so before any generation the full free limit is available.
        return reader.getPreferences().getInt(CvDataProvider.resolveKey(reader, R.string.cv_assistant_usage_key), 0)
    }

    /**
     * Fills the state from the section: the target title (unless the user already typed one), the
     * examples saved for it and the uses left.
     */
    suspend fun loadSavedExamples() {
        val context = loadGenerationContextOrDefault()
        val sectionNumber = getSelectedSectionNumberOrDefault()
        // A failed read is treated like no saved examples; the state then gets "".
        val saved = try {
            (storeServiceLazy.value as SharedPreferencesCvStore).prefs
                .getString(SharedHelpers.examplesAssistantName(menuType, sectionNumber), null)
        } catch (e: Throwable) {
            null
        }
        val remaining = getRemainingSectionCount()
        // The assistant is offered on these five sections only, and only in the English app.
        val assistantVisible = menuType in listOf(MenuType.INTRO, MenuType.CAREER, MenuType.EDUCATION, MenuType.SKILLS, MenuType.PROJECTS) &&
            getString(R.string.app_language) == getString(R.string.language_english)
        while (true) {
            val old = _uiState.value
            // A title the user has already edited wins over the one derived from the section.
            val title = if (old.isInputEdited) old.targetTitle else context.targetTitle
            // Mask 747 takes whether the assistant shows, the title, the saved examples, the count and the section.
            if (_uiState.compareAndSet(
                    old,
                    ExamplesUiState.copy(old, null, false, assistantVisible, false, title, null, null, saved ?: "", false, remaining, sectionNumber, 747)
                )
            ) break
        }
    }

    /**
     * One generation: the prompt from the section and the title, the examples from the AI
     * service; they are saved for the section and count as one assistant use. A failure shows the
     * assistant's error message.
     */
    suspend fun runGeneration(targetTitle: String, sectionNumber: Int?) {
        try {
            val context = loadGenerationContextOrDefault()
            // The section context is reloaded at generation time, but the title is the one the
            // user typed.
            val prompt = buildPrompt(ExamplesGenerationContext(targetTitle, context.sectionDetails, context.fallbackCareerTitle))
            val examples = (extraAppServiceLazy.value as AiFunctionsService).generateExamples(prompt)
            // Saving and counting come after the AI call, so a failed or cancelled request is
            // neither saved nor counted. saveGeneratedExamples swallows its own errors, so a
            // failed save still counts as a use.
            saveGeneratedExamples(examples, sectionNumber, targetTitle)
            ProfileSettingsSink.putInt(repository.getPreferenceWriter(), R.string.cv_assistant_usage_key, usedCount() + 1)
            (appServiceLazy.value as Analytics).logExamplesAssistantGenerated(menuType)
            // Read after the increment, so the count shown already includes this use.
            val remaining = getRemainingSectionCount()
            while (true) {
                val old = _uiState.value
                // Mask 127 takes the examples, no error, not generating, the count and section.
                if (_uiState.compareAndSet(
                        old,
                        ExamplesUiState.copy(old, null, false, false, false, null, null, null, examples, false, remaining, sectionNumber, 127)
                    )
                ) break
            }
        } catch (e: Throwable) {
            // Cancellation is expected when the view model is cleared, so it is not reported as a
            // failure.
            if (e !is CancellationException) {
                ErrorReporter2.recordUnexpectedWithDefaults("ExamplesViewModel.generateExamples", "generation_failed", e, null, 24)
            }
            while (true) {
                val old = _uiState.value
                // Mask 3455 takes the error message and the generating flag.
                val message = if (e is CancellationException) null else getString(R.string.cv_assistant_error)
                if (_uiState.compareAndSet(
                        old,
                        ExamplesUiState.copy(old, null, false, false, false, null, null, message, null, false, 0, null, 3455)
                    )
                ) break
            }
            // Rethrown after the state update, so the cancellation still reaches the coroutine.
            if (e is CancellationException) throw e
        }
    }

    /**
     * Picks the starting title per section: the first non-blank career subtitle for INTRO and
     * SKILLS, the subtitle for CAREER, the title for PROJECTS, and for EDUCATION the subtitle or,
     * if that is blank, the title (subtitle "" with title "City College" gives "City College").
     */
    suspend fun loadGenerationContext(): ExamplesGenerationContext {
        val persistedState: ContactInfoDetails = (contextRepositoryLazy.value as CvMenuController).fetchSectionItems(menuType)
        val fallbackCareerTitle: String = loadFirstNonBlankValue()
        val targetTitle: String = when (menuType) {
            MenuType.INTRO, MenuType.SKILLS -> fallbackCareerTitle
            MenuType.CAREER -> persistedState.subtitle
            MenuType.EDUCATION -> listOf(
                persistedState.subtitle,
                persistedState.title
            ).firstOrNull {
                !it.isBlank()
            } ?: ""

            MenuType.PROJECTS -> persistedState.title
            else -> ""
        }
        return ExamplesGenerationContext(
            targetTitle.trim(),
            persistedState,
            fallbackCareerTitle
        )
    }

    /**
     * Any failure is reported and replaced by an empty context, so loading and generation go on
     * with a blank title and empty section details.
     */
    suspend fun loadGenerationContextOrDefault(): ExamplesGenerationContext {
        return try {
            loadGenerationContext()
        } catch (e: Throwable) {
            ErrorReporter2.recordUnexpectedWithDefaults("ExamplesViewModel.loadGenerationContextOrDefault", "context_load_failed", e, null, 24)
            ExamplesGenerationContext(
                "",
                ContactInfoDetails(),
                ""
            )
        }
    }

    suspend fun loadFirstNonBlankValue(): String {
        return try {
            val cv = (contextRepositoryLazy.value as CvMenuController).repositories.getPreferences()
            // Career sections are numbered from 1, so array slot i holds section i + 1.
            val entries: Array<ContactInfoDetails> = Array(cv.getCareerSaveSections()) { cv.getCareerSectionById(it + 1) }
            (entries.firstOrNull { !it.subtitle.isBlank() }?.subtitle ?: "").trim()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Writes the examples and their title under keys for this section type and number with one
     * editor. apply() writes in the background, and any error is reported and not rethrown.
     */
    fun saveGeneratedExamples(examples: String, sectionNumber: Int?, targetTitle: String) {
        try {
            // Resolves the repository dependency before writing
            repository
            // Same source as storeServiceLazy, so loadSavedExamples reads the keys written here.
            val preferences: SharedPreferencesCvStore = AppServices.getCrashReporter()
            val editor: SharedPreferences.Editor = preferences.prefs.edit()
            editor.putString(SharedHelpers.examplesAssistantName(menuType, sectionNumber), examples)
            editor.putString(SharedHelpers.examplesContextName(menuType, sectionNumber), targetTitle)
            editor.apply()
        } catch (e: Throwable) {
            ErrorReporter2.recordUnexpectedWithDefaults("ExamplesViewModel.saveGeneratedExamples", "save_failed", e, null, 24)
        }
    }

    companion object {
        fun getString(resId: Int): String {
            // Uses the application context, so it works from the companion without an Activity.
            return MyApplication.companion.appContext.getString(resId)
        }
    }
}

package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class ReorderSectionsViewModel : BaseViewModel2() {
    private val repository: CvMenuController = AppServices.fetchRequest
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val stringProvider: (Int) -> String = { resId -> AppServices.appContext.getString(resId) }
    private val saveTimeoutMillis: Long = 10000
    private val uiState: MutableStateFlow<ReorderSectionsUiState> =
        MutableStateFlow(ReorderSectionsUiState(true, false, false, emptyList(), false, null, null, false))
    val state: StateFlow<ReorderSectionsUiState> = uiState.asStateFlow()
    private var sortMode: SortMode = SortMode.SAVED_ORDER
    var timestamp: Long = 0L

    init {
        setSortMode(SortMode.SAVED_ORDER)
    }

    private fun buildError(type: SectionType, language: AppLanguage): ValidationError {
        val message: String = stringProvider.invoke(type.localizedResNameExpected(language))
        return ValidationError(type, message)
    }

    // True when any value still has text once split, trimmed and re-joined
    private fun anyFieldFilled(vararg values: String): Boolean =
        listOf(*values).any { value ->
            value.splitToSequence(*charArrayOf())
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .joinToString(" ")
                .isNotBlank()
        }

    private suspend fun validateCareer(language: AppLanguage): ValidationError? {
        for (entry in repository.getCareerEntries()) {
            if (anyFieldFilled(entry.primaryText, entry.secondaryText)) {
                return buildError(SectionType.CAREER, language)
            }
        }
        return null
    }

    private suspend fun validateEducation(language: AppLanguage): ValidationError? {
        for (entry in repository.getEducationEntries()) {
            if (anyFieldFilled(entry.primaryText, entry.secondaryText, entry.tertiaryText)) {
                return buildError(SectionType.EDUCATION, language)
            }
        }
        return null
    }

    private suspend fun validateProjects(language: AppLanguage): ValidationError? {
        for (entry in repository.getProjectEntries()) {
            if (anyFieldFilled(entry.primaryText)) {
                return buildError(SectionType.PROJECTS, language)
            }
        }
        return null
    }

    private suspend fun validateReferences(language: AppLanguage): ValidationError? {
        for (entry in repository.getReferenceEntries()) {
            if (entry.primaryText.isNotBlank()) {
                return buildError(SectionType.REFERENCES, language)
            }
        }
        return null
    }

    private suspend fun validateSkills(language: AppLanguage): ValidationError? {
        val text: String = repository.getMenuEntry(MenuType.SKILLS).primaryText
        if (splitLines(text).joinToString(separator = "\n").isNotBlank()) {
            return buildError(SectionType.KEY_SKILLS, language)
        }
        return null
    }

    private suspend fun validateInterests(language: AppLanguage): ValidationError? {
        val text: String = repository.getMenuEntry(MenuType.INTERESTS).primaryText
        if (splitLines(text).joinToString(separator = "\n").isNotBlank()) {
            return buildError(SectionType.INTERESTS, language)
        }
        return null
    }

    private fun validateExtraContactInfo(language: AppLanguage): ValidationError? {
        if (parseExtraContactInfo(repository.profileStore.getProfile().getExtraContactInfo()).isNotEmpty()) {
            return buildError(SectionType.EXTRA_CONTACT_INFO, language)
        }
        return null
    }

    private fun validateCustomSection(
        sectionType: SectionType,
        customSections: Array<ContactInfoDetails>,
    ): ValidationError? {
        val sectionIndex: Int = sectionType.ordinal - SectionType.CUSTOM_1.ordinal
        val section: ContactInfoDetails = customSections.getOrNull(index = sectionIndex) ?: return null
        if (splitLines(section.secondaryText)
                .joinToString(separator = "\n")
                .isBlank()
        ) {
            return null
        }
        return ValidationError(
            sectionType = sectionType,
            message =
                if (section.primaryText.isBlank()) {
                    String.format(stringProvider(R.string.resume_scan_user_named_custom_section), sectionIndex + 1)
                } else {
                    section.primaryText
                },
        )
    }

    suspend fun validateSection(
        sectionType: SectionType,
        language: AppLanguage,
        customSections: Array<ContactInfoDetails>,
    ): ValidationError? =
        when (sectionType) {
            SectionType.CAREER -> validateCareer(language)
            SectionType.EDUCATION -> validateEducation(language)
            SectionType.PROJECTS -> validateProjects(language)
            SectionType.CUSTOM_1,
            SectionType.CUSTOM_2,
            SectionType.CUSTOM_3,
            SectionType.CUSTOM_4,
            SectionType.CUSTOM_5,
            SectionType.CUSTOM_6,
            SectionType.CUSTOM_7,
            SectionType.CUSTOM_8,
            -> validateCustomSection(sectionType, customSections)

            SectionType.KEY_SKILLS -> validateSkills(language)
            SectionType.INTERESTS -> validateInterests(language)
            SectionType.REFERENCES -> validateReferences(language)
            SectionType.EXTRA_CONTACT_INFO -> validateExtraContactInfo(language)
        }

    fun setSortMode(mode: SortMode) {
        sortMode = mode
        uiState.update { current ->
            current.copy(
                isLoading = true,
                isSaving = false,
                errorMessage = null,
                validationError = null,
                saveCompleted = false,
            )
        }
        viewModelScope.launch(dispatcher) {
            loadSections(mode)
        }
    }

    suspend fun saveOrder(reorderedItems: ArrayList<SectionOrderItem>): Boolean {
        var success = false
        try {
            val saved =
                withTimeoutOrNull(saveTimeoutMillis) {
                    repository.saveSectionOrderPreferences(reorderedItems)
                    true
                }
            if (saved == null) {
                ErrorReporter2.recordExpected(
                    RetryReason.TIMEOUT_EXPECTED,
                    "ReorderSectionsViewModel.saveOrder",
                    "timeout",
                )
                return false
            }
            success = saved
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            ErrorReporter2.recordUnexpectedWithDefaults(
                location = "ReorderSectionsViewModel.saveOrder",
                messageKey = "save_failed",
                throwable = e,
            )
        }
        return success
    }

    companion object
}

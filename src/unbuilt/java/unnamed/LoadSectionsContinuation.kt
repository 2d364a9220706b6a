package unnamed

import java.util.concurrent.CancellationException
import mivirio.cvbuilder.R

internal suspend fun ReorderSectionsViewModel.loadSections(sortMode: SortMode) {
    try {
        val introKey = repository.loadSectionRecord(R.string.intro_key)
        val hasIntro = !StringUtils2.isBlank(introKey)

        val sectionsToValidate = when (sortMode) {
            SortMode.LINKEDIN_ALIGNMENT -> repository.repositories.sectionStore().orderedSections()
            SortMode.DEFAULT_ORDER -> Section.getDefaultList()
        }
        val savedLayoutIndex = repository.getSavedLayoutIndex()
        val language = AppLanguage.fromOrdinalOrEnglish(savedLayoutIndex)
        val intro = repository.fetchIntro()

        // Sections for which validateSection returns null are dropped.
        val validatedSections = sectionsToValidate.mapNotNull { section ->
            validateSection(section, language, intro)
        }

        // Only a default-order reset gets a fresh stamp from the pre-incremented counter; other
        // modes set it to null.
        val orderChangedAt = if (sortMode == SortMode.DEFAULT_ORDER) ++saveCount else null
        uiState.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                sections = validatedSections,
                hasIntro = hasIntro,
                introLoadState = null,
                orderChangedAt = orderChangedAt,
            )
        }
    } catch (cause: CancellationException) {
        // Rethrow so coroutine cancellation propagates instead of being caught below and reported
        // as a load failure.
        throw cause
    } catch (cause: Exception) {
        uiState.update {
            // On failure, sections and isRefreshing keep their previous values.
            it.copy(isLoading = false, introLoadState = SectionsLoadState.LOAD_FAILED)
        }
        ErrorReporter2.recordUnexpectedWithDefaults(
            function = "ReorderSectionsViewModel.loadSections",
            cause = cause,
            entityType = "load_failed",
            extraAttributes = mapOf("request" to sortMode.name),
        )
    }
}

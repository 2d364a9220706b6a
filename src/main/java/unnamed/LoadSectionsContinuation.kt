package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.R

/** The saved order, then the sections it does not name in their default order. */
internal fun ReorderSectionsViewModel.savedOrder(): List<SectionType> {
    // Saved names that match no SectionType are dropped silently, so stale or renamed entries
    // cannot break the list.
    val saved = repository.repositories.getPreferences().getCvSectionOrder()
        .mapNotNull { name -> SectionType.entries.firstOrNull { it.name == name } }
    // Sections missing from the saved list follow it in their default order. For example, saved
    // ["B","X"] with entries A, B, C gives [B], then [A, C], so the result is [B, A, C].
    return saved + SectionType.entries.filter { it !in saved }
}

internal suspend fun ReorderSectionsViewModel.loadSections(sortMode: SortMode) {
    try {
        val introKey = repository.loadSectionRecord(R.string.intro_key)
        // An empty or whitespace-only key counts as no intro.
        val hasIntro = introKey.isNotBlank()

        val sectionsToValidate = when (sortMode) {
            SortMode.SAVED_ORDER -> savedOrder()
            SortMode.DEFAULT_ORDER -> SectionType.entries
        }
        val savedLayoutIndex = repository.getSavedLayoutIndex()
        val language = Language.Companion.fromOrdinalOrEnglish(savedLayoutIndex)
        // When the count is zero or less the range is empty, so intro becomes an empty array.
        val intro = (1..reader.getUserNamedSaveSections()).map { reader.getUserNamedSection(it) }.toTypedArray()

        val validatedSections = sectionsToValidate.mapNotNull { section ->
            validateSection(section, language, intro)
        }

        // Only the default order increments saveCount, and it stores the new value; saved order
        // leaves orderChangedAt null.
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
        // Cancellation is rethrown before the general Exception catch, because it is itself an
        // Exception and would otherwise be recorded as a load failure.
        throw cause
    } catch (cause: Exception) {
        uiState.update {
            // The previous sections and isRefreshing are kept; only the loading flag and failure
            // state change.
            it.copy(isLoading = false, introLoadState = SectionsLoadState.LOAD_FAILED)
        }
        ErrorReporter2.recordUnexpectedWithDefaults(
            "ReorderSectionsViewModel.loadSections",
            "load_failed",
            cause,
            mapOf("request" to sortMode.name),
            0,
        )
    }
}

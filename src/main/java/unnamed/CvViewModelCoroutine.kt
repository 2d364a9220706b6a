/*
 * Holds the suspending work for a CV view model. It refreshes state after an optional cache
 * reload, copies the repository's busy flag into the UI state, and generates the CV PDF whose path
 * and page count go into uiState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices

class CvViewModelCoroutine(
    private val viewModel: ViewCvViewModel
) {
    suspend fun loadRepositoryFlag() {
        if (AppServices.isUserSignedIn()) {
            AppServices.getRecordStore().forceUpdateDocumentFromCache("ViewCvComposeViewModel")
        }
        viewModel.refreshState()
    }

    suspend fun setLoadingState() {
        val repository = viewModel.cvRepository.value
        // isBusy runs on the IO dispatcher; a true result also triggers a state refresh.
        val loading = withContext(Dispatchers.IO) { repository.isBusy() }
        viewModel.uiState.update { it.copy(isLoading = loading) }
        if (loading) viewModel.refreshState()
    }

    suspend fun loadCvFile() {
        try {
            val (file, pages) = CvPdfGenerator().generate()
            // check throws IllegalStateException for a null or absent file, which the generic
            // handler turns into hasError with no path and zero pages.
            check(file != null && file.exists()) { "Generated CV PDF is missing" }
            viewModel.uiState.update {
                it.copy(cvFilePath = file.toURI().path, numPages = pages, hasError = false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpected("ViewCvComposeViewModel.loadCvFile", "cv_generation_failed", e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
            viewModel.uiState.update { it.copy(cvFilePath = null, numPages = 0, hasError = true) }
        }
    }

    suspend fun refreshStateOnly() {
        viewModel.refreshState()
    }
}

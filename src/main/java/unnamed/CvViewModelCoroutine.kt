package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices

/**
 * The View CV screen's launched work, chosen by kind: 0 refreshes after forcing the CV document
 * from the cache, 1 reads the loading flag, 2 generates the CV file, 3 only refreshes the state.
 */
class CvViewModelCoroutine(
    private val viewModel: ViewCvViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form: the view model, the (unused) completion and the kind. */
    constructor(viewModel: ViewCvViewModel, completion: Continuation<*>?, kind: Int) : this(viewModel, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadRepositoryFlag()
            1 -> setLoadingState()
            2 -> loadCvFile()
            else -> refreshStateOnly()
        }
    }

    suspend fun loadRepositoryFlag() {
        if (AppServices.isUserSignedIn()) {
            AppServices.getRecordStore().forceUpdateDocumentFromCache("ViewCvComposeViewModel")
        }
        viewModel.refreshState()
    }

    suspend fun setLoadingState() {
        val repository = viewModel.cvRepository.value
        val loading = withContext(Dispatchers.IO) { repository.fetchLoadingFlag() }
        viewModel.uiState.update { it.copy(isLoading = loading) }
        if (loading) viewModel.refreshState()
    }

    suspend fun loadCvFile() {
        try {
            val (file, pages) = CvPdfGenerator().generate()
            // A null or missing file throws into the catch below like any generator failure.
            check(file != null && file.exists()) { "Generated CV PDF is missing" }
            viewModel.uiState.update {
                it.copy(cvFilePath = file.toURI().path, numPages = pages, hasError = false)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled generation is neither reported nor shown as
            // an error.
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpected("ViewCvComposeViewModel.loadCvFile", "cv_generation_failed", e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
            // Clearing path and pages keeps a stale file from showing beside the error.
            viewModel.uiState.update { it.copy(cvFilePath = null, numPages = 0, hasError = true) }
        }
    }

    suspend fun refreshStateOnly() {
        viewModel.refreshState()
    }
}

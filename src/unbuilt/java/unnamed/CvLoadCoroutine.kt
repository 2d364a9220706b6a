package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.CvBuilderHost

/**
 * Loads the CV selection and, if it loaded, refreshes state from the service.
 */
suspend fun ViewCvComposeViewModel.loadCvSelection() {
        // The service is read once, so the IO block and the result check use the same loader
        // instance.
        val loader = cvLoadingService

        // Load the CV selection off the main thread
        val selectionLoaded = withContext(Dispatchers.IO) {
            loader.loadCvToDatabase()
        }

        // Loading is cleared only on success. On failure the loading flag is left as it was, and
        // only cvSelectionLoaded is set to false.
        if (selectionLoaded) {
            setLoading(false)
        }

        // Update state with selection loaded status
        _state.update { it.copy(cvSelectionLoaded = selectionLoaded) }

        // If selection failed, stop here
        if (!selectionLoaded) return

        // Selection loaded - refresh state from service
        refreshFromService()
}

/**
 * Generates the CV PDF and stores its path and page count in state.
 */
suspend fun ViewCvComposeViewModel.generateAndLoadCvFile() {
        try {
            val result = CvPdfGenerator().generate()
            val generatedCvFile = result.first
            val pageCount = result.second

            // A null or missing file is turned into an exception so it takes the same error path
            // as a generator failure.
            if (generatedCvFile == null || !generatedCvFile.exists()) {
                throw IllegalStateException("Generated CV PDF is missing")
            }

            val finalPath = generatedCvFile.toURI().path

            // Update state with success
            _state.update {
                it.copy(
                    cvFilePath = finalPath,
                    totalPages = pageCount,
                    hasError = false
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being reported as a generation
            // failure by the Exception branch below.
            throw e
        } catch (e: Exception) {
            ErrorReporter.recordUnexpected(
                "ViewCvComposeViewModel.loadCvFile",
                "cv_generation_failed",
                throwable = e,
            )
            showError(CvErrorType.GENERATION_FAILED)
            // The path and page count are cleared so an earlier PDF is not still shown alongside
            // the error.
            _state.update {
                it.copy(
                    cvFilePath = null,
                    totalPages = 0,
                    hasError = true
                )
            }
        }
}

/**
 * Initializes CV storage data source.
 */
suspend fun ViewCvComposeViewModel.initializeCvStorage() {
        val service = CvBuilderHost

        // Ensure service is ready before accessing CV storage (only if available)
        if (service.isAvailable) {
            service.service().awaitReady("ViewCvComposeViewModel")
        }

        // Refresh state with current CV data source and selection status
        refreshFromService()
}

/**
 * Refreshes state from CV storage
 */
suspend fun ViewCvComposeViewModel.reloadFromService() {
    refreshFromService()
}

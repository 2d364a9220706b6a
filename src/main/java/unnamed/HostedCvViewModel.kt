package unnamed

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

class HostedCvViewModel : BaseViewModel2() {
    val cvState = MutableStateFlow(CvUiState(false, false, false, true, true, false))
    val cvStateFlow: StateFlow<CvUiState> = cvState.asStateFlow()
    val controlState = MutableStateFlow(ControlUiState(true, true, false, false))
    val controlStateFlow: StateFlow<ControlUiState> = controlState.asStateFlow()
    val cvSource: CvMenuController by lazy { CvMenuController() }
    val analyticsTracker: Analytics by lazy { Analytics() }
    val selectedTab: ContactInfoFlow<HostedTab> = StateHolders.stateOf(HostedTab.SALES)
    val _tabName: ContactInfoFlow<String> = StateHolders.stateOf("")
    val tabName: String
        get() = _tabName.getValue()

    init {
        // Set before choosing the tab, since the choice reads tabName.
        _tabName.setValue(cvSource.cvData.current().hostedCvUrl())
        // A blank value restores the saved tab by its name, otherwise the update tab is shown.
        val tab = if (tabName.isBlank()) {
            val savedTab = cvSource.cvData.current().savedTabName()
            // A saved name that matches no tab falls back to SALES.
            HostedTab.entries.firstOrNull { it.name == savedTab } ?: HostedTab.SALES
        } else {
            HostedTab.UPDATE
        }
        selectedTab.setValue(tab)
        val options = cvSource.cvData.current().hostedCvOptions()
        cvState.update {
            it.copy(
                signedIn = AppServices.isNonAnonymousUserSignedIn(),
                isPublished = options.isPublished,
                isSaving = options.isSaving,
                isUpdating = options.isUpdating,
            )
        }
        controlState.update {
            it.copy(
                isPublished = options.isPublished,
                isSaving = options.isSaving,
                isUpdating = options.isUpdating,
            )
        }
        // Runs after cvState is filled in, because the UPDATE tab picks its event from the
        // signedIn flag.
        trackCurrentTab()
    }

    /**
     * Any other failure, including a result whose first element is not a File, is reported and
     * yields null.
     */
    suspend fun createHostedCv(layout: LayoutOptions): java.io.File? {
        return try {
            val loader = CvSectionLoader()
            val isSaving = layout.isSaving
            val isPublished = layout.isPublished
            val isUpdating = layout.isUpdating
            withContext(loader.dispatcher) {
                loader.generatePdf(isSaving, isPublished, isUpdating)
            }.first as File?
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as a failure and turned into null.
            if (exception is CancellationException) {
                throw exception
            }
            ErrorReporter2.recordUnexpectedWithDefaults(
                logTag = "HostedCvViewModel.createHostedCv",
                messageKey = "pdf_generation_failed",
                throwable = exception,
            )
            null
        }
    }

    fun createCvPayload(): Pair<String, String?> {
        // The CV id may be null, while the user id is always present.
        return Pair(AppServices.getCurrentUserId(), cvSource.cvData.cvId())
    }

    fun syncSignedInState(): Boolean {
        val isSignedIn = AppServices.isNonAnonymousUserSignedIn()
        // True only when the stored flag differs from the current sign-in state. The flow is then
        // updated and the caller learns it changed.
        val engageCameraEffect = cvState.getValue().signedIn != isSignedIn
        if (engageCameraEffect) {
            cvState.update {
                it.copy(signedIn = isSignedIn)
            }
        }
        return engageCameraEffect
    }

    /**
     * cvState and controlState each carry this flag and are always set together so they agree.
     */
    fun setUpdating(isUpdating: Boolean) {
        cvState.update {
            it.copy(isUpdating = isUpdating)
        }
        controlState.update {
            it.copy(isUpdating = isUpdating)
        }
    }

    /**
     * Both flows are updated so their isSaving values stay equal.
     */
    fun setSaving(isSaving: Boolean) {
        cvState.update {
            it.copy(isSaving = isSaving)
        }
        controlState.update {
            it.copy(isSaving = isSaving)
        }
    }

    /**
     * Both flows are updated so their isPublished values stay equal.
     */
    fun setPublished(isPublished: Boolean) {
        cvState.update {
            it.copy(isPublished = isPublished)
        }
        controlState.update {
            it.copy(isPublished = isPublished)
        }
    }

    fun trackCurrentTab() {
        when (selectedTab.getValue()) {
            HostedTab.SALES -> analyticsTracker.logEvent(
                R.string.analysis_event_hosted_cv_sales_viewed,
                null,
            )
            HostedTab.UPDATE -> {
                if (cvState.getValue().signedIn) {
                    analyticsTracker.logEvent(
                        R.string.analysis_event_hosted_cv_upload_viewed,
                        null,
                    )
                } else {
                    analyticsTracker.logEvent(
                        R.string.analysis_event_hosted_cv_sign_in_viewed,
                        null,
                    )
                }
            }
            // The VIEW tab logs no event.
            HostedTab.VIEW -> Unit
        }
    }

    fun showUploadFailure() {
        // Uploading is cleared before the message is shown.
        cvState.update {
            it.copy(isUploading = false)
        }
        UserMessages.show(R.string.hosted_cv_upload_failed)
        ErrorReporter2.recordExpected(
            retryReason = RetryReason.USER_FLOW_EXPECTED,
            logTag = "HostedCvViewModel.uploadCv",
            messageKey = "upload_failed",
            extras = emptyMap(),
        )
    }

    fun showUpdateFailure() {
        controlState.update {
            it.copy(hasError = false)
        }
        UserMessages.show(R.string.hosted_cv_update_failed)
        ErrorReporter2.recordExpected(
            retryReason = RetryReason.USER_FLOW_EXPECTED,
            logTag = "HostedCvViewModel.updatePublicCv",
            messageKey = "update_failed",
            extras = emptyMap(),
        )
    }
}

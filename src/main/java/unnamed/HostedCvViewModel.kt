package unnamed

import java.io.File
import java.util.concurrent.CancellationException

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

class HostedCvViewModel : ViewModel() {
    val cvState = MutableStateFlow(CvUiState(false, false, false, true, true, false))
    val cvStateFlow: StateFlow<CvUiState> = cvState.asStateFlow()
    val controlState = MutableStateFlow(ControlUiState(true, true, false, false))
    val controlStateFlow: StateFlow<ControlUiState> = controlState.asStateFlow()
    val cvSource: CvMenuController by lazy { AppServices.fetchRequest }
    val analyticsTracker: Analytics by lazy { Analytics() }
    val selectedTab: MutableState<HostedCvTab> = mutableStateOf(HostedCvTab.SALES)
    val _tabName: MutableState<String> = mutableStateOf("")
    val tabName: String
        get() = _tabName.value

    init {
        // Set before choosing the tab, since the choice reads tabName.
        // The hosted CV's name is the user document's hosted_cv_file_name (getEmptyText).
        _tabName.value = cvSource.repositories.getPreferences().getEmptyText()
        // A blank value restores the saved tab by its name, otherwise the update tab is shown.
        val tab = if (tabName.isBlank()) {
            val savedTab = cvSource.repositories.getPreferences().getHostedCvScreenType()
            // A saved name that matches no tab falls back to SALES.
            HostedCvTab.entries.firstOrNull { it.name == savedTab } ?: HostedCvTab.SALES
        } else {
            HostedCvTab.UPDATE
        }
        selectedTab.value = tab
        val options = cvSource.repositories.getPreferences().getDefaultLayoutOptions()
        cvState.update {
            it.copy(
                signedIn = AppServices.isNonAnonymousUserSignedIn(),
                isPublished = options.showMobile,
                isSaving = options.showEmail,
                isUpdating = options.showAddress,
            )
        }
        controlState.update {
            it.copy(
                isPublished = options.showMobile,
                isSaving = options.showEmail,
                isUpdating = options.showAddress,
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
            val isSaving = layout.showEmail
            val isPublished = layout.showMobile
            val isUpdating = layout.showAddress
            withContext(loader.dispatcher) {
                loader.generatePdf(isSaving, isPublished, isUpdating)
            }.first as File?
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as a failure and turned into null.
            if (exception is CancellationException) {
                throw exception
            }
            ErrorReporter2.recordUnexpectedWithDefaults("HostedCvViewModel.createHostedCv", "pdf_generation_failed", exception, null, 24)
            null
        }
    }

    fun createCvPayload(): Pair<String?, String?> {
        // The CV id may be null, while the user id is always present.
        // The CV id is the hosted CV's file name; blank means not uploaded yet.
        return Pair(AppServices.getCurrentUserId(), cvSource.repositories.getPreferences().getEmptyText().ifBlank { null })
    }

    fun syncSignedInState(): Boolean {
        val isSignedIn = AppServices.isNonAnonymousUserSignedIn()
        // True only when the stored flag differs from the current sign-in state. The flow is then
        // updated and the caller learns it changed.
        val engageCameraEffect = cvState.value.signedIn != isSignedIn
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

    /**
     * Puts both flows back to the values a new screen starts with, after the online CV is deleted;
     * the sign-in flag is kept.
     */
    fun resetState() {
        cvState.update { CvUiState(it.signedIn, false, false, true, true, false) }
        controlState.value = ControlUiState(true, true, false, false)
    }

    fun trackCurrentTab() {
        when (selectedTab.value) {
            HostedCvTab.SALES -> analyticsTracker.logEvent(
                R.string.analysis_event_hosted_cv_sales_viewed,
                null,
            )
            HostedCvTab.UPLOAD -> {
                if (cvState.value.signedIn) {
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
            // The UPDATE tab logs no event.
            HostedCvTab.UPDATE -> Unit
        }
    }

    /** Where the hosted CV's PDF is uploaded and its user-document fields written. */
    val uploadTracker: ProfileSettingsSink
        get() = cvSource.repositories.getPreferenceWriter()

    /**
     * The link name as typed; a new name clears a taken-name error. Only ASCII letters, digits,
     * underscore and hyphen are taken ("cv-2", not "my cv"): any other name keeps the old one.
     */
    fun updateLinkName(name: String) {
        cvState.update {
            it.copy(hasError = false)
        }
        if (Regex("^[a-zA-Z0-9_-]*$").matches(name)) {
            _tabName.value = name
        }
    }

    /** On the upload tab: the sign-in state as it is now, and the tab's view event. */
    fun refreshUploadState() {
        syncSignedInState()
        trackCurrentTab()
    }

    /** The hosted CV's name as the user document has it (blank while none is uploaded). */
    fun loadHostedCv() {
        _tabName.value = cvSource.repositories.getPreferences().getEmptyText()
    }

    /** The sales tab's button: the upload form, with the sign-in state and hosted name read again. */
    fun openUploadScreen() {
        selectedTab.value = HostedCvTab.UPLOAD
        refreshUploadState()
        loadHostedCv()
    }

    /**
     * Uploads the CV under the typed link name. A blank name fails at once; a name whose PDF already
     * exists is taken (hasError); otherwise the PDF is made and uploaded, and the update form follows.
     */
    fun uploadNewLink() {
        val resumeName = tabName.trim()
        if (resumeName.isBlank()) {
            Toasts.show(R.string.hosted_cv_upload_failed)
            cvState.update {
                it.copy(isUploading = false)
            }
            return
        }
        cvState.update {
            it.copy(isUploading = true)
        }
        AppServices.getAuthClient().getReference("public-resumes/$resumeName.pdf").downloadUrl
            .addOnSuccessListener {
                cvState.update {
                    it.copy(hasError = true, isUploading = false)
                }
            }
            .addOnFailureListener { uploadCv(resumeName) }
    }

    private fun uploadCv(resumeName: String) {
        val state = cvState.value
        val options = LayoutOptions(state.isSaving, state.isPublished, state.isUpdating)
        viewModelScope.launch {
            if (createHostedCv(options) == null) {
                showUploadFailure()
                return@launch
            }
            uploadTracker.uploadCvForHosting(resumeName, options, false, {
                cvState.update {
                    it.copy(isUploading = false)
                }
                _tabName.value = resumeName
                selectedTab.value = HostedCvTab.UPDATE
            }, ::showUploadFailure)
        }
    }

    /**
     * Publishes the CV again under the same link with the contact switches as they are now. The
     * busy flag (controlState.hasError) stays set until HostedCvAction or showUpdateFailure clears it.
     */
    fun updatePublicCv() {
        controlState.update {
            it.copy(hasError = true)
        }
        val state = controlState.value
        val options = LayoutOptions(state.isSaving, state.isPublished, state.isUpdating)
        viewModelScope.launch {
            if (createHostedCv(options) == null) {
                showUpdateFailure()
                return@launch
            }
            uploadTracker.uploadCvForHosting(tabName, options, true, { HostedCvAction(this@HostedCvViewModel, 2).invoke() }, ::showUpdateFailure)
        }
    }

    /** Deletes the hosted CV and its link; HostedCvAction 0 or 1 reports how it went. */
    fun deletePublicCv() {
        controlState.update {
            it.copy(hasError = true)
        }
        uploadTracker.fetchPublicResumeUrl(tabName, { HostedCvAction(this, 0).invoke() }, { HostedCvAction(this, 1).invoke() })
    }

    fun showUploadFailure() {
        // Uploading is cleared before the message is shown.
        cvState.update {
            it.copy(isUploading = false)
        }
        Toasts.show(R.string.hosted_cv_upload_failed)
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "HostedCvViewModel.uploadCv",
            "upload_failed",
            emptyMap<String, Any>(),
            0,
        )
    }

    fun showUpdateFailure() {
        controlState.update {
            it.copy(hasError = false)
        }
        Toasts.show(R.string.hosted_cv_update_failed)
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "HostedCvViewModel.updatePublicCv",
            "update_failed",
            emptyMap<String, Any>(),
            0,
        )
    }
}

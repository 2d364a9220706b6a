package unnamed

import mivirio.cvbuilder.R

/**
 * The hosted-CV screen's state: sign-in, an upload error, the upload in progress, and the three
 * contact switches (isPublished, isSaving, isUpdating are LayoutOptions' mobile, email and address
 * fields).
 */
data class CvUiState(
    val signedIn: Boolean,
    val hasError: Boolean,
    val isUploading: Boolean,
    val isPublished: Boolean,
    val isSaving: Boolean,
    val isUpdating: Boolean,
) {
    /** The message under the link name while in error: the name is taken. */
    val errorMessageRes: Int?
        get() = if (hasError) R.string.hosted_cv_upload_link_name_taken else null
}

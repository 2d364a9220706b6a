/*
 * A no-argument callback that shows the save-photo error toast through the app context only when
 * the upload followed a retake. Otherwise it does nothing.
 */
package unnamed

import android.widget.Toast
import mivirio.cvbuilder.R

/**
 * Runs when a CV photo upload fails: only a user who was retaking the photo is told.
 */
class PhotoUploadFailureHandler(
    val service: SaveFirestoreService,
    val didAttemptRetakePhoto: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (didAttemptRetakePhoto) {
            Toast.makeText(ProfileSettingsSink.appContext(), R.string.error_save_photo, Toast.LENGTH_SHORT).show()
        }
    }
}

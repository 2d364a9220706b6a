/*
 * Keeps the shown photo as snapshot state, decoded from a file in the app's files directory whose
 * name comes from a string resource. n0 re-reads that file, and the load and remove actions call
 * it around their writes to the store.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import mivirio.cvbuilder.R
import java.io.File

/** The CV photo screen: the photo on this device, kept in step with the account's copy. */
class AddPhotoViewModel(private val context: Context) : ViewModel() {
    private val photoState = SnapshotStateKt.mutableStateOf<Bitmap?>(null)

    /** The photo shown; null when there is none. */
    val photo: Bitmap?
        get() = photoState.value

    private val photoFile: File
        get() = File(context.filesDir, context.getString(R.string.file_name_add_photo))

    /** Shows the photo on this device as it is now. */
    fun n0() {
        // A missing file gives null, and decodeFile also returns null for a file it cannot decode.
        photoState.value = if (photoFile.exists()) BitmapFactory.decodeFile(photoFile.path) else null
    }

    /** Shows the new photo and saves it (to the account when signed in), showing it again once saved. */
    suspend fun loadPhotos() {
        n0()
        // n0 runs once before the save and again in the callback passed to saveCvPhoto.
        AppContainer.appRepository.getPreferenceWriter().saveCvPhoto({ n0() }, true)
    }

    fun removePhoto() {
        AppContainer.appRepository.getPreferenceWriter().deleteProfilePicture()
        n0()
    }
}

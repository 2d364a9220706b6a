/*
 * The view model receives the application context, so it keeps no reference to the activity or
 * fragment context it was built with.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the photo screen's view model; the screen's toolbar stays with the fragment. */
class AddPhotoViewModelFactory(private val context: Context, private val themeState: ThemeState) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AddPhotoViewModel(context.applicationContext) as T
}

/*
 * Returns a ViewCvViewModel for any requested class, built on the application context so the model
 * holds no activity; remoteConfig is taken but not passed on.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.CvDataProvider

/** Builds the CV preview's view model; the preview reads no remote setting. */
class ViewCvViewModelFactory(
    private val context: Context,
    private val repository: CvDataProvider,
    private val remoteConfig: FirebaseRemoteConfig,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewCvViewModel(context.applicationContext, repository) as T
}

/*
 * The model starts in the default state: not loading, no file, zero pages and no error. Each
 * generation runs CvViewModelCoroutine's loadCvFile for this model on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices

/** What the View CV screen shows: the generated CV file and its page count, or an error. */
data class ViewCvUiState(
    val isLoading: Boolean = false,
    val cvFilePath: String? = null,
    val numPages: Int = 0,
    val hasError: Boolean = false,
    val refreshOnResume: Boolean = true,
)

/**
 * The View CV screen's model. The CV file is generated when the model is made and again through
 * refreshState; the fragment skips or counts its resumes here.
 */
class ViewCvViewModel : ViewModel() {
    @JvmField var hasBeenResumed = false

    @JvmField var skipNextResume = false

    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The CV data store whose loading flag the screen follows. */
    val cvRepository = lazy { AppServices.fetchRequestConfig }

    val uiState = MutableStateFlow(ViewCvUiState())

    init {
        // Runs during construction, so every new model starts generating at once, without waiting
        // for a call.
        refreshState()
    }

    /** Generates the CV file again. */
    fun refreshState() {
        // Every call launches a new coroutine and earlier ones are not cancelled, so several
        // generations can run side by side.
        viewModelScope.launch(dispatcher) { CvViewModelCoroutine(this@ViewCvViewModel).loadCvFile() }
    }
}

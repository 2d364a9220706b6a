/*
 * Builds the post-purchase screen state once, at construction. The active resume id, the premium
 * flag and the last scan's warning count are folded into a PostPurchaseUiState and published
 * through a read-only StateFlow, and only then is more work launched in viewModelScope. The lazy
 * dependencies are cast where they are used, so appConfig and resumeLibraryRepo resolve during
 * construction, while extraResumesChecker resolves only when loadHasUsedResumeLibrary runs.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class PostPlusPurchaseViewModel : ViewModel() {
    /**
     * Cast to CvMenuController where it is used. Each pass of the init loop reads it twice: once
     * for the premium flag and once for the preferences reader.
     */
    @JvmField
    val appConfig: Lazy<Any>

    @JvmField
    val resumeLibraryRepo: Lazy<Any>

    /**
     * Resolved only by loadHasUsedResumeLibrary, which casts it to ExtraResumesChecker.
     */
    @JvmField
    val extraResumesChecker: Lazy<Any>

    /**
     * Starts as PostPurchaseUiState(true, true, null, null). The init loop replaces the first
     * three fields and leaves the fourth as it was.
     */
    @JvmField
    val mutableUiState: MutableStateFlow<PostPurchaseUiState>

    @JvmField
    val uiState: StateFlow<PostPurchaseUiState>

    init {
        val appConfigProvider = DependencyProvider(25)
        appConfig = lazy(appConfigProvider)
        val resumeLibraryProvider = DependencyProvider(26)
        resumeLibraryRepo = lazy(resumeLibraryProvider)
        val extraResumesProvider = DependencyProvider(27)
        extraResumesChecker = lazy(extraResumesProvider)
        mutableUiState = MutableStateFlow(PostPurchaseUiState(true, true, null, null))
        uiState = mutableUiState.asStateFlow()
        // Each pass rebuilds the state from the value read at its top. The loop repeats while
        // mutableUiState.compareAndSet rejects the swap from that value.
                var state: PostPurchaseUiState
        var hasUsedLibrary: Boolean
        var isMember: Boolean
        var banner: String?
        do {
            val value = mutableUiState.value
            state = value
            // Until the library check below answers, a resume other than the default one being active
            // counts as having used the library.
            hasUsedLibrary = (resumeLibraryRepo.value as ResumeLibraryRepository).getActiveResumeId() != "default"
            isMember = (appConfig.value as CvMenuController).isPremium()
            val reader = (appConfig.value as CvMenuController).repositories.getPreferences()
            // A missing key reads as 0, which gives no banner.
            val count = reader.getPreferences().getInt(CvDataProvider.resolveKey(reader, R.string.resume_scan_last_warnings_count), 0)
            // the banner only shows for more than one warning from the last scan
            if (count > 1) {
                // Example: with a count of 3, the plural form for 3 is chosen and formatted with
                // 3. That text becomes the single argument of the paywall string, and the result
                // is shown after a leading symbol.
                val formatArgs = arrayOfNulls<Any>(1)
                val countArgs = arrayOf<Any?>(count)
                val app = MyApplication.companion
                formatArgs[0] = app.getAppContext().resources
                    .getQuantityString(R.plurals.resume_scan_issues, count, *Arrays.copyOf(countArgs, 1))
                val text = app.getAppContext()
                    .getString(R.string.paywall_cv_scan_issues_found_test, *Arrays.copyOf(formatArgs, 1))
                banner = "\u26a0\ufe0f " + text
            } else {
                banner = null
            }
        } while (!mutableUiState.compareAndSet(state, state.copy(hasUsedLibrary, isMember, banner)))
        // Launched only after the first state is in place. viewModelScope cancels it when the view
        // model is cleared.
        viewModelScope.launch { ViewModelCoroutine(this@PostPlusPurchaseViewModel, 29).invoke(this) }
    }

    /**
     * Returns the checker's Boolean? answer, or COROUTINE_SUSPENDED when the check suspends. Any
     * failure other than cancellation is reported and turned into null; cancellation is rethrown.
     */
    fun loadHasUsedResumeLibrary(f: Continuation<Any?>): Any? {
        // A continuation of this type whose label has the sign bit set is a resume of this call,
        // so the bit is cleared and the object is reused. Anything else is wrapped in a new
        // continuation that holds this view model.
        val continuation: LoadHasUsedResumeLibraryContinuation = run block@{
            if (f is LoadHasUsedResumeLibraryContinuation) {
                val label = f.label
                if ((label and Int.MIN_VALUE) != 0) {
                    f.label = label - Int.MIN_VALUE
                    return@block f
                }
            }
            LoadHasUsedResumeLibraryContinuation(this, f)
        }
        var outcome = continuation.result
        val suspended = COROUTINE_SUSPENDED
        val label = continuation.label
        // Label 1 means the check already ran and outcome holds its result. Any other nonzero
        // label is an illegal resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                LoadHasUsedResumeLibraryContinuation.throwOnFailure(outcome)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorReporter2.recordUnexpectedWithDefaults("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", e, null, 24)
                return null
            }
        } else {
            LoadHasUsedResumeLibraryContinuation.throwOnFailure(outcome)
            try {
                val checker = extraResumesChecker.value as ExtraResumesChecker
                // The label is set before the check starts, so a later resume enters the label 1
                // branch instead of starting the check again.
                continuation.label = 1
                val step: suspend ExtraResumesChecker.() -> Boolean? = ExtraResumesChecker::hasExtraResumes
                outcome = step.startCoroutineUninterceptedOrReturn(checker, continuation)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorReporter2.recordUnexpectedWithDefaults("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", e, null, 24)
                return null
            }
        }
        // A result that is neither a Boolean nor null fails the cast and is reported like a failed
        // check.
        val error: Exception = try {
            return outcome as Boolean?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        ErrorReporter2.recordUnexpectedWithDefaults("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", error, null, 24)
        return null
    }
}

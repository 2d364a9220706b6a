package unnamed

import java.util.Arrays
import java.util.concurrent.CancellationException
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class PostPlusPurchaseViewModel : rvb() {
    @JvmField
    val appConfig: jra

    @JvmField
    val resumeLibraryRepo: jra

    @JvmField
    val extraResumesChecker: jra

    @JvmField
    val mutableUiState: sea

    @JvmField
    val uiState: tn8

    init {
        val appConfigProvider = DependencyProvider(25)
        appConfig = jra(appConfigProvider)
        val resumeLibraryProvider = DependencyProvider(26)
        resumeLibraryRepo = jra(resumeLibraryProvider)
        val extraResumesProvider = DependencyProvider(27)
        extraResumesChecker = jra(extraResumesProvider)
        // Starts with both flags true and no banner until the loop below fills them in.
        mutableUiState = qr.c(PostPurchaseUiState(true, true, null, null))
        uiState = l2d.q(mutableUiState)
        // Each pass rebuilds the state from the value read at its top. The loop repeats while
        // mutableUiState.i rejects the swap from that value.
        var current: Any?
        var state: PostPurchaseUiState
        var hasUsedLibrary: Boolean
        var isMember: Boolean
        var banner: String?
        do {
            val value = mutableUiState.value
            current = value
            state = value as PostPurchaseUiState
            hasUsedLibrary = !dja.k0((resumeLibraryRepo.value as ResumeLibraryRepository).library.latest().getText())
            // Any member level other than 0 counts as a member.
            isMember = (appConfig.value as AppConfig).settings.getMemberLevel() != 0
            val reader = (appConfig.value as AppConfig).settings.reader()
            // A missing count reads as 0, which shows no banner.
            val count = reader.getPreferences().getInt(PreferenceReader.key(reader, R.string.resume_scan_last_warnings_count), 0)
            // the banner only shows for more than one warning from the last scan
            if (count > 1) {
                val formatArgs = arrayOfNulls<Any>(1)
                val countArgs = arrayOf<Any?>(count)
                val app = MyApplication.Companion
                // The plural phrase chosen by count becomes the only argument of the banner
                // string; for 3 warnings, the plural form for 3 is used.
                formatArgs[0] = app.getAppContext().resources
                    .getQuantityString(R.plurals.resume_scan_issues, count, *Arrays.copyOf(countArgs, 1))
                val text = app.getAppContext()
                    .getString(R.string.paywall_cv_scan_issues_found_test, *Arrays.copyOf(formatArgs, 1))
                banner = "\u26a0\ufe0f " + text
            } else {
                banner = null
            }
        } while (!mutableUiState.i(current, state.copy(hasUsedLibrary, isMember, banner)))
        // Launched only after the initial state is in place.
        s21.I(bva.I(this), null, null, ViewModelCoroutine(this, null, 29), 3)
    }

    /**
     * Returns the extra-resumes check as Boolean?, or null when it fails. A CancellationException
     * is rethrown rather than reported.
     */
    fun loadHasUsedResumeLibrary(f: f72): Any? {
        val continuation: LoadHasUsedResumeLibraryContinuation = run block@{
            if (f is LoadHasUsedResumeLibraryContinuation) {
                val label = f.label
                // A reused continuation has the top bit of its label set on resume. The bit is
                // cleared and the same object kept; otherwise f is wrapped in a new one.
                if ((label and Int.MIN_VALUE) != 0) {
                    f.label = label - Int.MIN_VALUE
                    return@block f
                }
            }
            LoadHasUsedResumeLibraryContinuation(this, f)
        }
        var outcome = continuation.result
        val suspended = o92.COROUTINE_SUSPENDED
        val label = continuation.label
        if (label != 0) {
            if (label != 1) {
                c.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ehd.R(outcome)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorReporter.report("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", e, null, 24)
                return null
            }
        } else {
            ehd.R(outcome)
            try {
                val checker = extraResumesChecker.value as ExtraResumesChecker
                continuation.label = 1
                outcome = checker.hasExtraResumes(continuation)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorReporter.report("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", e, null, 24)
                return null
            }
        }
        val error: Exception = try {
            // A result that is not Boolean? is reported like any other failure and gives null.
            return outcome as Boolean?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        ErrorReporter.report("PostPlusPurchaseViewModel.loadHasUsedResumeLibrary", "check_extra_resumes_failed", error, null, 24)
        return null
    }
}

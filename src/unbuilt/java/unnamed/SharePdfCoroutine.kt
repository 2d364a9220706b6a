package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import java.io.File
import java.util.concurrent.CancellationException

class SharePdfCoroutine {

    suspend fun handleMergeConflict(
        credential: MergeCredential?,
        auth: SignInDelegate,
        request: AuthRequest,
    ) {
        var onFinished: () -> Unit = {}
        try {
            if (credential != null) {
                auth.signInWithCredential(credential, request)
                return
            }
            // The release callback handed back by upgradeAnonymousUser is kept in onFinished. The
            // finally block runs it on every exit, including the early returns.
            auth.upgradeAnonymousUser { release -> onFinished = release }
            // The flush runs before the snapshot is taken on IO.
            AppServices.resumeLibrary().flush()
            val snapshot =
                try {
                    withContext(Dispatchers.IO) { AppServices.resumeLibrary().snapshot() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorReporter2.recordUnexpected(
                        "HasFirebaseAuth.handleMergeConflict",
                        "anonymous_resume_snapshot_failed",
                        e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
                    // A failed snapshot does not stop sign-in. It becomes null and is reported
                    // below as a handoff that needs recovery.
                    null
                }
            // Decides which step a sign-in failure is reported under.
            var providerLinked = false
            try {
                auth.signInWithProvider(request)
                if (!AppServices.authManager().isLinked(AppServices.currentUser())) {
                    AppServices.analytics().trackStep("anonymous_upgrade", "provider", "recovery_required")
                    return
                }
                // This is set only after the link check passes. Failures before this point are
                // tracked under "provider" with "error", and failures after it under "handoff"
                // with "recovery_required".
                providerLinked = true
                AppServices.analytics().trackStep("anonymous_upgrade", "provider", "success")
                if (snapshot == null) {
                    AppServices.analytics().trackStep("anonymous_upgrade", "handoff", "recovery_required")
                    Toasts.show(R.string.resume_library_error)
                    auth.finishAuthFlow(AuthDestination.SignIn)
                    return
                }
                val copyResult =
                    try {
                        withContext(Dispatchers.IO) { snapshot.copyToAccount() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        AppServices.analytics().trackStep("anonymous_upgrade", "handoff", "recovery_required")
                        ErrorReporter2.recordUnexpected(
                            "HasFirebaseAuth.handleMergeConflict",
                            "anonymous_resume_copy_failed",
                            e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
                        Toasts.show(R.string.resume_library_error)
                        auth.finishAuthFlow(AuthDestination.SignIn)
                        return
                    }
                // The copy still counts as finished when some items are over the limit. The user
                // only gets a warning.
                if (copyResult.overLimitCount > 0) {
                    Toasts.show(R.string.resume_library_merge_limit_warning)
                }
                auth.finishAuthFlow(AuthDestination.SignIn)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppServices.analytics().trackStep(
                    "anonymous_upgrade",
                    if (providerLinked) "handoff" else "provider",
                    if (providerLinked) "recovery_required" else "error",
                )
                ErrorReporter2.recordUnexpected("HasFirebaseAuth.handleMergeConflict", "credential_sign_in_failed", e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
                // The in-progress flag is cleared only on failure. On success it is left for
                // finishAuthFlow and the refresh to settle.
                AppServices.signInState.setInProgress(false)
                Toasts.show(R.string.error_sign_in)
            }
        } finally {
            onFinished()
            AppServices.loadingOverlay().hide()
            AppServices.authManager().refresh()
        }
    }

    suspend fun completeSignIn(
        auth: SignInDelegate,
        request: SignInRequest,
        result: AuthUiResult,
        response: AuthResponse?,
    ) {
        var hideLoading: () -> Unit = {}
        // Whether the loading indicator is released once the flow ends normally.
        val releaseLoading =
            try {
                // Any throwable that escapes, including cancellation, releases the indicator
                // before it is rethrown. A normal finish releases it only when releaseLoading is
                // true.
                try {
                    // showLoading returns the release callback for the indicator it shows. It is
                    // kept in hideLoading so each exit path can decide whether to call it.
                    hideLoading = auth.showLoading(request.loadingMessage)
                    AppServices.loadingOverlay().hide()
                    if (AppServices.isLocalOnly()) {
                        auth.reportAccountKind(
                            if (result.resultCode == -1 && response != null) {
                                if (response.isNewUser) AccountKind.NEW else AccountKind.EXISTING
                            } else {
                                AccountKind.UNKNOWN
                            },
                        )
                        // The local-only paths return false, so the indicator is not released
                        // here.
                        false
                    } else {
                        AppServices.authManager().awaitReady()
                        if (AppServices.isLocalOnly()) {
                            auth.reportAccountKind(AccountKind.UNKNOWN)
                            false
                        } else {
                            AppServices.resumeStore().sync()
                            auth.recordSignIn(response, "local")
                            true
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    auth.onSignInError(e)
                    // After a failure, the indicator is released only if the auth scope's job is
                    // no longer active. While the scope is still active, the indicator stays up.
                    !auth.authScope().coroutineContext.job.isActive
                }
            } catch (e: Throwable) {
                hideLoading()
                throw e
            }
        if (releaseLoading) {
            hideLoading()
        }
    }

    suspend fun renderLiveNotification(
        previous: Job,
        version: Int,
        state: LiveNotificationState,
        render: (LiveNotificationUpdate) -> Unit,
        name: String,
    ) {
        // Waiting for the previous render keeps updates in launch order.
        previous.join()
        // A newer version may have been queued while waiting. In that case this stale render is
        // skipped.
        if (version == state.currentVersion) {
            // Render failures are logged and never propagated.
            val failure = runCatching { render(LiveNotificationUpdate(version, state)) }.exceptionOrNull()
            if (failure != null) {
                LogWriter.warn(
                    LogConfig.current.logger(),
                    "Failed to render live notification '$name': ${failure.message}",
                )
            }
        }
    }

    suspend fun shareCvPdfFile(owner: MainActivity, request: CvPdfRequest, attemptId: String) {
        // Re-entry guard: nothing starts while a PDF is being generated or a picker/share result
        // is still pending.
        if (owner.isGeneratingPdf || owner.awaitingDownloadResult) {
            return
        }
        owner.isGeneratingPdf = true
        var failedStep = "pdf"
        try {
            val openSavePicker = DeviceFormFactor.detect(owner) == DeviceFormFactor.DESKTOP
            val generator = owner.pdfGenerator
            val file: File = withContext(Dispatchers.IO) { generator.generate(request) }
            val ready: Boolean = withContext(Dispatchers.IO) { file.exists() && file.length() > 0L }
            // An empty or missing file is logged as failed, but the flow still continues.
            owner.analytics.logCvDownloadStage(attemptId, "pdf", if (ready) "ready" else "failed")
            if (openSavePicker) {
                failedStep = "save_picker"
                owner.cacheFile = file
                val promptIntent =
                    Intent("android.intent.action.CREATE_DOCUMENT").apply {
                        addCategory("android.intent.category.OPENABLE")
                        type = "application/pdf"
                        putExtra("android.intent.extra.TITLE", file.name)
                    }
                // These are set before launching so the result handler can match the attempt. The
                // catch block resets them if launching throws.
                owner.downloadAttemptId = attemptId
                owner.awaitingDownloadResult = true
                owner.preDownloadLauncher.launch(promptIntent, null)
                owner.analytics.logCvDownloadStage(attemptId, "save_picker", "launched")
            } else {
                failedStep = "share_sheet"
                val shareIntent =
                    withContext(Dispatchers.IO) {
                        Intent("android.intent.action.SEND").apply {
                            type = "application/pdf"
                        }
                    }
                owner.downloadAttemptId = attemptId
                owner.awaitingDownloadResult = true
                owner.startActivityForResult(shareIntent, 101)
                owner.analytics.logCvDownloadStage(attemptId, "share_sheet", "launched")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            owner.awaitingDownloadResult = false
            owner.downloadAttemptId = null
            owner.contactOnlyDownload = false
            owner.analytics.logCvDownloadStage(attemptId, failedStep, "failed")
            ErrorReporter2.recordUnexpected("MainActivity.shareCvPdfFile", "share_flow_failed", e, emptyMap<Any, Any>(), emptyMap<Any, Any>())
            Toasts.showError(R.string.error_download_cv)
        } finally {
            owner.isGeneratingPdf = false
            // contactOnlyDownload survives only while a launched picker or share result is still
            // awaited.
            if (!owner.awaitingDownloadResult) {
                owner.contactOnlyDownload = false
            }
        }
    }

    suspend fun loadComposition(
        onRetry: suspend (Int, Throwable) -> Boolean,
        context: Context,
        spec: CompositionSpec,
        resultState: CompositionResultState,
    ) {
        var exception: Throwable? = null
        var failedCount = 0
        while (!resultState.value.successState.value) {
            // At most one load attempt is made. After the first failure the loop exits whatever
            // onRetry returns.
            if (failedCount != 0) {
                // The retry callback is notified once; its answer does not continue the loop.
                onRetry(failedCount, exception!!)
                break
            }
            try {
                val fontFolder = CompositionLoading.normalizeFolder("fonts/")
                var fontExtension = ".ttf"
                if (!".ttf".isBlank() && !".ttf".startsWith(".")) {
                    fontExtension = "." + ".ttf"
                }
                val composition =
                    CompositionLoading.loadComposition(
                        context,
                        spec,
                        null,
                        fontFolder,
                        fontExtension,
                        "__LottieInternalDefaultCacheKey__",
                    )
                val result = resultState.value
                // The lock and completeState check make only the first completion win. A result
                // that is already complete is never overwritten.
                synchronized(result) {
                    if (!result.completeState.value) {
                        result.compositionState.value = composition
                        result.deferred.complete(composition)
                    }
                }
            } catch (e: Throwable) {
                exception = e
                failedCount++
            }
        }
        // The error is recorded only when no composition was delivered and the attempt threw.
        if (!resultState.value.completeState.value && exception != null) {
            val result = resultState.value
            synchronized(result) {
                if (!result.completeState.value) {
                    result.errorState.value = exception
                    result.deferred.completeExceptionally(exception)
                }
            }
        }
    }
}

/*
 * Runs one of several MainActivity coroutine bodies chosen by kind: account-deletion cleanup,
 * permission refresh, assistant-gate notifications, nav header wiring, building a PDF share
 * chooser, post-download UI, a delayed upsell, and the save/share hand-off in the else branch.
 * Every kind returns Unit except 4, which returns the chooser Intent for the caller to launch. The
 * flags isBusy, isPreparingShare and isSettingsOpen coordinate the share flow: the else branch
 * sets and clears them, and kind 5 reads and clears isBusy.
 */
package unnamed

import android.content.ClipData
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import java.util.concurrent.CancellationException

// Coroutine bodies launched from MainActivity; [kind] selects which one runs.
internal suspend fun MainActivity.mainActivityCoroutine(kind: Int): Any? {
    // Kind 0 is matched in its own when and returns, so every other kind falls through to the
    // second when.
    when (kind) {
        0 -> {
            // Local state, settings and config are cleared before the deletion event is tracked
            // and the toast shown. finishAfterDelete runs last.
            AppServices.mVm.setLoading(true)
            viewModel().clearAll()
            settingsStore().refreshWithDefaults()
            AppServices.getConfigRepository().clear()
            val tracker = AppServices.getRemoteConfigClient().eventTracker()
            tracker.track(DeleteAccountEvent(tracker, 1))
            ToastHelper.show(R.string.delete_account_success)
            finishAfterDelete()
            return Unit
        }
    }
    when (kind) {
        1 -> {
            // Kinds 1 and 7 differ only in the flag passed to checkPermissionsAndRefresh.
            checkPermissionsAndRefresh(false)
            return Unit
        }
        2 -> {
            // Pending flows are cleared first, then the gate is notified in a fixed order: prompt,
            // assistant, pop-up, refresh.
            clearPendingFlows()
            assistantGate().onPromptShown()
            assistantGate().onAssistantShown(this)
            assistantGate().onPopUpViewed(this)
            assistantGate().onRefresh(this)
            return Unit
        }
        3 -> {
            clearPendingFlows()
            val upgradeButton = navHeader().findViewById<TextView>(R.id.nav_header_upgrade_button)
            // The lookup may return null. Underline and gradient are applied only when the button
            // exists.
            if (upgradeButton != null) {
                upgradeButton.setOnClickListener {
                    clearPendingFlows()
                    openUpgradePage()
                }
                upgradeButton.paintFlags = upgradeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                val paint = upgradeButton.paint
                // The gradient spans text width × 1.05, so text measuring 200px gives a 210px
                // gradient reaching slightly past the last glyph. It also runs diagonally down to
                // textSize, and REPEAT tiles it beyond that.
                val width = paint.measureText(upgradeButton.text.toString()) * 1.05F
                paint.shader =
                    LinearGradient(
                        0F,
                        0F,
                        width,
                        upgradeButton.textSize,
                        intArrayOf(getColor(R.color.plusColor100), getColor(R.color.plusColor200)),
                        null,
                        Shader.TileMode.REPEAT,
                    )
            }
            // The plus-animation view is optional; without it, no listener is attached.
            navHeader().findViewById<TextView?>(R.id.nav_header_plus_animation)?.setOnClickListener {
                clearPendingFlows()
                openUpgradePage()
            }
            val signIntoApp = navHeader().findViewById<TextView>(R.id.nav_header_sign_into_app)
            val signIntoAppText =
                if (AppServices.isNonAnonymousUserSignedIn()) {
                    getString(R.string.nav_header_share_app)
                } else {
                    getString(R.string.nav_header_sign_in)
                }
            // Text is set only when it differs from the label chosen by sign-in state.
            if (signIntoApp.text != signIntoAppText) {
                ViewTextHelper.setText(signIntoApp, signIntoAppText)
            }
            navHeader().findViewById<TextView>(R.id.nav_header_sign_into_app).setOnClickListener {
                clearPendingFlows()
                // Sign-in state is rechecked at click time, so the action follows the current
                // state, not the state at setup.
                if (AppServices.isNonAnonymousUserSignedIn()) {
                    shareApp()
                } else {
                    openSignIn()
                }
            }
            navHeader().findViewById<TextView>(R.id.nav_header_resume_switcher).setOnClickListener {
                clearPendingFlows()
                openResumePicker()
            }
            // The open_resume_library extra is honoured only while isInitialized is false.
            if (!isInitialized && intent.getBooleanExtra("open_resume_library", false)) {
                if (AppServices.isNonAnonymousUserSignedIn()) {
                    openResumeLibrary()
                } else {
                    openSignIn()
                }
            }
            checkPermissionsAndRefresh(false)
            return Unit
        }
        4 -> {
            // The PDF is generated on the IO dispatcher, and execution resumes on the caller's
            // context with the file.
            val file = withContext(Dispatchers.IO) { generatePdfFile() }
            // A missing file is only reported. The flow still builds a URI and intent from it.
            if (!file.exists()) {
                ErrorReporter
                    .report("MainActivity.createDownloadIntent", "output_file_missing", emptyMap())
            }
            // The authority comes from a string resource and must match the FileProvider declared
            // for the app.
            val uri = FileProvider.getUriForFile(this, getString(R.string.mivirioFileProvider), file)

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"

                // The URI is placed in ClipData as well as EXTRA_STREAM, so
                // FLAG_GRANT_READ_URI_PERMISSION covers it for the receiving app.
                clipData = ClipData(getString(R.string.app_name), arrayOf("application/pdf"), ClipData.Item(uri))

                putExtra(Intent.EXTRA_STREAM, uri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            return Intent.createChooser(shareIntent, this@mainActivityCoroutine.getString(R.string.action_download_with))
        }
        5 -> {
            // If isBusy is set, the flag is cleared and none of the post-download UI below runs.
            hide()
            val activity = this
            if (isBusy) {
                activity.isBusy = false
                return Unit
            }
            activity.onDownloadFinishedUi()
            activity.updateDrawable()
            // Either the share prompt is shown, or, when it is skipped and CheckList.flag(cvState)
            // holds, job search is opened. The drawer opens only when the UI is not
            // low-performance.
            if (!ActivityHelper.shouldSkipSharePrompt(activity, activity.settingsStore())) {
                val builder = AlertDialogBuilder(activity)

                val shareTitle = R.string.post_download_share_prompt_title

                builder.setTitle(shareTitle)

                val shareMessage = R.string.post_download_share_prompt_message

                builder.setMessage(shareMessage)

                val shareActionResId = R.string.post_download_share_prompt_action

                builder.setPositiveButton(shareActionResId) { _, _ -> activity.sharePrompt(positive = true) }

                val cancelActionResId = R.string.action_cancel

                builder.setNegativeButton(cancelActionResId) { _, _ -> activity.sharePrompt(positive = false) }

                // Dismissing the dialog without a button goes through ShareCancel instead of
                // sharePrompt.
                builder.setOnCancelListener(ShareCancel(activity, 1))

                builder.show()

                analytics().track(R.string.analysis_event_post_download_share_prompt_viewed, null)
            } else if (CheckList
                    .flag(activity.cvState)
            ) {
                navigation().navigateTo(R.id.nav_job_search, jobSearchArgs())

                navigationView().menu.findItem(R.id.nav_job_search).isChecked = true
                if (!isLowPerformanceUi()) {
                    drawer().open()
                }
            }
            // Reached after either branch, or neither, as long as isBusy was not set.
            assistantGate().onAssistantShown(activity)
            return Unit
        }
        6 -> {
            val activity = this
            // If the coroutine is cancelled during the 300 ms delay, the upsell is never shown.
            delay(300L)
            activity.showUpsellDiscount(UpsellType.Discount, true)
            return Unit
        }
        7 -> {
            checkPermissionsAndRefresh(true)
            return Unit
        }
        else -> {
            val activity = this
            // Skip while a share is being prepared or already handed off.
            if (activity.isPreparingShare || activity.isSettingsOpen) {
                return Unit
            }
            // The flag is set before the try, so the finally block always clears it, whatever path
            // is taken.
            activity.isPreparingShare = true
            try {
                // Desktop devices save through the document picker; others get a share intent.
                if (DeviceClass.detect(activity) ==
                    DeviceClass.DESKTOP
                ) {
                    // The generated file is kept on mPdfFile. Only its name goes into the
                    // create-document intent as the suggested title.
                    val fileName =
                        withContext(Dispatchers.IO) { generatePdfFile() }.also {
                            activity.mPdfFile = it
                        }.name
                    val createIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    createIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    createIntent.type = "application/pdf"
                    createIntent.putExtra(Intent.EXTRA_TITLE, fileName)
                    // isSettingsOpen is set before launching. Once the launch succeeds, the
                    // finally block leaves isBusy as it is.
                    activity.isSettingsOpen = true
                    activity.permissionLauncher.launch(createIntent, null)
                } else {
                    val shareIntent = activity.shareIntent()
                    activity.isSettingsOpen = true
                    // Request code 101 identifies this share result.
                    activity.startActivityForResult(shareIntent, 101)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch, so it is not reported or
                // toasted as a share failure. The finally block still runs.
                throw e
            } catch (e: Exception) {
                // On failure, both flags are cleared, so a later call is not blocked by the guard
                // above.
                activity.isSettingsOpen = false
                activity.isBusy = false
                ErrorReporter.reportException("MainActivity.shareCvPdfFile", "share_flow_failed", e)
                ToastHelper.showError(R.string.error_download_cv)
            } finally {
                activity.isPreparingShare = false
                // isBusy is cleared only when nothing was handed off, that is, when isSettingsOpen
                // is still false.
                if (!activity.isSettingsOpen) {
                    activity.isBusy = false
                }
            }
            return Unit
        }
    }
}

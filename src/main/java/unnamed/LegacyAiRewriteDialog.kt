/*
 * Runs a dialog that asks an AI service to rewrite a prompt's text, shows the answer as Markdown,
 * and lets the user apply it. startRewrite checks its guards, builds one prompt entry and a
 * tracker, then launches loadRewrite in the given scope. On non-blank text, loadRewrite calls
 * showRewrittenText, which stores lastText and switches the dialog into its replace state.
 * applyResult hands lastText and the tracker to the analytics callback, then dismisses. isLoading,
 * isDismissed, lastText and activeBinding are the state these calls share, and dismissing closes
 * any lifecycle binding.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import mivirio.cvbuilder.R
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.databinding.DialogCvAssistantBinding
import mivirio.cvbuilder.service.AiFunctionsService
import io.noties.markwon.Markwon

class LegacyAiRewriteDialog(
    private val context: Context,
    private val scope: CoroutineScope,
    analyticsLogger: Analytics,
    private val dispatcher: () -> Unit,
    private val onShow: () -> Unit,
    private val analytics: (String, RewriteTracker?) -> Unit,
    private val onReplace: () -> Unit,
) {
    val dialog = Dialog(context)
    /**
     * Inflated with the dialog's own context rather than the constructor's context.
     */
    val binding = DialogCvAssistantBinding.inflate(LayoutInflater.from(dialog.context))

    private val rewriter = RewriteEventFactory(analyticsLogger)

    /**
     * Replaced on every startRewrite; loadRewrite, showRewrittenText and applyResult read this
     * field each time rather than a captured copy.
     */
    var callback: RewriteTracker? = null
    /**
     * Stays null until a rewrite is shown, so while it is null applyResult does nothing and a
     * finished request shows the retry button.
     */
    var lastText: String? = null
        private set
    var isLoading = false
        private set
    var isDismissed = false
        private set
    /**
     * Holds at most one binding; it is closed before a new one is made and on markDismissed.
     */
    private var activeBinding: LifecycleTextBinding? = null

    /** Closes the dialog; a dialog already gone is left alone. */
    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
        markDismissed()
    }

    /**
     * Sets the flag without touching the dialog; afterwards startRewrite returns at once and a
     * running request's finally block no longer shows retry.
     */
    fun markDismissed() {
        isDismissed = true
        activeBinding?.close()
        activeBinding = null
    }

    /**
     * Asks for a rewrite of the prompt's text in the legacy dialog's flow; one request at a time.
     * A request that ends without text offers the retry button.
     */
    fun startRewrite(prompt: PromptMenu) {
        // One request at a time: a second call while loading, or any call after dismissal, is
        // ignored.
        if (isLoading || isDismissed) return
        isLoading = true
        binding.rewriteButton.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
        // The same entry feeds both the tracker and loadRewrite, so both see the same built
        // prompt.
        val entry = AppServices.lazyAppVersion.value.buildPromptResult(prompt, PromptFlow.LEGACY_DIALOG)
        callback = rewriter.createRewriteEvent(prompt.menuType, prompt.language, prompt.getString2(R.string.app_language), PromptFlow.LEGACY_DIALOG, entry)
        // The finally block clears isLoading even when the coroutine is cancelled or loadRewrite
        // throws.
        scope.launch {
            try {
                loadRewrite(prompt, entry)
            } finally {
                isLoading = false
                // For example, a blank response sets no text, so lastText stays null and retry
                // appears.
                if (lastText == null && !isDismissed) binding.retryButton.visibility = View.VISIBLE
            }
        }
    }

    /** Hands the rewritten text to the editor, then closes the dialog. */
    fun applyResult() {
        val text = lastText ?: return
        analytics(text, callback)
        dismiss()
    }

    fun retry(prompt: PromptMenu) {
        // Cleared first because startRewrite never clears it, and the retry check reads it when
        // the request ends.
        lastText = null
        startRewrite(prompt)
    }

    suspend fun loadRewrite(prompt: PromptMenu, entry: PromptResult) {
        try {
            val api = AppServices.lazyRemoteConfigDefaults.value as AiFunctionsService
            val content = api.rewriteAiAssistant(entry.prompt, prompt.getLanguage().code)
            // Checked after the service call so a cancelled coroutine shows nothing.
            coroutineContext.ensureActive()
            val cleaned = prompt.cleanRevisedText(content)
            if (cleaned.isBlank()) {
                // Blank text after cleaning counts as its own outcome and only shows the error
                // toast; lastText is left unchanged.
                callback?.setOutcomeOnce(RewriteOutcome.BLANK_RESPONSE)
                Toasts.show(R.string.cv_assistant_error)
            } else {
                callback?.markSuccess()
                showRewrittenText(cleaned)
                onReplace.invoke()
            }
        } catch (e: CancellationException) {
            // Logged as a failure; ensureActive then rethrows only if this coroutine itself was
            // cancelled, otherwise the exception ends here without a toast.
            callback?.recordFailure(e)
            coroutineContext.ensureActive()
        } catch (e: Exception) {
            callback?.recordFailure(e)
            // Network errors are reported as expected transient failures and all other errors as
            // unexpected; both cases then show the same toast.
            if (ErrorReporter2.isNetworkError(e)) {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.OPENAI_NETWORK_TRANSIENT,
                    "LegacyAiRewriteDialog.loadRewrite",
                    "openai_request_failed",
                    mapOf(
                        "exceptionClass" to e.javaClass.simpleName,
                        "message" to e.message,
                    ),
                    0,
                )
            } else {
                ErrorReporter2.recordUnexpectedWithDefaults(
                    "LegacyAiRewriteDialog.loadRewrite",
                    "openai_request_failed",
                    e,
                    null,
                    24,
                )
            }
            Toasts.show(R.string.cv_assistant_error)
        }
    }

    fun showRewrittenText(rewrittenText: String) {
        val ctx = context
        val markwon = Markwon.create(ctx)
        markwon.setMarkdown(binding.cvAssistantMessage, rewrittenText)
        binding.cvAssistantMessage.setTextColor(ctx.getColor(R.color.textColor))
        // Read back from the view, so lastText holds the rendered text without Markdown markup,
        // not the raw response.
        lastText = binding.cvAssistantMessage.text.toString()
        // The rewrite is on screen: only a displayed rewrite may be applied (applyAiRewrite).
        callback?.markDisplayed()

        activeBinding?.close()
        // A lifecycle is found only when the context is a LifecycleOwner, and a binding is made
        // only while the dialog is showing.
        val lifecycle = (context as? LifecycleOwner)?.lifecycle
        val viewBinding = binding.cvAssistantMessage
        if (dialog.isShowing && lifecycle != null) {
            activeBinding = LifecycleTextBinding(viewBinding, lifecycle, RewriteCallback(this, 0), RewriteCallback(this, 1))
        }

        // Switches the dialog from its assistant state to its replace state.
        binding.cvAssistantTitle.setText(R.string.cv_assistant_replace_title)
        binding.cvAssistantTitle.setTextColor(ctx.getColor(R.color.colorWhite))
        binding.cvAssistantCopyButton.visibility = View.GONE
        binding.cvAssistantReplaceButton.visibility = View.VISIBLE
        binding.cvAssistantShowMeButton.visibility = View.VISIBLE
        binding.cvAssistantProBadge.visibility = View.VISIBLE
    }
}

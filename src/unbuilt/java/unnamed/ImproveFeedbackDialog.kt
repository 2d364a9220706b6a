package unnamed

import com.google.android.gms.auth.api.signin.GoogleSignIn
import android.app.Dialog
import android.content.DialogInterface
import android.text.InputFilter
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import mivirio.cvbuilder.R
import java.io.IOException

class ImproveFeedbackDialog : DialogFragment() {

    var pendingJob: Job? = null

    companion object {

        /**
         * Shared by every dialog instance and created on first use, so one client is built for all
         * sends.
         */
        private val defaultClient: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun updateSendButton(button: Button, isSendingState: BooleanHolder, editText: EditText, activity: FragmentActivity) {
            // Send is enabled only while no send is in flight and the trimmed text passes
            // isValidFeedback, e.g. "  ok  " trims to 2 characters and stays disabled.
            button.isEnabled = !isSendingState.enabled && isValidFeedback(editText.text.toString().trim())

            val colorRes = if (button.isEnabled) R.color.textColor else R.color.textColorDisabled
            button.setTextColor(activity.getColor(colorRes))
        }

        // Rejects short or throwaway answers and text that contains an overly long word
        @JvmStatic
        fun isValidFeedback(text: String): Boolean {
            // Whole-text, case-insensitive matches only, so "nothing" is rejected but "nothing
            // much" passes; 4 characters or fewer fail, e.g. "good" fails and "great" passes.
            if (text.length <= 4 || text.equals("nothing", ignoreCase = true) || text.equals("everything", ignoreCase = true)) {
                return false
            }

            val characterThreshold = 18
            // Splitting on whitespace runs means one token of 18 or more characters rejects the
            // whole text, even if the rest is fine.
            val words = text.split("\\s+".toRegex())
            for (word in words) {
                if (word.length >= characterThreshold) {
                    return false
                }
            }
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        val dialogView = dialog?.findViewById<EditText>(R.id.dialog_improve_edit_text)
        dialogView?.requestFocus()
        // Keeps the keyboard open whenever the dialog resumes, so the focused field can be typed
        // into at once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before the base dismiss so a send still running does not outlive the dialog.
        pendingJob?.cancel()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireActivity()
        val dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dialog_how_can_we_improve)

        val editText = dialog.findViewById<EditText>(R.id.dialog_improve_edit_text)!!
        val sendButton = dialog.findViewById<Button>(R.id.dialog_improve_send_button)!!
        val isSendingState = BooleanHolder()

        editText.filters = arrayOf(InputFilter.LengthFilter(1000))
        editText.addTextChangedListener(AdsSuspendBlock(sendButton, isSendingState, this, editText, ctx))

        sendButton.setOnClickListener(SuspendAction(editText, isSendingState, this, sendButton, ctx, dialog))
        dialog.findViewById<Button>(R.id.dialog_improve_cancel_button)!!.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    val callFactory: Call.Factory = defaultClient

    suspend fun sendFeedback(feedback: String): Boolean {
        // A missing email is sent as "Unknown"; a missing pageName argument appears as "null" in
        // the template.
        val email = GoogleSignIn.getLastSignedInAccount(requireActivity())?.email ?: "Unknown"
        val pageName = requireArguments().getString("pageName")

        val payload = FeedbackPayload(feedback, "$pageName - $email")

        val request = Request.Builder()
            .url((System.getProperty("cvbuilder.api.url") ?: "https://hooks.zapier.com/") + "hooks/catch/YOUR_ACCOUNT_ID/YOUR_HOOK_ID/")
            .post(
                Json.encodeToString(FeedbackPayload.serializer(), payload).toRequestBody("application/json; charset=utf-8".toMediaType())
            )
            .build()

        return try {
            val executeCall = callFactory.newCall(request)
            // Resumes with the HTTP status code once the call completes
            val responseCode = suspendCancellableCoroutine<Int> { continuation ->
                executeCall.enqueue(StatusCodeCallback(continuation))
                // Cancelling the coroutine also cancels the HTTP call.
                continuation.invokeOnCancellation { executeCall.cancel() }
            }

            // Non-2xx codes are reported as expected failures and return false; only IOException
            // is caught, so other errors propagate.
            if (responseCode !in 200..299) {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.USER_FLOW_EXPECTED,
                    "HowCanWeImprove",
                    "send_failed",
                    mapOf("status_code" to responseCode),
                    0,
                )
            }
            responseCode in 200..299
        } catch (e: IOException) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.NETWORK_TRANSIENT,
                "HowCanWeImprove",
                "send_failed",
                mapOf("exception" to e.javaClass.simpleName),
                0,
            )
            false
        }
    }

    fun showForPage(activity: FragmentActivity, page: String) {
        val args = bundleOf("pageName" to page)
        // Arguments must be set before showing, since sendFeedback reads "pageName" from them.
        arguments = args
        show(activity.supportFragmentManager, "HowCanWeImprove")
    }
}

/*
 * Click handler for the feedback dialog. It marks the shared flag as sending, refreshes the send
 * button, and sends the trimmed text in the activity's lifecycle scope. A successful send
 * dismisses the dialog. A failed one clears the flag and refreshes the button again so the user
 * can retry.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The feedback dialog's send button: sends the trimmed text once, with the button off meanwhile;
 * a sent answer closes the dialog, a failed one leaves it open to try again.
 */
class SuspendAction(
    private val editText: EditText,
    private val isSendingState: BooleanHolder,
    private val fragment: ImproveFeedbackDialog,
    private val sendButton: Button,
    private val activity: FragmentActivity,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is set before the button refresh so the refreshed button already reflects the
        // send in progress.
        isSendingState.enabled = true
        ImproveFeedbackDialog.updateSendButton(sendButton, isSendingState, editText, activity)
        // The job is kept on the fragment and runs in the activity's scope, so destroying the
        // activity cancels the send.
        fragment.pendingJob = activity.lifecycleScope.launch {
            // The text is read and trimmed when the coroutine starts, after the click, and is not
            // read again during the send.
            val sent = fragment.sendFeedback(editText.text.toString().trim())
            // The flag is cleared on both outcomes. A dismissed dialog needs no refresh, and after
            // a failure the button is redrawn with the flag off.
            isSendingState.enabled = false
            if (sent) {
                dialog.dismiss()
            } else {
                ImproveFeedbackDialog.updateSendButton(sendButton, isSendingState, editText, activity)
            }
        }
    }
}

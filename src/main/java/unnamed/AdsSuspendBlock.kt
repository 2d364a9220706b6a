/*
 * Keeps the feedback dialog's send button in step with its text: each finished edit calls
 * ImproveFeedbackDialog.updateSendButton with the button, the shared sending flag, the field and
 * the activity. The dialog argument itself is not stored.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

/**
 * Re-checks the feedback dialog's send button after every edit of its text.
 */
class AdsSuspendBlock(
    private val sendButton: Button,
    private val isSendingState: BooleanHolder,
    @Suppress("UNUSED_PARAMETER") dialog: ImproveFeedbackDialog,
    private val editText: EditText,
    private val activity: FragmentActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        ImproveFeedbackDialog.updateSendButton(sendButton, isSendingState, editText, activity)
    }
}

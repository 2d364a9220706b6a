/*
 * Drives the improve-feedback dialog from end to end against the local stub server. It shows the
 * dialog over a bare FragmentActivity and checks that a throwaway answer leaves sending disabled.
 * It then sends a real answer and polls until the dialog closes. The dialog's pendingJob is
 * checked last, so the send must have finished and not merely started.
 */
package mivirio.cvbuilder.service

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import mivirio.cvbuilder.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import unnamed.ImproveFeedbackDialog
import java.time.Duration

/** The "how can we improve" dialog posts the answer to its hook (the local server): a sent answer closes it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackHookTest {

    @Test
    fun anAnswerIsSentAndTheDialogCloses() {
        StubServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feedback = ImproveFeedbackDialog()
        feedback.showForPage(activity, activity.getString(R.string.menu_contact))
        // Runs the main looper so the dialog's show is carried out before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = feedback.dialog!!
        val send = dialog.findViewById<Button>(R.id.dialog_improve_send_button)!!
        val answer = dialog.findViewById<EditText>(R.id.dialog_improve_edit_text)!!
        answer.setText("nothing")
        assertFalse(send.isEnabled)

        answer.setText("Please add a template with two columns")
        send.performClick()
        // Runs up to 100 rounds of 100 ms of looper time plus 20 ms of real sleep, about two
        // seconds of real time. This lets the send's work progress and its reply reach the main
        // looper before the loop gives up.
        for (i in 0 until 100) {
            if (!dialog.isShowing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse(dialog.isShowing)
        // The dialog closing alone is not enough: the job behind the send must also report
        // completion.
        assertTrue(feedback.pendingJob!!.isCompleted)
    }
}

/*
 * Shows the email input screen in Compose, drawn edge to edge, and passes it the view model and
 * the activity's finish so that the screen can close itself.
 */
package mivirio.cvbuilder.ui.newonboard.email

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import emailinput.EmailInputViewModel

class OnboardingEmailInputActivity : AppCompatActivity() {
    /**
     * Built through the factory on first access and kept across configuration changes.
     */
    private val viewModel: EmailInputViewModel by viewModels { EmailInputViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            EmailInputContent(viewModel = viewModel, finish = ::finish)
        }
    }
}

/*
 * Shows the name input screen in Compose, drawn edge to edge, and hands it the view model along
 * with finish so that the screen can end the activity.
 */
package mivirio.cvbuilder.ui.newonboard.name

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import nameinput.NameInputViewModel

class OnboardingNameInputActivity : AppCompatActivity() {
    /**
     * Created lazily by the factory and kept across configuration changes.
     */
    private val viewModel: NameInputViewModel by viewModels { NameInputViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            NameInputContent(viewModel = viewModel, finish = ::finish)
        }
    }
}

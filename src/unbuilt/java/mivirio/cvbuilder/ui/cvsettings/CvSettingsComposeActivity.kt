package mivirio.cvbuilder.ui.cvsettings

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import unnamed.SettingsViewModel
import unnamed.q20

/**
 * The activity base type is q20, not ComponentActivity, so any hooks q20 adds also run for this
 * screen.
 */
class CvSettingsComposeActivity : q20() {
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A scrim color of 0 is fully transparent. The navigation bar follows the system light or
        // dark theme.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.auto(0, 0))
        setContent {
            // Collection pauses while the activity is below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            CvSettingsRoute(
                uiState = uiState,
                onEvent = viewModel::onEvent,
                onNavigateBack = ::finish,
            )
        }
    }
}

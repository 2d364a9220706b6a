/*
 * Hosts the language step of onboarding as a Compose screen. A language the user picks goes to the
 * view model. Continuing calls saveData first and then opens the job title step, and the intro
 * step is named as the screen to go back to.
 */
package mivirio.cvbuilder.ui.newonboard.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import languagescreen.LanguageViewModel
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.AppViewModelFactory
import mivirio.cvbuilder.ui.newonboard.tryStartActivity

class NewOnboardLanguageActivity : AppCompatActivity() {

    /**
     * Created by AppViewModelFactory and scoped to this activity, so the same instance and its
     * chosen language outlive configuration changes such as rotation.
     */
    private val viewModel: LanguageViewModel by viewModels { AppViewModelFactory() }

    companion object {
        const val stepIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OnboardingLanguageScreen(
                screenTitle = stringResource(R.string.language_screen_title),
                screenSubtitle = stringResource(R.string.language_screen_subtitle),
                screenUiState = viewModel.uiState,
                onLanguageSelector = { language ->
                    viewModel.updateSelectedLanguage(language)
                },
                onCreateResume = {
                    viewModel.saveData()
                    tryStartActivity(NewOnboardJobTitleActivity::class.java)
                },
                previousScreenActivity  = NewOnboardIntroActivity::class.java,
                stepIndex = stepIndex,
            )
        }
    }
}

/*
 * Hosts the template step of onboarding as a Compose screen. It shows the loaded templates with
 * the view model's current pick, and sends new picks to the view model. Continuing calls saveData
 * and then opens the home screen, and the personalize step is named as the way back.
 */
package mivirio.cvbuilder.ui.newonboard.template

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.AppViewModelFactory
import mivirio.cvbuilder.ui.newonboard.tryStartActivity
import templatescreen.TemplateViewModel

class NewOnboardTemplateActivity : AppCompatActivity() {

    /**
     * Lazy, so loadTemplates runs once per activity instance, on the first read inside setContent,
     * and recompositions reuse the same list.
     */
    private val templates: List<ResTemplate> by lazy {
        loadTemplates()
    }
    /**
     * Built by AppViewModelFactory and kept across configuration changes, so selectedTemplate is
     * not lost on rotation.
     */
    private val viewModel: TemplateViewModel by viewModels { AppViewModelFactory() }

    companion object {
        const val stepIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OnboardingTemplateScreen(
                screenTitle = stringResource(R.string.template_screen_title),
                screenSubtitle = stringResource(R.string.template_screen_subtitle),
                screenUiState = viewModel.uiState,
                selectedTemplate = viewModel.selectedTemplate,
                onSelectTemplate = {
                    viewModel.updateTemplateSelection(it)
                },
                templates = templates,
                onCreateResume = {
                    viewModel.saveData()
                    tryStartActivity(NewHomeActivity:: class.java)
                },
                previousScreenActivity  = NewOnboardPersonalizeActivity::class.java,
                stepIndex = stepIndex,
            )
        }
    }
}

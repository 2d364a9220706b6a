/*
 * Composes the assistant screen from the view model: it collects the UI state, draws the input
 * text, then draws either the error string or the state's subTitle. When the state carries a
 * response id, it reports the shown text back through a side effect.
 */
package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity

/**
 * The AI assistant's compose view (kind 0): the section's original text and its rewrite, which
 * shows the loading text while the request runs and the error text when it fails; a shown rewrite is
 * marked displayed.
 */
class AiAssistantContent(private val activity: AiAssistantActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val model = activity.viewModel
        // collectAsState subscribes to uiState, so each new value recomposes this content.
        val state = SnapshotStateKt.collectAsState(model.uiState, null, composer, 0, 1).value as UiState
        text(model.inputText, composer)
        val rewrite = if (state.hasError) {
            StringResources_androidKt.stringResource(R.string.cv_assistant_error, composer, 0)
        } else {
            state.subTitle
        }
        text(rewrite, composer)
        // Once shown, the rewrite counts as displayed on its request (LambdaAdapter kind 2); the editor takes only a displayed rewrite.
        val rewriteId = state.responseId
        // SideEffect runs after every successful composition, so the report repeats on each
        // recomposition with the text then shown, not once per id.
        if (rewriteId != null) EffectsKt.SideEffect({ LambdaAdapter(2, model, rewriteId).invoke(rewrite) }, composer, 0)
    }

    private fun text(value: String, composer: Composer) {
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
    }
}

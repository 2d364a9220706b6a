/*
 * Draws the examples screen from ExamplesViewModel's uiState, which is collected as Compose state
 * so that every new state value recomposes it. The section's examples always come first, and when
 * the assistant is hidden the function stops there. Otherwise the title field writes straight into
 * the view model's state, and the button starts generateExamples. One status line follows.
 */
@file:JvmName("ExamplesScreenKt")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * ExamplesComposeFragment's screen (ComposeLambda kind 19): the section's examples, the target
 * title the AI examples are written for, the button that generates them, and then the loading
 * text, the error message or the generated examples.
 */
fun ExamplesScreen(viewModel: ExamplesViewModel, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-509599481)
    val state = SnapshotStateKt.collectAsState(viewModel.uiState, null, c, 0, 1).value as ExamplesUiState
    text(state.examples, c)
    // Both exits must end the restart group opened above and register the same re-run; otherwise
    // the composer's groups go out of balance.
    if (!state.assistantVisible) {
        c.endRestartGroup()?.updateScope { next, _ -> ExamplesScreen(viewModel, next as Composer, changed or 1) }
        return
    }
    // Each keystroke replaces the state with the new title and sets isInputEdited to true; nothing
    // here sets it back.
    TextFieldKt.TextField(state.targetTitle, { title: String ->
        viewModel._uiState.value = viewModel._uiState.value.copy(targetTitle = title, isInputEdited = true)
    }, Modifier.Companion, true, null, c, 0, 0)
    val label = StringResources_androidKt.stringResource(R.string.menu_examples, c, 0)
    // The button is disabled while isGenerating, so it cannot start a second generation while one
    // runs.
    ButtonKt.Button({ viewModel.generateExamples() }, Modifier.Companion, !state.isGenerating, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, c, 48, 0)
    val error = state.errorMessage
    // The order decides what shows: loading hides any error, an error hides the result, and a
    // blank result shows nothing.
    when {
        state.isGenerating -> text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
        error != null -> text(error, c)
        state.generatedExamples.isNotBlank() -> text(state.generatedExamples, c)
    }
    c.endRestartGroup()?.updateScope { next, _ -> ExamplesScreen(viewModel, next as Composer, changed or 1) }
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

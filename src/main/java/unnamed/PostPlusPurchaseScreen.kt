/*
 * Draws the post-purchase page from the view model's uiState flow. The state is collected inside
 * the restart group, so a new banner or message redraws this function. The continue button calls
 * onContinue.
 */
package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * The Plus member page (PostPlusPurchaseActivity): the last CV scan's warnings banner and the
 * message of the view model's state when there are any, then the continue button.
 */
object PostPlusPurchaseScreen {
    private fun text(value: String, composer: Composer) {
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
    }

    @JvmStatic
    fun content(viewModel: PostPlusPurchaseViewModel, onContinue: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1683214806)
        val state = SnapshotStateKt.collectAsState(viewModel.uiState, null, c, 0, 1).value
        // A null banner or message draws nothing, so an empty state leaves only the button.
        state.banner?.let { text(it, c) }
        state.message?.let { text(it, c) }
        val label = StringResources_androidKt.stringResource(R.string.action_continue, c, 0)
        ButtonKt.Button(
            onContinue, Modifier.Companion, true, null, null, null, null, null,
            ComposableLambdaKt.rememberComposableLambda(-1683214807, true, { _: Any?, inner: Composer, _: Int ->
                TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
            }, c),
            c, 48, 0,
        )
        // changed or 1 forces the rerun that Compose schedules when the collected state changes.
        c.endRestartGroup()?.updateScope { next, _ -> content(viewModel, onContinue, next as Composer, changed or 1) }
    }
}

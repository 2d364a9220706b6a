@file:JvmName("SerializationUtil")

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
 * The View CV screen: the generated CV (its page count), the loading text while it is being made,
 * the error text when that failed, and the download button.
 */
fun ViewCvScreen(viewModel: ViewCvViewModel, onClickDownload: () -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1540597496)
    val state = SnapshotStateKt.collectAsState(viewModel.uiState, null, c, 0, 1).value as ViewCvUiState
    when {
        state.isLoading -> text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
        state.hasError -> text(StringResources_androidKt.stringResource(R.string.error_load_details, c, 0), c)
        else -> text(StringResources_androidKt.stringResource(R.string.menu_view_cv, c, 0) + " (" + state.numPages + ")", c)
    }
    val label = StringResources_androidKt.stringResource(R.string.action_download, c, 0)
    ButtonKt.Button(
        onClickDownload, Modifier.Companion, !state.isLoading, null, null, null, null, null,
        ComposableLambdaKt.rememberComposableLambda(1540597497, true, { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, c),
        c, 48, 0,
    )
    c.endRestartGroup()?.updateScope { next, _ -> ViewCvScreen(viewModel, onClickDownload, next as Composer, changed or 1) }
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

@file:JvmName("ChooseTemplateScreenKt")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

/**
 * ChooseTemplateActivity's screen (ComposeLambdaDispatcher case 5's b01.c): the preview, the
 * templates, the chosen one marked (choosing one redraws the preview through onChangeTemplate), the
 * change-colour button that opens the chosen template's colours (onChangeColor), the loading text
 * while the preview is drawn, and Save, which stores the template with its colour and closes.
 * entryAnimationDone only times the entry animation, which this stand-in renderer does not play.
 */
fun ChooseTemplateScreen(viewModel: ChooseTemplateViewModel, entryAnimationDone: Boolean, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1303330508)
    val state = SnapshotStateKt.collectAsState(viewModel.uiStateFlow, null, c, 0, 1).value as ChooseTemplateViewState
    val context = c.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
    if (state.isLoading) {
        text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
    }
    // The preview page takes the screen's width, at most max_screen_width (ChooseTemplateContent's
    // page box); the view model draws nothing until it has a width.
    val width = minOf(context.resources.displayMetrics.widthPixels, context.resources.getDimensionPixelSize(R.dimen.max_screen_width))
    if (width != viewModel.templateWidth) {
        viewModel.templateWidth = width
        viewModel.viewModelScope.launch {
            viewModel.initJob.join()
            viewModel.setTemplateStates(context)
        }
    }
    viewModel.previewBitmapFlow.value?.let { preview ->
        ImageKt.Image(AndroidImageBitmap_androidKt.asImageBitmap(preview), null, Modifier.Companion, null, null, 1f, null, 0, c, 0, 0)
    }
    viewModel.templateIds.forEachIndexed { position, template ->
        button((if (position == state.templateNumber) "✓ " else "") + template.name, c) {
            viewModel.viewModelScope.launch { viewModel.onChangeTemplate(context, position) }
        }
    }
    button(StringResources_androidKt.stringResource(R.string.content_descript_change_color, c, 0), c) {
        viewModel.onChangeColorClicked()
    }
    // The colour picker shows once the change-colour button opened it, for a template with colours.
    if (state.isColorPickerVisible) state.colorPickerColors.forEachIndexed { index, color ->
        button((if (index == state.selectedColorIndex) "✓ " else "") + String.format("#%06X", 0xFFFFFF and (color as Int)), c) {
            viewModel.viewModelScope.launch { viewModel.onChangeColor(context, index) }
        }
    }
    button(StringResources_androidKt.stringResource(R.string.action_save, c, 0), c) {
        AppServices.fetchRequest.applyTemplate(viewModel.selectedTemplate, state.selectedColorIndex, null)
        (context as? Activity)?.finish()
    }
    c.endRestartGroup()?.updateScope { next, _ ->
        ChooseTemplateScreen(viewModel, entryAnimationDone, next as Composer, changed or 1)
    }
}

private fun button(label: String, composer: Composer, onClick: () -> Unit) {
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 48, 0)
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

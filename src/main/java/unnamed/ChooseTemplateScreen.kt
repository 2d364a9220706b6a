/*
 * Composable pieces of the template chooser. ChooseTemplateScreen collects the view model's state,
 * builds the callbacks for template, colour and page size, and places ChooseTemplateContent in a
 * Box node, while the smaller functions draw the preview, the continue action and the colour list.
 * Template and colour changes run as coroutines on the view model's scope, and a width change
 * waits for initJob before redrawing the template states.
 */
@file:JvmName("ChooseTemplateScreenKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

/**
 * ChooseTemplateActivity's screen (ComposeLambdaDispatcher case 5's b01.c): a Box holding the first
 * commit's ChooseTemplateContent on the view model's state. Previous/next step through the
 * templates (wrapping round), the change-colour button opens the chosen template's colours,
 * and Continue stores the template with its colour and closes.
 * entryAnimationDone only times the entry animation, which this stand-in renderer does not play.
 */
fun ChooseTemplateScreen(viewModel: ChooseTemplateViewModel, entryAnimationDone: Boolean, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1303330508) as ComposerImpl
    val state = SnapshotStateKt.collectAsState(viewModel.uiStateFlow, null, c, 0, 1).value as ChooseTemplateViewState
    val context = c.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
    // The page box reports its size through onSizeChanged; the view model draws nothing until it
    // has a width. The stand-in renderer measures nothing, so the window's width (at most
    // max_screen_width, the page box's limit) is given here as well.
    val onPageSized = object : Mapper {
        override fun invoke(param: Any?): Any? {
            // An IntSize packs into a Long with the width in the high 32 bits, so shifting right
            // by 32 takes it back: 1080 shl 32 gives 1080.
            val width = ((param as Long) shr 32).toInt()
            // Only a new width starts work, so the call made on every recomposition with the same
            // width launches nothing.
            if (width != viewModel.templateWidth) {
                viewModel.templateWidth = width
                viewModel.viewModelScope.launch {
                    viewModel.initJob.join()
                    viewModel.setTemplateStates(context)
                }
            }
            return Unit
        }
    }
    // For example, a 1440-pixel window with a 900-pixel limit gives 900.
    val width = minOf(context.resources.displayMetrics.widthPixels, context.resources.getDimensionPixelSize(R.dimen.max_screen_width))
    onPageSized.invoke(width.toLong() shl 32)
    // Adding count before the modulo keeps the index non-negative: with 5 templates, stepping back
    // from 0 gives (0 - 1 + 5) % 5 = 4, and stepping forward from 4 gives 0.
    val step = { direction: Int ->
        val count = viewModel.templateIds.size
        val position = (viewModel.uiStateFlow.value.templateNumber + direction + count) % count
        viewModel.viewModelScope.launch { viewModel.onChangeTemplate(context, position) }
        Unit
    }
    val onColorSelected = object : Mapper {
        override fun invoke(param: Any?): Any? {
            viewModel.viewModelScope.launch { viewModel.onChangeColor(context, param as Int) }
            return Unit
        }
    }
    // The colour index is read from the flow at click time, not from the composed state, and
    // finish runs only when the context is an Activity.
    val onContinue = {
        AppServices.fetchRequest.applyTemplate(viewModel.selectedTemplate, viewModel.uiStateFlow.value.selectedColorIndex, null)
        (context as? Activity)?.finish()
        Unit
    }
    val padding = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, c, 0)
    val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The same padding fills both padding arguments, and the preview bitmap is read from its
    // flow's current value rather than collected.
    val content = ChooseTemplateContent(padding, padding, true, { step(-1) }, { step(1) }, { viewModel.onChangeColorClicked() },
        isLandscape, state, onContinue, onPageSized, viewModel.previewBitmapFlow.value, onColorSelected)
    val nodeFactory = ComposeUiNode.Companion
    val alignments = Alignment.Companion
    // Builds the Box node by hand: it creates the node on first insertion and reuses it after,
    // then sets a top-start Box measure policy that does not pass down minimum constraints. It
    // runs the content, then closes the node.
    c.startReusableNode()
    if (c.inserting) c.createNode(nodeFactory.constructor) else c.useNode()
    NodeUpdater.updateLayoutNode(nodeFactory, c, BoxKt.maybeCachedBoxMeasurePolicy(alignments.topStart, false), c, c.currentCompositionLocalMap)
    content.invoke(BoxScopeInstance.INSTANCE, c, 0)
    c.endNode()
    // On invalidation Compose re-runs the whole screen with bit 0 of changed set.
    c.endRestartGroup()?.updateScope { next, _ ->
        ChooseTemplateScreen(viewModel, entryAnimationDone, next as Composer, changed or 1)
    }
}

/** The preview page: the drawn bitmap of the template at templateNumber. */
fun showImage(image: Bitmap, templateNumber: Int, modifier: Modifier, composer: Composer, changed: Int) {
    // A replace group keyed by templateNumber gives each template's image its own group, so a new
    // number replaces the image rather than updating it.
    composer.startReplaceGroup(templateNumber)
    ImageKt.Image(AndroidImageBitmap_androidKt.asImageBitmap(image), null, modifier, null, null, 1f, null, 0, composer, 0, 0)
    composer.endReplaceGroup()
}

/** Continue: a spinner while loading, else the button in the given colours. */
fun ContinueButton(onClick: () -> Unit, modifier: Modifier, containerColor: Long, contentColor: Long, paddingRes: Int, loading: Boolean,
    composer: Composer, changed: Int) {
    // While loading no button is composed, so onClick cannot fire.
    if (loading) {
        ProgressIndicatorKt.CircularProgressIndicator(modifier, contentColor, 0f, 0L, 0, 0f, composer, 0, 0)
    } else {
        button(StringResources_androidKt.stringResource(R.string.action_continue, composer, 0), composer, onClick)
    }
}

/**
 * The colour picker's content: the chosen template's colours, the selected one marked; a choice
 * goes to onColorSelected with its index. The stand-in lays them out the same in landscape.
 */
class ColorPickerSheetContent(val isLandscape: Boolean, val uiState: ChooseTemplateViewState, val onColorSelected: Mapper) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Each colour shows as six hex digits with the alpha byte masked off, so 0xFF112233
        // becomes #112233, and a tick marks the selected one; a choice passes on its index.
        uiState.colorPickerColors.forEachIndexed { index, color ->
            button((if (index == uiState.selectedColorIndex) "✓ " else "") + String.format("#%06X", 0xFFFFFF and (color as Int)), composer as Composer) {
                onColorSelected.invoke(index)
            }
        }
        return Unit
    }
}

private fun button(label: String, composer: Composer, onClick: () -> Unit) {
    // Each button keeps the default enabled state and styling, with its label as its only content.
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 48, 0)
}

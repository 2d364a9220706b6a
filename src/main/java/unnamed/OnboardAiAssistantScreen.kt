/*
 * Draws the AI-assistant intro as two texts and a button inside one Compose restart group. The
 * title and message come from string resources, and emphasis markers are stripped from the
 * message, so "Get **better** CVs" shows as "Get better CVs". The button's label is read in the
 * outer group and captured by the inner content lambda. Tapping the button calls onShowMe.
 */
package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * The AI-assistant intro of OnboardAiAssistantActivity: what the CV assistant does, and a button
 * that goes on (onShowMe closes the intro with RESULT_OK).
 */
object OnboardAiAssistantScreen {
    private fun text(value: String, composer: Composer) {
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
    }

    @JvmStatic
    fun content(onShowMe: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-412305877)
        text(StringResources_androidKt.stringResource(R.string.cv_assistant, c, 0), c)
        // The message is markdown; the stand-in text shows it without the emphasis marks.
        text(StringResources_androidKt.stringResource(R.string.cv_assistant_message, c, 0).replace("**", ""), c)
        val label = StringResources_androidKt.stringResource(R.string.cv_assistant_show_me, c, 0)
        ButtonKt.Button(
            onShowMe, Modifier.Companion, true, null, null, null, null, null,
            ComposableLambdaKt.rememberComposableLambda(-412305878, true, { _: Any?, inner: Composer, _: Int ->
                TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
            }, c),
            c, 48, 0,
        )
        // When state read here changes, Compose runs this lambda to redraw only this function with
        // a new composer. Setting bit 0 of changed forces that rerun instead of letting it be
        // skipped.
        c.endRestartGroup()?.updateScope { next, _ -> content(onShowMe, next as Composer, changed or 1) }
    }
}

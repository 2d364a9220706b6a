// Stand-in for androidx.activity.compose's setContent as Kotlin source calls it: the content runs on each pass with that pass's composer as currentComposer.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.composeWith

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: () -> Unit) =
    ComponentActivityKt.setContent(this, parent, { composer: Composer, _: Int -> composeWith(composer, content) })

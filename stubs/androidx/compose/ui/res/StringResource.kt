// Stand-in for androidx.compose.ui.res's stringResource as Kotlin source calls it: the string read through the running composition's LocalContext.
package androidx.compose.ui.res

import androidx.compose.runtime.currentComposer

fun stringResource(id: Int): String = StringResources_androidKt.stringResource(id, currentComposer, 0)

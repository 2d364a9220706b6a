// Stand-in for androidx.compose.material3's Scaffold: the top bar, the content (given no padding), then the bottom bar; the snackbar host, floating button, colours and insets are taken as given and not applied.
@file:JvmName("ScaffoldKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Scaffold(modifier: Modifier?, topBar: Function2<Any?, Any?, Any?>?, bottomBar: Function2<Any?, Any?, Any?>?,
    snackbarHost: Function2<Any?, Any?, Any?>?, floatingActionButton: Function2<Any?, Any?, Any?>?, floatingActionButtonPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Function3<Any?, Any?, Any?, Any?>,
    composer: Composer, changed: Int, defaults: Int) {
    topBar?.invoke(composer, 0)
    // Compose passes padding that clears the bars and insets; here it is always zero.
    content.invoke(PaddingValues(0.0f, 0.0f, 0.0f, 0.0f), composer, 0)
    bottomBar?.invoke(composer, 0)
}

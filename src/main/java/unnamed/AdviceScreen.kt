/*
 * Draws an AdviceContent as a run of Text calls inside one restart group, so Compose can re-run
 * content by itself with the same state and visibility.
 */
package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The Advice tab (ComposeAdviceFragment): the section's advice blocks in order, markdown text as
 * text and each YouTube block as its youtu.be link; the videos show only while the tab is visible.
 */
object AdviceScreen {
    @JvmStatic
    fun content(state: AdviceState, visible: Boolean, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1180424630)
        for (block in state.content.blocks) {
            val (type, value) = block as Pair<*, *>
            val text = when (type as AdviceBlockType) {
                AdviceBlockType.MARKDOWN -> value as String
                AdviceBlockType.YOUTUBE -> if (visible) "https://youtu.be/$value" else null
            }
            if (text != null) {
                TextKt.Text(text, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, c, 48, 0, 0)
            }
        }
        // On invalidation Compose calls content again with bit 0 of changed set.
        c.endRestartGroup()?.updateScope { next, _ -> content(state, visible, next as Composer, changed or 1) }
    }
}

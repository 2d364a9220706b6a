package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * The updates a Column, Row or Box makes on its layout node right after starting it. Each value is
 * applied on every pass: applying is idempotent, and remembering the values would take slots the
 * node's content reads.
 */
object NodeUpdater {
    /** Sets the node's measure policy, then its composition locals. */
    @JvmStatic
    fun updateLayoutNode(
        factory: ComposeUiNode.Companion,
        composer: Composer,
        policy: MeasurePolicy,
        node: Composer,
        locals: CompositionLocalMap,
    ) {
        set(composer, policy, factory.setMeasurePolicy)
        set(composer, locals, factory.setResolvedCompositionLocals)
    }

    /** Sets the node's composite key hash; hands the composer on to [setModifier]. */
    @JvmStatic
    fun updateKeyHash(factory: ComposeUiNode.Companion, composer: Composer, keyHash: Int, node: Composer): Composer {
        set(composer, keyHash, factory.setCompositeKeyHash)
        return node
    }

    /** Sets the node's materialized modifier. */
    @JvmStatic
    fun setModifier(composer: Composer, node: Composer, modifier: Modifier) {
        val factory = ComposeUiNode.Companion
        set(node, modifier, factory.setModifier)
    }

    private fun <T> set(composer: Composer, value: T, block: Function2<ComposeUiNode, T, Unit>) {
        composer.apply(value, block)
    }
}

// Stand-in for androidx.compose.ui.node's modifier node chain pieces (NodeChain and its differ, coordinators, IntStack): what the recovered chain diff calls; the stand-in does not measure or draw them.
package androidx.compose.ui.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

class LayoutNode

/** A modifier node, as helpers that need its view or locals see it. */
interface DelegatableNode

/** The view hosting the node's composition; the stand-in attaches no node to a view. */
fun DelegatableNode.requireView(): android.view.View =
    throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")

interface LayoutModifierNode

open class NodeCoordinator(val layoutNode: LayoutNode) {
    var wrapped: NodeCoordinator? = null
    var wrappedBy: NodeCoordinator? = null
}

class LayoutModifierNodeCoordinator(layoutNode: LayoutNode, val layoutModifierNode: LayoutModifierNode) : NodeCoordinator(layoutNode)

/** A chain node that carries the element it was made from. */
class ElementNode(@JvmField var element: Modifier.Element) : Modifier.Node()

fun Modifier.Node.asLayoutModifierNode(): LayoutModifierNode? = this as? LayoutModifierNode

/** Invalidation of an inserted node: nothing is laid out or drawn by the stand-in, so there is nothing to redo. */
fun autoInvalidateNodeIncludingDelegates(node: Modifier.Node, remainingSet: Int, phase: Int) {
}

class NodeChain(val layoutNode: LayoutNode) {

    /** Hands [coordinator] to [start] and the nodes above it that shared start's old coordinator. */
    fun propagateCoordinator(start: Modifier.Node, coordinator: NodeCoordinator) {
        val old = start.coordinator
        var node: Modifier.Node? = start
        while (node != null && (node === start || node.coordinator === old)) {
            node.updateCoordinator(coordinator)
            node = node.parent
        }
    }

    /** Compares the old and new element lists position by position from [offset]; [node] is the cursor. */
    class Differ(
        val chain: NodeChain,
        var node: Modifier.Node,
        var offset: Int,
        var before: MutableVector<Modifier.Element>,
        var after: MutableVector<Modifier.Element>,
        var shouldAttach: Boolean,
    ) {
        /** Elements of the same class keep their node (it is updated in place). */
        fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean =
            before[offset + oldIndex]?.javaClass == after[offset + newIndex]?.javaClass
    }

    companion object {
        /** Unlinks [node]; its parent takes its place as the cursor. */
        @JvmStatic
        fun detachAndRemove(node: Modifier.Node): Modifier.Node {
            // Only relinks the neighbours; in Compose this also runs the node's detach lifecycle
            // when the node is attached.
            val parent = node.parent!!
            val child = node.child
            parent.child = child
            child?.parent = parent
            node.parent = null
            node.child = null
            return parent
        }

        /** Makes the node for [element] and links it after [previous]. */
        @JvmStatic
        fun createAndInsert(element: Modifier.Element, previous: Modifier.Node): Modifier.Node {
            // Always an ElementNode and never attached; Compose builds the node from the element
            // itself and attaches it when the chain is attached.
            val node = ElementNode(element)
            val next = previous.child
            node.parent = previous
            node.child = next
            previous.child = node
            next?.parent = node
            return node
        }

        /** The node now stands for [after]. */
        @JvmStatic
        fun updateNodeAndInvalidate(before: Modifier.Element, after: Modifier.Element, node: Modifier.Node) {
            // Nodes of other types are left unchanged; Compose calls the element's update on the
            // node and then invalidates it.
            if (node is ElementNode) node.element = after
        }
    }
}

/** An int stack with the push and sort helpers of the chain diff: ranges of four ints, diagonals of three. */
class IntStack(initialCapacity: Int) {
    @JvmField
    var content = IntArray(initialCapacity)

    @JvmField
    var size = 0

    private fun push(value: Int) {
        if (size == content.size) content = content.copyOf(maxOf(4, content.size * 2))
        content[size++] = value
    }

    fun pushRange(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        push(oldStart)
        push(oldEnd)
        push(newStart)
        push(newEnd)
    }

    fun pushDiagonal(x: Int, y: Int, length: Int) {
        push(x)
        push(y)
        push(length)
    }

    /** Sorts the diagonals starting at positions [start]..[end] (steps of three) by x, then y. */
    fun sortDiagonals(start: Int, end: Int) {
        val triples = (start..end step 3).map { intArrayOf(content[it], content[it + 1], content[it + 2]) }
            .sortedWith(compareBy<IntArray>({ it[0] }, { it[1] }))
        var position = start
        for (triple in triples) {
            content[position] = triple[0]
            content[position + 1] = triple[1]
            content[position + 2] = triple[2]
            position += 3
        }
    }
}

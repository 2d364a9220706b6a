/*
 * Joins a nested-scroll connection into a chain of nodes of this same class, found by walking up
 * the layout tree. In the pre-scroll and pre-fling phases the nearest ancestor is asked first, and
 * `parentConnection` gets what remains. In the post phases `parentConnection` is asked first, then
 * the ancestor. `onAttach` binds the dispatcher to this node and its coroutine scope. `onDetach`
 * keeps the nearest ancestor in `childNode` so post-flings can still be forwarded, and releases
 * the dispatcher only if it still points here.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollConnectionNode(
    parentConnection: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?
) : BaseController(), TreeNode, NestedScrollConnection {

    val nodeKey: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    lateinit var parentConnection: NestedScrollConnection
    var dispatcher: NestedScrollDispatcher
    var childNode: NestedScrollConnectionNode? = null

    init {
        this.parentConnection = parentConnection
        // A null dispatcher is replaced with a new one, so `dispatcher` is never null afterwards.
        this.dispatcher = dispatcher ?: NestedScrollDispatcher()
    }

    override fun onAttach() {
        // Binds the dispatcher to this node and clears any ancestor remembered by an earlier
        // detach.
        dispatcher.parent = this
        dispatcher.child = null
        childNode = null
        dispatcher.scopeProvider = { coroutineScope }
        dispatcher.coroutineScope = coroutineScope
    }

    override fun onDetach() {
        // Remembers the nearest ancestor so that flings can still reach it while detached.
        var ancestor: TreeNode? = null
        traverseAncestors(this) {
            ancestor = it
            false
        }
        childNode = ancestor as NestedScrollConnectionNode?
        dispatcher.child = childNode
        // Clears the binding only when the dispatcher still names this node, so a dispatcher
        // already rebound to another node keeps that binding.
        if (dispatcher.parent === this) {
            dispatcher.parent = null
            dispatcher.coroutineScope = null
            dispatcher.scopeProvider = { null }
        }
    }

    /**
     * Returns null while detached. A match needs the same key and exactly this class, so
     * subclasses never match. The scan covers nodes from this node's parent upward on the current
     * layout node, then each parent layout node starting from its tail. It skips layout nodes
     * whose aggregate kind set lacks bit 0x40000.
     */
    fun findNearestParent(): NestedScrollConnectionNode? {
        if (!isAttached) return null
        if (!node.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var current: BaseController? = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        // Walks up the layout tree looking for the nearest traversable node of this class and key.
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x40000) != 0) {
                        var candidate: BaseController? = current
                        var stack: MutableVector<BaseController>? = null
                        while (candidate != null) {
                            if (candidate is TreeNode && nodeKey == candidate.key &&
                                candidate.javaClass == NestedScrollConnectionNode::class.java
                            ) {
                                return candidate as NestedScrollConnectionNode
                            }
                            // A single matching delegate is followed directly via `continue`; with
                            // two or more, the current candidate and each further delegate are
                            // pushed, and the next candidate is popped from the stack.
                            if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<BaseController>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            candidate = stack.pop()
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }
        return null
    }

    override val key: Any
        get() = nodeKey

    fun nestedCoroutineScope(): CoroutineScope {
        // Recurses upward, so the outermost active ancestor scope wins. For example, node B under
        // an active A uses A's scope; if no ancestor scope is active, B uses its own dispatcher's
        // scope.
        val parentScope = findNearestParent()?.nestedCoroutineScope()

        return if (parentScope == null || !parentScope.isActive) {
            dispatcher.coroutineScope
                ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        } else {
            parentScope
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: Int): Offset {
        // For example, with available (0,10), if `parentConnection` consumes (0,4), the ancestor
        // is offered consumed plus (0,4) and available (0,6); when detached, only
        // `parentConnection` is asked.
        val consumedByParent = parentConnection.onPostScroll(consumed, available, source)
        val consumedByMe =
            if (isAttached) findNearestParent()?.onPostScroll(
                consumed + consumedByParent,
                available - consumedByParent,
                source
            ) ?: Offset.Zero else Offset.Zero
        return consumedByParent + consumedByMe
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val consumedByParent = parentConnection.onPostFling(consumed, available)
        val consumedByMe =
            if (isAttached) findNearestParent()?.onPostFling(consumed + consumedByParent, available - consumedByParent)
                ?: Velocity.Zero else childNode?.onPostFling(consumed + consumedByParent, available - consumedByParent)
                ?: Velocity.Zero
        return consumedByParent + consumedByMe
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The ancestor takes its share first, and `parentConnection` sees only the velocity left
        // over; the result is the sum of both.
        val consumedByChild =
            if (isAttached) findNearestParent()?.onPreFling(available) ?: Velocity.Zero else Velocity.Zero
        val available1 = available - consumedByChild
        val consumedByMe = parentConnection.onPreFling(available1)
        return consumedByChild + consumedByMe
    }

    override fun onPreScroll(available: Offset, source: Int): Offset {
        // As in `onPreFling`: the ancestor consumes first, and a detached node skips the ancestor
        // entirely.
        val consumedByChild =
            if (isAttached) findNearestParent()?.onPreScroll(available, source) ?: Offset.Zero else Offset.Zero
        val consumedByMe = parentConnection.onPreScroll(available - consumedByChild, source)
        return consumedByChild + consumedByMe
    }
}

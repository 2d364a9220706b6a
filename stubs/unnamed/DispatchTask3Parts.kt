// Stand-in for the library internals DispatchTask3's cases act on: Compose's modifier-local invalidation (ModifierLocalManager, MutableVector, LayoutNode/NodeChain heads, Modifier.Node), Navigation's back-stack entry with its SavedStateHandle view model, Compose observer nodes and a few state holders (size-dependent renderer, dialog state, saveable-state provider host), and kotlinx.serialization's contextual descriptor wrapper.
package unnamed

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/** A growable array whose first size slots are in use. */
class NodeVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun get(index: Int): Any? = content[index]

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** A modifier node, attached while its layout node is. */
open class ModifierNode {
    @JvmField var isAttached: Boolean = false
}

/** A modifier node whose reads of modifier locals are tracked, and redone on refresh. */
open class TrackedModifierNode : ModifierNode() {
    open fun refresh() {
    }
}

/** The state a queued node was invalidated with (which local changed). */
class NodeState(@JvmField val key: Any?)

class NodeChainHead(@JvmField val head: ModifierNode)

/** A layout node's modifier chain. */
class LayoutElement(@JvmField val nodes: NodeChainHead)

/** Queues nodes whose modifier locals changed and invalidates them in one pass. */
class InvalidationTracker {
    @JvmField var scheduled: Boolean = false
    @JvmField var pendingNodes: NodeVector? = null
    @JvmField var pendingNodeStates: NodeVector? = null
    @JvmField var pendingModifiers: NodeVector? = null
    @JvmField var pendingModifierStates: NodeVector? = null

    companion object {
        /** Marks the node's reads of the changed local stale and adds a tracked node to toUpdate, which the caller refreshes. */
        @JvmStatic
        fun invalidate(node: ModifierNode, state: NodeState, toUpdate: MutableSet<TrackedModifierNode>) {
            if (node is TrackedModifierNode) toUpdate.add(node)
        }
    }
}

/** Makes view models for a back-stack entry. */
fun interface ModelFactory {
    fun create(modelClass: KClass<*>): Any
}

/** A view-model lookup over one owner with one factory; each model class is made once. */
class ModelProvider(private val owner: Any, private val factory: ModelFactory) {
    private val models = HashMap<KClass<*>, Any>()

    fun get(modelClass: KClass<*>): Any = models.getOrPut(modelClass) { factory.create(modelClass) }

    companion object {
        @JvmStatic
        fun create(owner: Any, factory: ModelFactory): ModelProvider = ModelProvider(owner, factory)
    }
}

/** The view model that keeps a back-stack entry's saved state handle. */
class SavedStateHolderModel(@JvmField val handle: Any?)

/** A navigation back-stack entry: whether it is on the stack, its lifecycle and its view-model factory. */
class BackStackEntry(
    @JvmField val addedToBackStack: Boolean,
    @JvmField val lifecycleRegistry: Lifecycle,
    @JvmField val defaultFactoryLazy: Lazy<Any?>,
)

/** A value an observer node watches. */
class ObservedValue(@JvmField val value: Any?)

/** Where an observer node reads its value from. */
class ObservedSource(@JvmField val state: State<*>)

/** Calls back when the watched value changes. */
open class ObserverNode {
    @JvmField var source: ObservedSource? = null
    @JvmField var lastValue: ObservedValue? = null
    @JvmField var anchor: Any? = null

    open fun onValueChanged(anchor: Any, value: ObservedValue?) {
    }
}

/** A value worked out on first use and kept. */
class ValueComputer(private val compute: () -> Any?) {
    private var computed = false
    private var value: Any? = null

    companion object {
        @JvmStatic
        fun compute(computer: ValueComputer): Any? {
            if (!computer.computed) {
                computer.value = computer.compute()
                computer.computed = true
            }
            return computer.value
        }
    }
}

/** A size packed into one long: width in the high 32 bits, height in the low ones (as float bits). */
class PackedSize(@JvmField val packed: Long) {
    companion object {
        /** Whether either side is zero or less. */
        @JvmStatic
        fun isEmpty(packed: Long): Boolean =
            java.lang.Float.intBitsToFloat((packed shr 32).toInt()) <= 0f || java.lang.Float.intBitsToFloat(packed.toInt()) <= 0f
    }
}

fun interface SizeRenderer {
    fun render(packed: Long): Any?
}

/** Renders for the size in sizeState once that size is known. */
class SizedRenderer(@JvmField val sizeState: State<*>, @JvmField val renderer: SizeRenderer)

class ResultHolder(@JvmField val result: Any?)

/** A dismissible dialog's state: whether it is dismissed and what to run on dismissal. */
class ComposeState(@JvmField val dismissed: State<*>, @JvmField val onDismiss: (() -> Unit)?)

/** Writes its saveable state into a bundle. */
fun interface SavedStateProvider2 {
    fun saveState(bundle: Bundle)
}

class StateSaverHost(@JvmField val provider: SavedStateProvider2?)

/** A descriptor made contextual for a class: the same elements, named for the class. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ContextualDescriptor(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}

/** Holds a job that a detach or clear cancels. */
class JobOwner(@JvmField var job: kotlinx.coroutines.Job?)

/** A text input target: the view an input connection is made for. */
class InputTarget(@JvmField val view: android.view.View)

/** An int read when needed (a measured size). */
class SizeCell(@JvmField var value: Int) {
    fun current(): Int = value
}

/** A scrolling text field's state: content and viewport sizes, the scroll trigger mode, focus and the extra offset. */
class OffsetNode(
    @JvmField val contentSize: SizeCell,
    @JvmField val viewportSize: SizeCell,
    @JvmField val triggerMode: State<*>,
    @JvmField val focused: State<*>,
    private val offset: Int,
) {
    fun extraOffset(): Int = offset
}

/** A screen's view model as kind 5 reads it: the flow of its UI state. */
interface ScreenModel {
    val uiState: kotlinx.coroutines.flow.StateFlow<*>
}

/** The UI state kind 5 unwraps: what the screen shows. */
class ScreenUiState(@JvmField val content: Any?)

/** A registration that can be released by the owner that handed it out. */
class BindingRegistration(@JvmField val owner: RegistrationOwner?)

fun interface RegistrationOwner {
    fun release(registration: BindingRegistration, cause: Throwable?)
}

/** A listener binding torn down by kind 28: its key, its listeners and its registration. */
class DisposableBinding(@JvmField val key: Any?) {
    @JvmField val listeners: MutableList<Any?> = ArrayList()
    @JvmField var registration: BindingRegistration? = null
}

/** The listeners kind 28 drops: kind 21 matches the binding's own (here every) listener. */
class ItemFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}

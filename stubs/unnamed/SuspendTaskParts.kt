// Stand-in for Jetpack Compose foundation internals that SuspendTask2 (kinds 0, 1, 2, 8) calls under these names: a decay run, the transform/drag state a key or scroll zoom dispatches to, a snap controller's offset animation, scrollable fling logic, haptic feedback; and (kinds 6, 7) a screen's text-selection action run on a handler's dispatcher and a delayed empty request to a service client. Nothing animates, scrolls or sends here: each step returns at once.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A running decay (kind 0): start(velocity) runs it to its end. */
open class DecayRun {
    open fun start(velocity: Long, continuation: Any?): Any? = Unit
}

open class DecayAnimator(@JvmField val animation: DecayRun = DecayRun())

/** The layout node a modifier node sits on: its density. */
class LayoutNodeRef(@JvmField val density: Density)

object NodeUtils {
    @JvmStatic
    fun requireLayoutNode(node: Any?): LayoutNodeRef = LayoutNodeRef(object : Density {})
}

/** A packed DpOffset: x in the high 32 bits, y in the low 32 bits. */
object DpOffsets {
    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

/** A packed Velocity, laid out as DpOffsets. */
object VelocityUtils {
    @JvmStatic
    fun getX(packed: Long): Float = DpOffsets.getX(packed)

    @JvmStatic
    fun getY(packed: Long): Float = DpOffsets.getY(packed)

    @JvmStatic
    fun format(packed: Long): String = "(" + getX(packed) + ", " + getY(packed) + ") px/sec"
}

class DispatchOptions(@JvmField val flags: Int)

object EmptyDefaults {
    @JvmField
    val DEFAULT = EmptyDefaults
}

/** A pan by a packed pixel offset. */
class DragOffset(@JvmField val offset: Long, @JvmField val defaults: EmptyDefaults)

class ZoomTransform(@JvmField val scale: Float, @JvmField val offset: Long)

class ZoomState(@JvmField val transform: ZoomTransform)

/** The transform state a KeyboardZoomController drives: the current zoom, and pans dispatched to it. */
open class DraggableState {
    private var state = ZoomState(ZoomTransform(1.0f, 0L))

    open fun current(): Any? = state

    open fun dispatch(offset: DragOffset, options: DispatchOptions, continuation: Any?): Any? {
        state = ZoomState(ZoomTransform(state.transform.scale, OffsetFormatter.plus(state.transform.offset, offset.offset)))
        return Unit
    }
}

/** A snap controller (kind 2): the offset it animates back to zero, and the pending offset cleared after. */
open class SnapController(
    @JvmField val scope: CoroutineScope,
    @JvmField val offsetAnimation: Animatable<Any?, AnimationVector>,
    @JvmField val pendingOffset: MutableState<Any?>,
)

/** Scroll axes of a scrollable's fling (kind 8). */
interface ScrollAxis

class HorizontalAxis private constructor() : ScrollAxis {
    companion object {
        @JvmField
        val INSTANCE = HorizontalAxis()
    }
}

class VerticalAxis private constructor() : ScrollAxis {
    companion object {
        @JvmField
        val INSTANCE = VerticalAxis()
    }
}

class BothAxes private constructor() : ScrollAxis {
    companion object {
        @JvmField
        val INSTANCE = BothAxes()
    }
}

class ScrollLimits {
    companion object {
        fun getNoLimits(): Long = 0L
    }
}

class AxisBounds(@JvmField val limit: Long)

class ScrollBounds(@JvmField val horizontal: AxisBounds, @JvmField val vertical: AxisBounds)

enum class Priority { Default, UserInput, PreventUserInput }

/** The fling block run under the scroll logic's mutex. */
class FlingBlock(
    @JvmField val decay: Any?,
    @JvmField val velocity: Long,
    @JvmField val density: Density,
    @JvmField val logic: ScrollLogic,
    @JvmField val completion: Any?,
)

open class ScrollLogic(private val axis: ScrollAxis = VerticalAxis.INSTANCE) {
    @JvmField
    val mutex = Any()

    open fun currentAxis(): ScrollAxis = axis

    open fun decayAnimation(): Any? = null

    open fun bounds(): ScrollBounds = ScrollBounds(AxisBounds(ScrollLimits.getNoLimits()), AxisBounds(ScrollLimits.getNoLimits()))

    open fun mutate(mutex: Any, priority: Priority, block: FlingBlock, continuation: Any?): Any? = Unit

    open fun settle(continuation: Any?): Any? = Unit
}

open class FlingHandler(@JvmField val scrollLogic: ScrollLogic = ScrollLogic())

class FeedbackType {
    companion object {
        fun getGestureEnd_5zf0vsI(): Int = 13

        fun getReject_5zf0vsI(): Int = 17
    }
}

/** Haptic feedback: performing it does nothing here. */
open class HapticFeedbackImpl {
    open fun perform(type: Int) {}
}

/** A composition local read outside a composition: its value is the default it was made with. */
class NodeLocal<T>(@JvmField val current: T) : CompositionLocal<T>({ current })

object CompositionLocals {
    @JvmField
    val hapticFeedback = NodeLocal(HapticFeedbackImpl())
}

object SharedUtils {
    @JvmStatic
    fun currentValueOf(node: Any?, local: CompositionLocal<*>): Any? = (local as? NodeLocal<*>)?.current
}

/** A screen's state (kind 6): prepared first, then its selected text (text to packed TextRange) and the handler acting on it. */
open class ScreenStateHolder {
    @JvmField
    var actionHandler: Any? = null

    open fun prepare(continuation: Any?): Any? = Unit

    open fun selection(): Pair<Any?, Any?>? = null
}

/** The default action handler: the dispatcher its jobs run on. */
open class DefaultActionHandler(@JvmField val dispatcher: CoroutineContext = Dispatchers.Default)

/** An action on a range of text. */
class JobRequest(@JvmField val range: Long, @JvmField val extras: Any?, @JvmField val handler: DefaultActionHandler, @JvmField val text: String)

/** Runs a JobRequest on its handler's dispatcher; the handler here takes no action. */
class JobBlock(private val handler: DefaultActionHandler, private val request: JobRequest, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** A request client (kind 7): send(request, response type) answers nothing here. */
interface RequestClient {
    fun send(request: Any?, responseType: KClass<*>, continuation: Any?): Any?
}

class ServiceRef(@JvmField val client: Any?)

class ServiceHolder(@JvmField val service: ServiceRef)

class EmptyRequest(@JvmField val flags: Int)

class EmptyResponse

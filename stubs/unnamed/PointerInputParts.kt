// Stand-in for androidx.compose.ui.input.pointer's event types under the names the app's copies call (PointerInputChange, PointerEvent, PointerEventType, PointerType, PointerInputModifierNode); nothing delivers pointer events here. (PointerEventPass is the app's own LoadPhase.java.)
package unnamed

/** One pointer's change: positions packed as two floats, consumed once a handler takes it. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val previousPosition: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val scrollDelta: Long,
) {
    private var consumed = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

/** An event: its changes, its type (PointerEventKind) and the keyboard modifier bits held. */
class PointerEventData(@JvmField val changes: List<PointerChange>, @JvmField val type: Int, @JvmField val modifiers: Int)

class PointerEventKind {
    companion object {
        fun getScroll_7fucELk(): Int = 6
    }
}

class PointerKind {
    companion object {
        fun getTouch_T8wyACA(): Int = 1
    }
}

/** A node that receives pointer events for its bounds (packed width and height). */
interface PointerListener {
    fun onPointerEvent(event: PointerEventData, phase: LoadPhase, bounds: Long)

    fun onCancel()
}

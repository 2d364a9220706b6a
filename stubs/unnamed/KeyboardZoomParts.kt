// Stand-in for Compose foundation's keyboard and scroll zoom actions of a transformable node (zoom steps, pans, their directions, the node's settings).
package unnamed

abstract class ZoomAction {
    companion object {
        /** The pan distance of one arrow key press (a Dp, as a plain float). */
        fun getDefaultPanOffset_D9Ej5fM(): Float = 50f
    }
}

enum class ZoomDirection { In, Out }

enum class PanDirection { Up, Down, Left, Right }

/** One zoom step: a key press steps by a tenth; the centroid is Unspecified for key presses. */
class ZoomStepAction @JvmOverloads constructor(
    @JvmField val direction: ZoomDirection,
    @JvmField val step: Float = 0.1f,
    @JvmField val centroid: Long = 9205357640488583168L,
) : ZoomAction()

class PanAction(@JvmField val direction: PanDirection, @JvmField val amount: Float) : ZoomAction()

/** The node's zoom settings. */
class ZoomConfig

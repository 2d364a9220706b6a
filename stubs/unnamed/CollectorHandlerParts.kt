// Stand-in for the library pieces CollectorHandler's kinds 6 and else call under these names: Compose's press-indication node and its draw invalidation, WorkManager's constraint state, constraints listener and work spec. Nothing draws or schedules work here.
package unnamed

/** A node drawing a press indication while pressed. */
open class PressIndicationNode {
    @JvmField
    var pressed = false

    @JvmField
    var invalidations = 0
}

object ObjectsUtil {
    /** Asks the node to draw again (counted; nothing is drawn here). */
    @JvmStatic
    fun invalidateNode(node: PressIndicationNode) {
        node.invalidations++
    }
}

/** A work spec: its id. */
open class WorkSpec(@JvmField val id: String)

/** Whether a work spec's constraints are met now. */
open class ConstraintsState(@JvmField val met: Boolean)

interface ConstraintsListener {
    fun onConstraintsChanged(workSpec: WorkSpec, state: ConstraintsState)
}

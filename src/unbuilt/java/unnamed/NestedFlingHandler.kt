/*
 * Passes fling offsets and velocities through a NestedFlingController, and returns zero whenever
 * it is disabled.
 */
package unnamed

class NestedFlingHandler(
    private val controller: NestedFlingController,
    private var enabled: Boolean,
) : FlingConnection {

    override fun postFling(consumed: Long, source: Int, available: Long): Long {
        if (!enabled) return OffsetValue.getZero_F1C5BW0()
        // While the controller's scroll state is scrolling, nothing is passed on.
        if (controller.scrollState.isScrolling()) return OffsetValue.getZero_F1C5BW0()
        val remaining = controller.toDelta(available)
        val settled = controller.applyDirection(remaining)
        // The delta is sent through applyDirection both before and after dispatch.
        val postTop = controller.scrollState.dispatchDelta(settled)
        val postBottom = controller.applyDirection(postTop)
        return controller.toOffset(postBottom)
    }

    override suspend fun preFling(consumed: Long, available: Long): VelocityValue {
        val remaining = if (!enabled) {
            VelocityValue.getZero_9UxMQ8M()
        } else {
            val used = if (controller.skipFling) {
                VelocityValue.getZero_9UxMQ8M()
            } else {
                controller.fling(available).packedValue()
            }
            // What is returned is the velocity left over after the controller's fling, or all of
            // it when skipFling is set.
            VelocityValue.subtract(available, used)
        }
        return VelocityValue.box(remaining)
    }
}

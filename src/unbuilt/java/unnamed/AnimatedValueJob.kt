/*
 * Animates from the current offset to the target anchor's position and feeds each frame's value
 * and velocity to dragTo. A target with a NaN position starts no animation.
 */
package unnamed

import androidx.compose.animation.core.animate

class AnimatedValueJob(
    private val p1: AndroidAutomation,
    private val spring: Float
) : suspend (AnchorDragScope, AnchorPositions, Any?) -> Unit {
    override suspend fun invoke(
        scope: AnchorDragScope,
        anchors: AnchorPositions,
        target: Any?
    ) {
        val targetOffset = anchors.positionOf(target)
        if (!targetOffset.isNaN()) {
            var prev = if (p1.offset.isNaN()) 0f else p1.offset
            // The third argument of animate is the initial velocity, so spring sets the starting
            // speed.
            animate(
                prev,
                targetOffset,
                spring,
                p1.animationSpec()
            ) { value, velocity ->
                scope.dragTo(value, velocity)
                prev = value
            }
        }
    }
}

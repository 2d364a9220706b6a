/*
 * Runs an animation on this Animatable from the given initial velocity, builds an AnimationState
 * from its current value, and drives frames through AppUtil.animate with a FrameUpdate callback. A
 * BooleanHolder shared with that callback decides the end reason. c() runs on normal completion
 * and before any CancellationException is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun <T, V : AnimationVector> Animatable<T, V>.animateToContinuation(
    initialVelocity: T,
    animation: ywa<T>,
    startTime: Long,
    block: (Animatable<T, V>) -> Unit,
): AnimationResult<T, V>{
    val endState: AnimationState<T, V>
    val endReason: AnimationEndReason
    try {
        c.c = a.a.invoke(initialVelocity)
        e.setValue(animation.c)
        d.setValue(true)
        val currentValue = c.b.getValue()
        val f = FileSources.copy(c.c)
        endState = AnimationState(c.a, currentValue, f, c.d, Long.MIN_VALUE, c.f)
        val anyChange = BooleanHolder()
        AppUtil.animate(endState, animation, startTime, FrameUpdate(this, endState, block, anyChange))
         // BoundReached only if FrameUpdate set the shared holder during the run; otherwise
         // Finished.
         endReason = if (anyChange.value) AnimationEndReason.BoundReached else AnimationEndReason.Finished
    } catch (e: CancellationException) {
        c()
        throw e
    }
    try {
        c()
        return AnimationResult(endState = endState, endReason = endReason)
    } catch (e: CancellationException) {
        c()
        throw e
    }
}

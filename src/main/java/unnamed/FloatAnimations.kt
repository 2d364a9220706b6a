/*
 * Runs float animations that pass each frame's change to a FloatTransform, and reports how much of
 * the intended movement was left unapplied. animateToTarget drives a decay animation that stops at
 * a target, while animateBounded animates toward a target with every frame value clamped to a
 * limit. Both share one per-frame block that keeps a running total of the applied value, and they
 * cancel the animation as soon as the handler consumes noticeably less than it was offered.
 */
@file:JvmName("FloatAnimations")

package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun animateToTarget(
    handler: FloatTransform,
    target: Float,
    animatable: AnimationState<Any?, AnimationVector>,
    listener: DecayAnimationSpec<Any?>,
    customHandler: (Float) -> Unit,
): AnimationResult {
    val applied = Ref.FloatRef()
    // The value is only tested for being non-zero before being passed on.
    val isRunning = (animatable.value as Float) != 0f
    val transform = floatAnimationBlock(target, applied, handler, customHandler, 0)

    AppUtil.animateWithInterpolator(animatable, listener, isRunning, transform)

    // The remainder is the target minus what was handed out; for example, a target of 100 with 100
    // applied leaves 0.
    val velocity = target - applied.element
    return AnimationResult(velocity, animatable)
}

const val SPRING_STIFFNESS = 400f

/**
 * The handler reports how much it consumed; offered 10 and taking 4, the gap of 6 exceeds 0.5 and
 * the animation is cancelled.
 */
fun applyWithFallback(controller: AnimationScope<Any?, AnimationVector>, handler: FloatTransform, customHandler: (Float) -> Unit, finalValue: Float) {
    val hookResult = try {
        handler.transform(finalValue)
    } catch (e: CancellationException) {
        controller.cancel()
        // A cancelled handler counts as consuming nothing, and the animation is stopped.
        0f
    }
    customHandler.invoke(hookResult)
    if (abs(finalValue - hookResult) > 0.5f) {
        controller.cancel()
    }
}

/**
 * A limit of zero always gives 0, a positive limit caps from above and a negative one from below;
 * for example, (-30, -20) gives -20.
 */
fun clampToLimit(value: Float, limit: Float): Float = when {
    limit == 0f -> 0f
    limit > 0 -> value.coerceAtMost(limit)
    else -> value.coerceAtLeast(limit)
}

suspend fun animateBounded(
    handler: FloatTransform,
    target: Float,
    velocity: Float,
    animatable: AnimationState<Any?, AnimationVector>,
    listener: AnimationSpec<Any?>,
    customHandler: (Float) -> Unit,
): AnimationResult {
    val applied = Ref.FloatRef()
    val initialValue = animatable.value as Float
    val initialVelocity = animatable.velocity as Float
    val isRunning = (animatable.value as Float) != 0f
    // The velocity argument serves as the per-frame clamp limit here, not as the target.
    val transform = floatAnimationBlock(velocity, applied, handler, customHandler, 1)

    AppUtil.animateTo(animatable, target, listener, isRunning, transform)

    // Keeps the end velocity from passing the start velocity, e.g. start 20, end 25 gives 20.
    val clampedVelocity = clampToLimit(animatable.velocity as Float, initialVelocity)
    // Remainder against the target, using what was actually applied.
    val animationVelocity = target - applied.element
    // Returns a new state carrying the current value and the clamped velocity, leaving
    // animatable's own velocity as it was.
    val result = AnimationState<Any?, AnimationVector>(animatable.typeConverter, animatable.value, AnimationVector1D(clampedVelocity))
    return AnimationResult(animationVelocity, result)
}

/**
 * Each frame hands the part of the animated value not yet applied to the handler. Kind 0 stops at
 * the limit (the target); kind 1 never goes past it.
 */
fun floatAnimationBlock(
    limit: Float,
    applied: Ref.FloatRef,
    handler: FloatTransform,
    customHandler: (Float) -> Unit,
    kind: Int,
): (AnimationScope<Any?, AnimationVector>) -> Unit = { scope ->
    val value = scope.value as Float
    val reached = if (kind == 0) abs(limit) < abs(value) else false
    val next = if (kind == 0 && !reached) value else clampToLimit(value, limit)
    applyWithFallback(scope, handler, customHandler, next - applied.element)
    applied.element = next
    if (reached) {
        // Cancelling after applying the clamped delta ensures that the last frame moves exactly up
        // to the limit; for example, target 100 with the value at 120 applies up to 100.
        scope.cancel()
    }
}

/** What an animation left to apply, and the state it ended in. */
class AnimationResult(@JvmField val remainingOffset: Float, @JvmField val currentAnimationState: AnimationState<Any?, AnimationVector>)

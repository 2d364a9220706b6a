package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

suspend fun animateToTarget(
    handler: Mapper,
    target: Float,
    animatable: AnimationState,
    listener: StreamListener,
    customHandler: FloatTransform,
): AnimationResult {
    val applied = MutableFloat(0)
    // Any nonzero start value counts as already running.
    val isRunning = (animatable.value() as Float) != 0f
    val transform = FloatAnimationBlock(target, applied, handler, customHandler, 0)

    AppUtil.animateWithInterpolator(animatable, listener, isRunning, transform)

    // Returns what the block did not apply, e.g. target 10 with 7 applied gives 3.
    val velocity = target - applied.value
    return AnimationResult(velocity, animatable)
}

const val SPRING_STIFFNESS = 400f

fun applyWithFallback(controller: AnimationController, handler: Mapper, customHandler: FloatTransform, finalValue: Float) {
    val hookResult = try {
        handler.transform(finalValue)
    } catch (e: CancellationException) {
        // A cancelled handler counts as consuming nothing and stops the animation.
        controller.cancel()
        0f
    }
    customHandler.invoke(hookResult)
    // A hook that moves more than half a unit from the request ends the animation, e.g. 10 against
    // 9.2 gives 0.8.
    if (abs(finalValue - hookResult) > 0.5f) {
        controller.cancel()
    }
}

/**
 * The sign of limit picks the bound, e.g. (12, 8) gives 8, (-12, -8) gives -8, and a zero limit
 * gives 0.
 */
fun clampToLimit(value: Float, limit: Float): Float = when {
    limit == 0f -> 0f
    limit > 0 -> value.coerceAtMost(limit)
    else -> value.coerceAtLeast(limit)
}

suspend fun animateBounded(
    handler: Mapper,
    target: Float,
    velocity: Float,
    animatable: AnimationState,
    listener: TargetSpec,
    customHandler: FloatTransform,
): AnimationResult {
    val applied = MutableFloat(0)
    val initialValue = animatable.value() as Float
    val isRunning = (animatable.value() as Float) != 0f
    val transform = FloatAnimationBlock(velocity, applied, handler, customHandler, 1)

    AppUtil.animateTo(animatable, target, listener, isRunning, transform)

    // Keeps the end value from passing the start value, e.g. start 20, end 25 gives 20.
    val clampedVelocity = clampToLimit(animatable.value() as Float, initialValue)
    val animationVelocity = target - applied.value
    val result = InsetsTypeIndex.copyWithVelocity(animatable, 0f, clampedVelocity, 29)
    return AnimationResult(animationVelocity, result)
}

// Stand-in for androidx.compose.animation.core's animation types (AnimationVector, TwoWayConverter, AnimationSpec, Animation, TargetBasedAnimation, DecayAnimation, AnimationState, AnimationScope): animations jump to their end in the stand-ins.
package androidx.compose.animation.core

/** An animated value's components. */
abstract class AnimationVector {
    abstract val size: Int

    abstract operator fun get(index: Int): Float

    abstract operator fun set(index: Int, value: Float)

    /** A vector of the same size with every component 0. */
    abstract fun newVector(): AnimationVector
}

class AnimationVector1D(var value: Float) : AnimationVector() {
    override val size: Int get() = 1

    /**
     * Every index reads value here; in Compose only index 0 does and the others read 0.
     */
    override fun get(index: Int): Float = value

    override fun set(index: Int, value: Float) {
        // Every index writes value here; in Compose only index 0 is stored.
        this.value = value
    }

    override fun newVector(): AnimationVector = AnimationVector1D(0f)
}

/** Converts a value to and from its animation vector. */
interface TwoWayConverter<T, V : AnimationVector> {
    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}

private val FloatToVector: TwoWayConverter<Float, AnimationVector1D> = object : TwoWayConverter<Float, AnimationVector1D> {
    override val convertToVector: (Float) -> AnimationVector1D = { AnimationVector1D(it) }
    override val convertFromVector: (AnimationVector1D) -> Float = { it.value }
}

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = FloatToVector

/** How a value animates to a target (the stand-ins do not play it out). */
interface AnimationSpec<T>

/** How a flung value slows down (the stand-ins do not play it out). */
interface DecayAnimationSpec<T>

private class SpringSpec<T>(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: T?) : AnimationSpec<T>

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): AnimationSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

/** An animation from its start to its target over play time in nanoseconds. */
interface Animation<T, V : AnimationVector> {
    val durationNanos: Long
    val typeConverter: TwoWayConverter<T, V>
    val targetValue: T
    val isInfinite: Boolean

    fun getValueFromNanos(playTimeNanos: Long): T

    fun getVelocityVectorFromNanos(playTimeNanos: Long): V

    fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos
}

/** Heads for targetValue; in the stand-ins it is there at once, at rest. */
class TargetBasedAnimation<T, V : AnimationVector>(
    val animationSpec: AnimationSpec<T>,
    override val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    override val targetValue: T,
    val initialVelocityVector: V?,
) : Animation<T, V> {
    /**
     * Always 0 here, so any play time counts as finished; Compose derives the duration from
     * animationSpec.
     */
    override val durationNanos: Long get() = 0L
    override val isInfinite: Boolean get() = false

    /**
     * Gives the target at every play time; Compose interpolates from initialValue along the spec.
     */
    override fun getValueFromNanos(playTimeNanos: Long): T = targetValue

    @Suppress("UNCHECKED_CAST")
    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V = typeConverter.convertToVector(targetValue).newVector() as V
}

/** Slows a flung value down; in the stand-ins it stops where it is. */
class DecayAnimation<T, V : AnimationVector>(
    val animationSpec: DecayAnimationSpec<T>,
    override val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    val initialVelocityVector: V,
) : Animation<T, V> {
    /**
     * Zero duration and no movement here; Compose decays the value over time toward a computed
     * target.
     */
    override val durationNanos: Long get() = 0L
    override val isInfinite: Boolean get() = false
    override val targetValue: T get() = initialValue

    override fun getValueFromNanos(playTimeNanos: Long): T = initialValue

    @Suppress("UNCHECKED_CAST")
    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V = initialVelocityVector.newVector() as V
}

/** An animated value between runs: its value, velocity and frame times. */
class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
) {
    var value: T = initialValue
    @Suppress("UNCHECKED_CAST")
    var velocityVector: V = initialVelocityVector ?: typeConverter.convertToVector(initialValue).newVector() as V
    val velocity: T get() = typeConverter.convertFromVector(velocityVector)
    var lastFrameTimeNanos: Long = Long.MIN_VALUE
    var finishedTimeNanos: Long = Long.MIN_VALUE
    var isRunning: Boolean = false
}

/** One run of an animation: what each frame sees; cancel() ends it. */
class AnimationScope<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    initialVelocityVector: V,
    var lastFrameTimeNanos: Long,
    val targetValue: T,
    val startTimeNanos: Long,
    isRunning: Boolean,
    private val onCancel: () -> Unit,
) {
    var value: T = initialValue
    var velocityVector: V = initialVelocityVector
    var finishedTimeNanos: Long = Long.MIN_VALUE
    var isRunning: Boolean = isRunning

    fun cancel() {
        isRunning = false
        onCancel()
    }
}

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult<T, V : AnimationVector>(val endState: AnimationState<T, V>, val endReason: AnimationEndReason)

/** A value that animates to the targets it is given; in the stand-ins it is there at once. */
class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    val visibilityThreshold: T? = null,
    val label: String = "Animatable",
) {
    var value: T = initialValue
        private set
    var targetValue: T = initialValue
        private set
    var isRunning: Boolean = false
        private set

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = spring(),
        initialVelocity: T = value,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ): AnimationResult<T, V> {
        // Jumps straight to the target without waiting for frames; spec and initialVelocity are
        // ignored, block runs once and isRunning never turns true, whereas Compose animates frame
        // by frame.
        this.targetValue = targetValue
        value = targetValue
        block?.invoke(this)
        return AnimationResult(AnimationState(typeConverter, value), AnimationEndReason.Finished)
    }

    suspend fun snapTo(targetValue: T) {
        this.targetValue = targetValue
        value = targetValue
    }
}

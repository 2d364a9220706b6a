package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Continuation that forwards its density conversions to [owner] and unregisters itself from
 * [owner] when resumed.
 */
class DensityContinuation(
    private val owner: lqa,
    private val delegate: CancellableContinuation<Any?>,
) : j13,
    Continuation<Any?> {

    private val density = owner

    private var mode = LoadPhase.Main

    var pendingContinuation: CancellableContinuation<Any?>? = null

    override fun a(): Float = density.a()

    override fun Y(): Float = density.Y()

    override fun N(sp: Int): Float = density.N(sp)

    override fun x(sp: Long): Float = density.x(sp)

    override fun x0(sp: Long): Float = density.x0(sp)

    override fun m0(sp: Float): Int = density.m0(sp)

    override fun u0(sp: Long): Long = density.u0(sp)

    /**
     * Computed here rather than delegated: with a() of 2.5, an sp of 4f gives 10f.
     */
    override fun c0(sp: Float): Float = density.a() * sp

    override fun Q(sp: Float): Float = density.Q(sp)

    override fun H(dp: Float): Long = density.H(dp)

    override fun p(value: Float): Long = density.p(value)

    override fun q(value: Long): Long = density.q(value)

    fun getLayoutNode(): qub = ugb.K0(owner).A

    /** Stores [mode] and suspends until the pending continuation is resumed. */
    suspend fun setModeAndAwait(mode: LoadPhase): Any? =
        suspendCancellableCoroutine { cc ->
            this.mode = mode
            // A later call replaces this reference, so runWithTimeout can fail only the most
            // recent wait.
            pendingContinuation = cc
        }

    /**
     * Half of the amount by which the minimum touch target exceeds the owner's size on each axis
     * (never negative), packed as two floats.
     */
    fun centerOffset(): Long {
        val touchTarget = owner.u0(ugb.K0(owner).A.d())
        val size = owner.x

        // The touch target's width is float bits in the high half, while the owner's width is an
        // integer. A 48f target and width 40 give (48 - 40) / 2 = 4f; a width of 50 gives 0.
        val x = max(0.0f, Float.fromBits((touchTarget shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val y = max(0.0f, Float.fromBits((touchTarget and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f

        // Masking y keeps its bits in the low half so they cannot overwrite x in the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Runs [ph] while a timeout job for [l] runs on the owner's scope; the job is cancelled once
     * [ph] finishes. A non-positive [l] fails the pending wait with [TimedOutWaitException] first.
     */
    suspend fun runWithTimeout(
        l: Long,
        ph: suspend DensityContinuation.() -> Any?,
    ): Any? {
        // The wait is failed at once, but the timeout job is still launched and ph still runs.
        if (l <= 0L) {
            pendingContinuation?.resumeWith(kotlin.Result.failure(TimedOutWaitException(l)))
        }

        val timeoutJob = owner.H0().launch(block = SuspendTask2(l, this, null, 5))
        return try {
            ph(this)
        } finally {
            // In finally so the job stops whether ph returns, throws or is cancelled.
            timeoutJob.cancel(ib1.b)
        }
    }

    /**
     * Like [runWithTimeout] but returns `null` instead of throwing [TimedOutWaitException].
     */
    suspend fun runWithTimeoutOrNull(
        l: Long,
        ph: suspend DensityContinuation.() -> Any?,
    ): Any? =
        try {
            runWithTimeout(l, ph)
        } catch (e: TimedOutWaitException) {
            // Only the timeout becomes null; other exceptions still propagate.
            null
        }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: kotlin.Result<Any?>) {
        // Unregisters under the owner's lock before resuming, so the owner no longer holds this
        // continuation when the delegate continues.
        synchronized(owner.u) { owner.t.k(this) }
        delegate.resumeWith(result)
    }
}

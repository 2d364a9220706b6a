package unnamed

import ads_mobile_sdk.c8
import ads_mobile_sdk.g80
import ads_mobile_sdk.ha1
import ads_mobile_sdk.i52
import ads_mobile_sdk.k6
import ads_mobile_sdk.rc2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One suspending block per [kind]. [label] records where a suspended block resumes.
 */
class SuspendTask2 : SuspendLambdaBase, (Any?, Any?) -> Any? {
    /**
     * Where a suspended block resumes: 0 on first entry, then the step number stored just before
     * each suspending call. Any other value throws IllegalStateException.
     */
    var label = 0
    /**
     * Fixed at construction. create and invoke hand it to the new task, except that any kind
     * outside 0 to 12 becomes 13.
     */
    val kind: Int
    /**
     * Kind 6 overwrites it in create, and kind 3 reuses it across suspension to hold the last seen
     * version.
     */
    var value: Long = 0L
    val payload: Any?

    constructor(value: Long, payload: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.payload = payload
    }

    /**
     * Same fields as the first constructor, in the other parameter order. create and invoke pick
     * the order per kind.
     */
    constructor(payload: Any?, value: Long, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.payload = payload
        this.value = value
    }

    /**
     * Leaves value at 0. Only kinds 3 and 6 use this constructor, and 6 sets value right after.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.payload = payload
    }

    override fun create(arg: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (kind) {
            3 -> SuspendTask2(payload, completion, 3)
            6 -> {
                val task = SuspendTask2(payload, completion, 6)
                // Kind 6 takes its value from the argument. Every other kind copies this task's
                // value.
                task.value = (arg as OffsetFormatter).packedValue
                task
            }
            5, 7, 9, 10 -> SuspendTask2(value, payload, completion, kind)
            0, 1, 2, 4, 8, 11, 12 -> SuspendTask2(payload, value, completion, kind)
            else -> SuspendTask2(payload, value, completion, 13)
        }
    }

    /**
     * Kinds 0 to 8 go through create, so only they read the argument. Kinds 9 to 12 and the
     * fallback build a fresh task from this task's fields.
     */
    override fun invoke(arg: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            9 -> {
                // The kind 9 loop only leaves by suspending, so the caller always sees a suspended
                // marker.
                SuspendTask2(value, payload, completion as Continuation<Any?>, 9).invokeSuspend(Result.success(unit))
                COROUTINE_SUSPENDED
            }
            10 -> SuspendTask2(value, payload, completion as Continuation<Any?>, 10).invokeSuspend(Result.success(unit))
            11 -> SuspendTask2(payload, value, completion as Continuation<Any?>, 11).invokeSuspend(Result.success(unit))
            12 -> SuspendTask2(payload, value, completion as Continuation<Any?>, 12).invokeSuspend(Result.success(unit))
            in 0..8 -> (create(arg, completion as Continuation<Any?>) as SuspendTask2).invokeSuspend(Result.success(unit))
            else -> SuspendTask2(payload, value, completion as Continuation<Any?>, 13).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Every kind checks the resume result before doing anything, so a failure from the awaited
     * call is rethrown here rather than skipped.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = (payload as DecayAnimator).animation
                        label = 1
                        if (animation.start(value, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = payload as KeyboardZoomController
                        val host = controller.host
                        val view = NodeUtils.requireLayoutNode(controller).density
                        val x = view.toPx(DpOffsets.getX(value))
                        val y = view.toPx(DpOffsets.getY(value))
                        // x in the high 32 bits, y in the low 32 bits
                        val translation = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        val options = DispatchOptions(0)
                        label = 1
                        if (host.dispatch(DragOffset(translation, EmptyDefaults.DEFAULT), options, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
            2 -> {
                val snap = payload as SnapController
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = snap.offsetAnimation as Animatable<Any?, AnimationVector>
                        label = 1
                        // The offset jumps to the value first. The spring to zero runs only after
                        // that step completes.
                        if (suspend { animation.snapTo(OffsetFormatter(value)) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        // pendingOffset is cleared only after the spring to zero finishes. A
                        // failure rethrown at either step leaves it set.
                        snap.pendingOffset.setValue(null)
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val animation = snap.offsetAnimation as Animatable<Any?, AnimationVector>
                val zero = OffsetFormatter.Companion.getZero_F1C5BW0()
                // visibility threshold of (1f, 1f), packed like an offset
                val threshold = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                // A spring of stiffness 400f (default damping), with the (1f, 1f) threshold packed above.
                val spec = spring<Any?>(stiffness = 400.0f, visibilityThreshold = OffsetFormatter(threshold))
                label = 2
                if (suspend { animation.animateTo(OffsetFormatter(zero), spec) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                snap.pendingOffset.setValue(null)
                unit
            }
            3 -> {
                val manager = payload as IdentityManager
                when (label) {
                    // The loop calls refresh and awaits a change until one wait ends with the
                    // version unchanged. For example, if the version moves from 4 to 5 during a
                    // wait, the block refreshes again.
                    0 -> result.getOrThrow()
                    1 -> {
                        val seen = value
                        result.getOrThrow()
                        // Locals do not survive suspension, so the version seen before the wait is
                        // read back from value.
                        if (manager.version == seen) return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                var newValue: Long
                do {
                    manager.refresh()
                    newValue = manager.version
                    // Saved before suspending so the check after resuming can compare against it.
                    value = newValue
                    label = 1
                    if (manager.awaitChange(this) === suspended) return suspended
                } while (manager.version != newValue)
                unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val button = payload as Animatable<Any?, AnimationVector>
                        val target = OffsetFormatter(value)
                        val spec = spring<Any?>()
                        label = 1
                        if (suspend { button.animateTo(target, spec) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
            5 -> {
                // The total wait is timeout ms, split into timeout - 8 and then 8. For example,
                // 100 gives 92 + 8.
                val timeout = value
                if (label == 2) {
                    result.getOrThrow()
                } else {
                    if (label == 0) {
                        result.getOrThrow()
                        label = 1
                        if (suspend { delay(timeout - 8L) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    } else if (label == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    label = 2
                    if (suspend { delay(8L) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                val holder = payload as DensityContinuation
                val pending = holder.pendingContinuation
                // A null pending continuation means there is nothing left to fail, so the block
                // ends quietly.
                if (pending != null) {
                    pending.resumeWith(Result.failure(TimedOutWaitException(timeout)))
                }
                unit
            }
            6 -> {
                val holder = payload as ScreenStateHolder
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (holder.prepare(this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // No selection or no handler ends the block without starting a job.
                val selection = holder.selection() ?: return unit
                val groupId = selection.first as String
                val firstId = (selection.second as InputFlags).value
                val handler = holder.actionHandler ?: return unit
                // Set before the branch because either outcome is handled as a finished step 2.
                label = 2
                val android = handler as DefaultActionHandler
                // An empty group id or empty first id skips the job and finishes the block.
                val outcome: Any? = if (groupId.length == 0 || InputFlags.isEmpty(firstId)) {
                    unit
                } else {
                    val request = JobRequest(firstId, null, android, groupId)
                    suspend { withContext(android.dispatcher, JobBlock(android, request, null) as suspend CoroutineScope.() -> Any?) }
                        .startCoroutineUninterceptedOrReturn(this)
                }
                if (outcome === suspended) return suspended
                unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (suspend { delay(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val client = (payload as ServiceHolder).service.client as RequestClient
                val request = EmptyRequest(0)
                val responseType = EmptyResponse::class
                label = 2
                // The response is awaited but its content is not used.
                if (client.send(request, responseType, this) === suspended) return suspended
                unit
            }
            8 -> {
                val flingHandler = payload as FlingHandler
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val nonInteractive = flingHandler.scrollLogic.currentAxis()
                        if (nonInteractive is BothAxes) {
                            val logic = flingHandler.scrollLogic
                            val velocity = value
                            val view = NodeUtils.requireLayoutNode(flingHandler).density
                            // Set before validation. The error returns below do not resume, so it
                            // has no effect there.
                            label = 1
                            // The comparison is false for NaN and for infinite components, so both
                            // count as invalid velocity.
                            if (!(Math.abs(VelocityUtils.getX(velocity)) <= Float.MAX_VALUE) ||
                                !(Math.abs(VelocityUtils.getY(velocity)) <= Float.MAX_VALUE)
                            ) {
                                throw IllegalArgumentException("Invalid velocity = ".plus(VelocityUtils.format(velocity)))
                            }
                            val density = logic.decayAnimation()
                            if (density == null) {
                                throw IllegalStateException("called too early?")
                            }
                            // The fling runs through mutate with the logic's own mutex at Default
                            // priority.
                            val outcome = logic.mutate(
                                logic.mutex,
                                Priority.Default,
                                FlingBlock(density, velocity, view, logic, null),
                                this,
                            )
                            // Returns unit when the call completed without suspending. Resuming at
                            // step 1 also yields unit.
                            if (outcome !== suspended) return unit
                        } else {
                            // Haptic feedback is GestureEnd when the axis has no limits, and
                            // Reject otherwise.
                            val status = when (nonInteractive) {
                                HorizontalAxis.INSTANCE -> {
                                    if (flingHandler.scrollLogic.bounds().horizontal.limit ==
                                            ScrollLimits.Companion.getNoLimits()
                                    ) FeedbackType.Companion.getGestureEnd_5zf0vsI() else FeedbackType.Companion.getReject_5zf0vsI()
                                }
                                VerticalAxis.INSTANCE -> {
                                    if (flingHandler.scrollLogic.bounds().vertical.limit ==
                                            ScrollLimits.Companion.getNoLimits()
                                    ) FeedbackType.Companion.getGestureEnd_5zf0vsI() else FeedbackType.Companion.getReject_5zf0vsI()
                                }
                                BothAxes.INSTANCE -> {
                                    throw IllegalStateException("will no longer be needed in a future kotlin release")
                                }
                                else -> throw NoWhenBranchMatchedException()
                            } ?: return null
                            (SharedUtils.currentValueOf(flingHandler, CompositionLocals.hapticFeedback) as HapticFeedbackImpl)
                                .perform(status)
                            val logic = flingHandler.scrollLogic
                            label = 2
                            // Settling follows the haptic feedback. Resuming at step 2 yields
                            // unit.
                            if (logic.settle(this) !== suspended) return unit
                        }
                        suspended
                    }
                    1, 2 -> {
                        result.getOrThrow()
                        unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            9 -> {
                val ticker = payload as c8
                when (label) {
                    0 -> result.getOrThrow()
                    // Resuming after the delay still has to run a and then c before the loop
                    // starts again.
                    1 -> {
                        result.getOrThrow()
                        val now = System.currentTimeMillis()
                        label = 2
                        if (ticker.a(now, this) === suspended) return suspended
                        label = 3
                        if (ticker.c(this) === suspended) return suspended
                    }
                    2 -> {
                        result.getOrThrow()
                        label = 3
                        if (ticker.c(this) === suspended) return suspended
                    }
                    3 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Runs forever at the interval in value ms: delay, a with the current time, then
                // c. It leaves only by suspending, so kind 9 never returns unit.
                do {
                    val interval = value.toDuration(DurationUnit.MILLISECONDS)
                    label = 1
                    if (suspend { delay(interval) }.startCoroutineUninterceptedOrReturn(this) === suspended) break
                    val now = System.currentTimeMillis()
                    label = 2
                    if (ticker.a(now, this) === suspended) break
                    label = 3
                } while (ticker.c(this) !== suspended)
                suspended
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (suspend { delay(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The second step runs only after the delay of value completes.
                label = 2
                if (k6.a(payload as k6, this) === suspended) return suspended
                unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((payload as rc2).a(value, null, null, false, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = payload as g80
                        label = 1
                        // Passes source's own m and o along with this task's value.
                        if (source.a(source.m, source.o, value, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = payload as ha1
                        val target = owner.c_2 as i52
                        label = 1
                        if (target.e(value, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                unit
            }
        }
    }
}

package unnamed

/**
 * kind selects the behaviour. 0 maps through MappingCollector with an AppConfig, 1 runs a start
 * action before collecting, 2 collects again after failures, 3 ends quietly on its own abort, and
 * any other kind collects through FlowCollectorAdapter with a MediaPerformanceStore. Each branch
 * casts argument, so its type must match the kind.
 */
class RetryWhenFlow(
    @JvmField val upstream: i64,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : i64 {

    /**
     * Fixes kind 1, so action is the start action and upstream is collected after it.
     */
    constructor(action: rr2, upstream: sea) : this(upstream, action, 1)

    override fun collect(collector: k64, completion: e72): Any? {
        var target = collector
        val kind = this.kind
        var resumedIndex = 0
        var result: Any? = blb.a
        val argument = this.argument
        val upstream = this.upstream
        when (kind) {
            0 -> {
                val continuation: MappedCollectContinuation = run block@{
                    // A continuation with the top bit of its label set is being reused: the bit is
                    // cleared and the object kept. Otherwise a new one wraps completion.
                    if (completion is MappedCollectContinuation) {
                        val label = completion.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            completion.label = label - Int.MIN_VALUE
                            return@block completion
                        }
                    }
                    MappedCollectContinuation(this, completion)
                }
                val state = continuation.result
                val suspended = o92.COROUTINE_SUSPENDED
                val label = continuation.label
                if (label != 0) {
                    if (label == 1) {
                        ehd.R(state)
                    } else {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ehd.R(state)
                    val flow = upstream as sea
                    val mapping = MappingCollector(0, collector, argument as AppConfig)
                    continuation.label = 1
                    flow.collect(mapping, continuation)
                    result = suspended
                }
                return result
            }
            1 -> {
                // runs the start action through a safe collector, then collects upstream
                val continuation: r64 = run block@{
                    if (completion is r64) {
                        val label = completion.u
                        if ((label and Int.MIN_VALUE) != 0) {
                            completion.u = label - Int.MIN_VALUE
                            return@block completion
                        }
                    }
                    r64(this, completion)
                }
                val state = continuation.t
                val suspended = o92.COROUTINE_SUSPENDED
                val label = continuation.u
                val safeCollector: jg9 = run block@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ehd.R(state)
                                return result
                            }
                            c.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1 means the start action suspended; the collector, the jg9 and the
                        // index saved before it are restored.
                        resumedIndex = continuation.y
                        val resumed = continuation.x
                        target = continuation.w
                        try {
                            ehd.R(state)
                            return@block resumed
                        } catch (t: Throwable) {
                            // The jg9 is released on every path, whether the start action throws
                            // here or finishes and reaches the release below.
                            resumed.releaseIntercepted()
                            throw t
                        }
                    }
                    ehd.R(state)
                    val created = jg9(collector, continuation.context)
                    val started: Any? = try {
                        val action = argument as rr2
                        // Saved before the call so the label 1 resumption can restore them.
                        continuation.w = collector
                        continuation.x = created
                        continuation.y = 0
                        continuation.u = 1
                        action.invoke(created, continuation)
                    } catch (t: Throwable) {
                        created.releaseIntercepted()
                        throw t
                    }
                    if (started === suspended) {
                        return suspended
                    }
                    created
                }
                safeCollector.releaseIntercepted()
                val flow = upstream as sea
                // Cleared before label 2 so the suspended frame no longer holds the collector or
                // the jg9.
                continuation.w = null
                continuation.x = null
                continuation.y = resumedIndex
                continuation.u = 2
                // Upstream emits to the original collector, not to the jg9 used by the start
                // action.
                flow.collect(target, continuation)
                result = suspended
                return result
            }
            2 -> {
                // collects upstream again for as long as the predicate accepts the failure
                val continuation: v64 = run block@{
                    if (completion is v64) {
                        val label = completion.u
                        if ((label and Int.MIN_VALUE) != 0) {
                            completion.u = label - Int.MIN_VALUE
                            return@block completion
                        }
                    }
                    v64(this, completion)
                }
                var state = continuation.t
                val suspended = o92.COROUTINE_SUSPENDED
                val label = continuation.u
                // retried 1 means another collect is due. attempt counts the retries the predicate
                // has accepted, starting at 0.
                var retried = 0
                var savedIndex = 0
                var attempt = 0L
                run block@{
                    if (label != 0) {
                        if (label == 1) {
                            retried = continuation.z
                            attempt = continuation.A
                            savedIndex = continuation.y
                            target = continuation.w
                            ehd.R(state)
                            return@block
                        }
                        if (label != 2) {
                            c.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        val previousAttempt = continuation.A
                        savedIndex = continuation.y
                        val failed = continuation.x
                        target = continuation.w
                        ehd.R(state)
                        // A false answer from the predicate rethrows the failure saved in x.
                        if (!(state as Boolean)) {
                            throw failed
                        }
                        attempt = previousAttempt + 1L
                        if (1 == 0) {
                            return result
                        }
                    } else {
                        ehd.R(state)
                        attempt = 0L
                        savedIndex = 0
                    }
                    val source = upstream as o74
                    continuation.w = target
                    continuation.x = null
                    continuation.y = savedIndex
                    continuation.A = attempt
                    continuation.z = 0
                    continuation.u = 1
                    // ol6.w gives null when upstream completed and the Throwable when it failed. A
                    // null with retried 0 ends the flow.
                    val caught: Any? = ol6.w(source, target, continuation)
                    if (caught === suspended) {
                        result = suspended
                        return result
                    }
                    state = caught
                    retried = 0
                }
                while (true) {
                    val failure = state as Throwable?
                    if (failure != null) {
                        val predicate = argument as tkb
                        val attemptNumber: Long = attempt
                        continuation.w = target
                        continuation.x = failure
                        continuation.y = savedIndex
                        continuation.A = attempt
                        continuation.z = retried
                        continuation.u = 2
                        // The predicate sees the collector, the failure and the attempt number: 0
                        // for the first failure, 1 for the second.
                        val decision = predicate.e(target, failure, attemptNumber, continuation)
                        if (decision === suspended) {
                            result = suspended
                            return result
                        }
                        if (!(decision as Boolean)) {
                            throw failure
                        }
                        attempt += 1L
                        // Forces another collect below, so collection repeats for as long as the
                        // predicate returns true.
                        retried = 1
                    }
                    if (retried == 0) {
                        return result
                    }
                    val source = upstream as o74
                    continuation.w = target
                    continuation.x = null
                    continuation.y = savedIndex
                    continuation.A = attempt
                    continuation.z = 0
                    continuation.u = 1
                    val caught: Any? = ol6.w(source, target, continuation)
                    if (caught === suspended) {
                        result = suspended
                        return result
                    }
                    state = caught
                    // Reset so that a collect ending without failure exits at the retried check.
                    retried = 0
                }
            }
            3 -> {
                // an abort thrown by this collector ends the flow normally
                val continuation: c74 = run block@{
                    if (completion is c74) {
                        val label = completion.u
                        if ((label and Int.MIN_VALUE) != 0) {
                            completion.u = label - Int.MIN_VALUE
                            return@block completion
                        }
                    }
                    c74(this, completion)
                }
                val state = continuation.t
                val suspended = o92.COROUTINE_SUSPENDED
                val label = continuation.u
                val adapter: FlowCollectorAdapter
                val abort: z0
                if (label != 0) {
                    if (label != 1) {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = continuation.w
                    // On resume, a z0 from the collection is caught here and checked the same way
                    // as on the direct path.
                    abort = try {
                        ehd.R(state)
                        return result
                    } catch (z: z0) {
                        z
                    }
                } else {
                    ehd.R(state)
                    // Kind 3 requires upstream to be a RetryWhenFlow.
                    val flow = upstream as RetryWhenFlow
                    adapter = FlowCollectorAdapter(argument as sr2, collector)
                    abort = try {
                        continuation.w = adapter
                        continuation.u = 1
                        if (flow.collect(adapter, continuation) === suspended) {
                            result = suspended
                        }
                        return result
                    } catch (z: z0) {
                        z
                    }
                }
                // Only an abort raised by this call's own adapter is swallowed; one from any other
                // adapter propagates.
                if (abort.a !== adapter) {
                    throw abort
                }
                ehd.v(continuation.context)
                return result
            }
            else -> {
                val collected = upstream.collect(FlowCollectorAdapter(6, collector, argument as MediaPerformanceStore), completion)
                // blb.a when the collection finished without suspending; otherwise the suspended
                // marker.
                return if (collected === o92.COROUTINE_SUSPENDED) collected else result
            }
        }
    }
}

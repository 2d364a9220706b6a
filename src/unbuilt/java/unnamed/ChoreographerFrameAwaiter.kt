/*
 * Suspends a coroutine until a frame arrives, then hands the frame's Long to a callback, in one of
 * three modes picked by the constructor. Mode 0 posts to a Choreographer, mode 1 registers a
 * listener on a FrameSource, and mode 2 waits on a FrameGate before delegating to another awaiter.
 * The kind field drives await, and each branch casts source and state to the types its constructor
 * stored.
 */
package unnamed

import android.view.Choreographer
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameAwaiter : CoroutineContext.Element {

    /**
     * Kind is 0, 1 or 2 as set by the constructors; await treats any value other than 0 or 1 as
     * the chain mode.
     */
    val kind: Int
    val source: Any
    val state: Any

    constructor(choreographer: Choreographer, state: UiFrameDispatcher) {
        kind = 0
        source = choreographer
        this.state = state
    }

    constructor(source: FrameSource) {
        kind = 1
        this.source = source
        state = FrameCallbackRegistry(1)
    }

    constructor(source: ChoreographerFrameAwaiter) {
        kind = 2
        this.source = source
        state = FrameGate()
    }

    override val key: CoroutineContext.Key<*>
        get() = FrameClockKeys.FRAME_CLOCK

    suspend fun await(onFrame: (Long) -> Any?): Any? = when (kind) {
        0 -> awaitFrame(onFrame)
        1 -> awaitSource(onFrame)
        else -> awaitChain(onFrame)
    }

    private suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? {
        val dispatcher = state as UiFrameDispatcher
        return suspendCancellableCoroutine<Any?> { continuation ->
            val frameCallback = ResumingFrameCallback(continuation, this, onFrame)
            // When the dispatcher drives this same Choreographer, the callback joins the
            // dispatcher's pending list under its lock. While frameScheduled is true, no further
            // dispatch callback is posted.
            if (dispatcher.choreographer == source as Choreographer) {
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.add(frameCallback)
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchFrameCallback)
                    }
                }
                continuation.invokeOnCancellation(DispatcherCancelHandler(0, dispatcher, frameCallback))
            } else {
                (source as Choreographer).postFrameCallback(frameCallback)
                continuation.invokeOnCancellation(CancelHandler(1, this, frameCallback))
            }
        }
    }

    private suspend fun awaitSource(onFrame: (Long) -> Any?): Any? {
        val registry = state as FrameCallbackRegistry
        return suspendCancellableCoroutine<Any?> { continuation ->
            val registration = registry.register(ResumingFrameListener(onFrame, continuation), source as FrameSource)
            continuation.invokeOnCancellation(DisposeHandler(registration, 3))
        }
    }

    private suspend fun awaitChain(onFrame: (Long) -> Any?): Any? {
        val gate = state as FrameGate
        // The gate is read under its lock; an open gate skips straight to delegation.
        val isOpen = synchronized(gate.lock) { gate.isOpen }
        if (!isOpen) {
            // Wait until the gate is opened before asking the wrapped clock for a frame.
            suspendCancellableCoroutine<Any?> { continuation ->
                synchronized(gate.lock) {
                    (gate.awaiters as ArrayList<Any>).add(continuation)
                }
                continuation.invokeOnCancellation(CancelHandler(9, gate, continuation))
            }
        }
        // This runs once the gate was open or the wait above resumed, so the wrapped awaiter only
        // sees a request after the gate allows it.
        return (source as ChoreographerFrameAwaiter).await(onFrame)
    }
}

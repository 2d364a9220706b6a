// Stand-in for lifecycle-runtime-ktx's repeatOnLifecycle and withResumed: run a block while, or once, the lifecycle is at a state.
@file:JvmName("RepeatOnLifecycleKt")

package androidx.lifecycle

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Runs block each time the lifecycle reaches state, cancelling it when it falls below; returns once destroyed. */
suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state !== Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (currentState === Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            if (currentState === Lifecycle.State.DESTROYED) return@withContext
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val startEvent = Lifecycle.Event.upTo(state)
                    val cancelEvent = Lifecycle.Event.downFrom(state)
                    observer = LifecycleEventObserver { _, event ->
                        if (event == startEvent) {
                            // A restarted block starts while the cancelled one may still be
                            // running; the library waits for the previous run to finish first.
                            job = this@coroutineScope.launch(block = block)
                        } else if (event == cancelEvent) {
                            job?.cancel()
                            job = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY && cont.isActive) cont.resume(Unit)
                    }
                    addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let { removeObserver(it) }
            }
        }
    }
}

suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(state, block)

/** Runs block once the lifecycle is resumed. */
suspend fun <R> LifecycleOwner.withResumed(block: () -> R): R = withContext(Dispatchers.Main.immediate) {
    val lifecycle = lifecycle
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@withContext block()
    // A lifecycle already destroyed leaves this suspended, and a later destruction cancels it; the
    // library throws LifecycleDestroyedException in both cases.
    suspendCancellableCoroutine { cont ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this)
                    cont.resume(block())
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    cont.cancel()
                }
            }
        }
        lifecycle.addObserver(observer)
        cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
    }
}

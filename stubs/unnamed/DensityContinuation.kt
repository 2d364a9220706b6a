// Stand-in for Jetpack Compose's pointer-event handler coroutine (the app's copy, src/unbuilt/java/unnamed/DensityContinuation.kt, stays out: nothing constructs it): the awaiting continuation that SuspendTask2 kind 5's timeout fails.
package unnamed

import kotlinx.coroutines.CancellableContinuation

open class DensityContinuation {
    var pendingContinuation: CancellableContinuation<Any?>? = null
}

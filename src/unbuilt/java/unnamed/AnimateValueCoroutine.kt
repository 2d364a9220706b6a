/*
 * Two suspend helpers: one passes config's animatable, value and payload to sx.a; the other
 * dispatches StateTransition frames through l2d.Q while ehd.E(scope) holds.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun animateValueCoroutine(config: AnimationConfig, value: Float, payload: wz): Any? {
    val animatable = config.animatable as sx
    sx.a(animatable, value, payload, null, 12)
    return Unit
}

internal suspend fun animateValueLoop(scope: n92, payload: ValueSource2): Any? {
    var value = k67.o(scope.i())
    while (ehd.E(scope)) {
        val frame = StateTransition(payload, value)
        l2d.Q(coroutineContext).a(frame)
    }
    return Unit
}

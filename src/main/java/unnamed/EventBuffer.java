/*
 * Wraps a shared flow that carries UiEvent values to current collectors, with no replay and room
 * for 16 buffered events.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffer {
    /**
     * DROP_OLDEST makes a full buffer discard its oldest event instead of suspending, so offer
     * succeeds even when collectors lag.
     */
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public EventBuffer() {
    }
    public final Object send(UiEvent event, Continuation continuation) {
        Object outcome = this.channel.emit(event, continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
    public final boolean offer(UiEvent event) {
        return this.channel.tryEmit(event);
    }
}

package unnamed;

import kotlin.Unit;

public final class EventBuffer {
    public final SharedEventFlow channel = StringResources.sharedFlow(0, 16, BufferOverflow.DROP_OLDEST, 1);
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

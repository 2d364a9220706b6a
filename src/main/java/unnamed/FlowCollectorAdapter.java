package unnamed;

import kotlin.Unit;

public final class FlowCollectorAdapter implements FlowCollector {
    public final CollectorTarget collector;

    public FlowCollectorAdapter(final StateFlowSource channel) {
        this.collector = channel;
    }

    @Override
    public final Object emit(final Object value, final EmitContinuation $completion) {
        // collect takes the continuation first and the value second, the reverse of emit. A
        // suspension marker is passed through; anything else becomes Unit.
        final Object result = this.collector.collect($completion, value);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

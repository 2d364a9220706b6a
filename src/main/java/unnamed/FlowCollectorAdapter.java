package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector {
    public final SendChannel collector;

    public FlowCollectorAdapter(final SendChannel channel) {
        this.collector = channel;
    }

    @Override
    public final Object emit(final Object value, final Continuation $completion) {
        // Each value is sent to the channel. A suspension marker is passed through; anything else
        // becomes Unit.
        final Object result = this.collector.send(value, $completion);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

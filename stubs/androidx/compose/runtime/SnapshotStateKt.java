// Stand-in for androidx.compose.runtime.SnapshotStateKt: mutableStateOf and collectAsState, whose changes recompose every shown composition.
package androidx.compose.runtime;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateKt {

    private SnapshotStateKt() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return new SnapshotMutableStateImpl<>(value);
    }

    /** A state whose value is the calculation's result, computed again on each read. */
    @SuppressWarnings("unchecked")
    public static <T> State<T> derivedStateOf(kotlin.jvm.functions.Function0<? extends T> calculation) {
        // Compose instead caches the result until a state it read changes.
        return () -> calculation.invoke();
    }

    /** The flow's current value; each new value recomposes (collected on the main dispatcher). */
    @SuppressWarnings("unchecked")
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer,
            int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        // The context argument is ignored here, unlike Compose, which collects in it.
        if (remembered instanceof FlowState && ((FlowState<?>) remembered).flow == flow) return (State<T>) remembered;
        FlowState<T> state = new FlowState<>(flow);
        composer.updateRememberedValue(state);
        return state;
    }

    static final class FlowState<T> implements State<T> {
        final StateFlow<? extends T> flow;

        FlowState(StateFlow<? extends T> flow) {
            this.flow = flow;
            // Collects in a fresh MainScope that nothing cancels, unlike Compose, which stops
            // collecting when the call leaves composition.
            FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
                ComposerImpl.invalidateAll();
                return Unit.INSTANCE;
            }), CoroutineScopeKt.MainScope());
        }

        @Override
        public T getValue() {
            return flow.getValue();
        }
    }

    static final class SnapshotMutableStateImpl<T> implements MutableState<T> {
        private volatile T value;

        SnapshotMutableStateImpl(T value) {
            this.value = value;
        }

        @Override
        public T getValue() {
            return value;
        }

        @Override
        public void setValue(T value) {
            if (Objects.equals(this.value, value)) return;
            this.value = value;
            ComposerImpl.invalidateAll();
        }
    }
}

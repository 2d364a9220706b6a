// Stand-in for androidx.compose.runtime.SnapshotStateKt: mutableStateOf, whose changes recompose every shown composition.
package androidx.compose.runtime;

import java.util.Objects;

public final class SnapshotStateKt {

    private SnapshotStateKt() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return new SnapshotMutableStateImpl<>(value);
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

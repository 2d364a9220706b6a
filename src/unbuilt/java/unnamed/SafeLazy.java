/*
 * Computes a value once from initializer and caches it in b. A compare-and-set against the
 * UninitializedValue marker ensures that concurrent callers all end up returning the one stored
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy2, Serializable {
    // Named "b" because valueUpdater looks the field up by that name.
    public volatile Object b;
    public volatile Function0 initializer;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        new LazyDefaults(null);
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    }

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        // Fast path: once b holds a real value, no synchronization or initializer call happens.
        if (obj != uninitializedValue) {
            return obj;
        }
        Function0 invokable = this.initializer;
        if (invokable != null) {
            // Several threads may run the initializer at once. Only the first compare-and-set
            // stores its result; the others leave the loop once b is no longer the marker and
            // return the stored value.
            Object invoke = invokable.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    // Clearing the initializer after the winning store releases it, and later
                    // callers take the fast path.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
        }
        return this.b;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Reads b directly so that printing never triggers initialization.
        if (this.b != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

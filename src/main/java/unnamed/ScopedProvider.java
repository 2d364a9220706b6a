/*
 * Wraps a supplier so that its first result is cached and returned on every later call, using
 * double-checked locking on volatile fields. The UNINITIALIZED sentinel marks the not-yet-computed
 * state, and the delegate is dropped once a value is stored.
 */
package unnamed;

import java.util.function.Supplier;

public final class ScopedProvider implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier delegate;
    public volatile Object instance = UNINITIALIZED;

    /**
     * Passing in an existing ScopedProvider returns it unchanged, so wrapping twice never adds a
     * second cache layer.
     */
    public static ScopedProvider of(Supplier delegate) {
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.delegate.get();
                    // A recursive get made from inside delegate.get() may already have stored a
                    // value; an identical value is accepted, while a different one raises the
                    // error below.
                    Object obj2 = this.instance;
                    if (!(obj2 == UNINITIALIZED || obj2 == obj)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Clearing the delegate releases it; later calls never reach it because
                    // instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}

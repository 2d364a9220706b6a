/*
 * Memoizing provider: the first get asks the delegate once under the lock, caches the result and
 * drops the delegate. Later gets return the cached value from the volatile field without locking.
 * UNINITIALIZED marks the empty state.
 */
package unnamed;

public final class DoubleCheck implements ValueProvider {

    public static final Object UNINITIALIZED = new Object();

    public volatile ValueProvider delegate;

    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result != uninitialized) {
            return result;
        }
        // The second read inside the lock stops two threads that both saw UNINITIALIZED from
        // calling the delegate twice.
        synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
                result = this.delegate.get();

                // A delegate that calls back into this get re-enters the monitor and may store an
                // instance first. A different result at that point signals a circular dependency.
                Object current = this.instance;
                if (current != uninitialized && current != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                }
                this.instance = result;
                this.delegate = null;
            }
            return result;
        }
    }

    /**
     * An existing DoubleCheck is returned as is, so a provider is never wrapped twice.
     */
    public static ValueProvider of(ValueProvider provider) {
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = provider;
        return doubleCheck;
    }
}

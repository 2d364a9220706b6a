package unnamed;

import kotlin.Lazy;

public final class FlagValue implements Lazy {
    public final Object value;

    public FlagValue(Object obj) {
        this.value = obj;
    }

    /**
     * Always ends by throwing, after lazily creating the cached handle and briefly holding the
     * lock.
     */
    public Object requireContext() {
        if (FlagContextHolder.cachedHandle == null) {
            FlagContextHolder.cachedHandle = new IndexedFactory(6);
        }
        synchronized (FlagContextHolder.lock) {
        }

        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** The value is given at construction. */
    @Override
    public boolean isInitialized() {
        return true;
    }
}

package unnamed;

import kotlin.Lazy;

public final class FlagValue implements Lazy {
    public final Object value;

    public FlagValue(Object obj) {
        this.value = obj;
    }

    /** Always throws: the flag context is never set in this app. */
    public Object requireContext() {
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

/*
 * Wraps a single final int, index, assigned once in the constructor and never changed afterwards,
 * so two instances built with the same index hold identical state.
 */
package unnamed;

/**
 * Members of ValueProviderFactory that nothing in the build calls, kept verbatim: the constructor
 * only WorkDatabaseObserver (Room's invalidation tracker, constructed nowhere) used.
 */
public final class ValueProviderFactoryUncalledParts {
    public final int index;

    /**
     * The WorkDatabaseObserver is not kept; only index affects invoke.
     */
    public ValueProviderFactoryUncalledParts(WorkDatabaseObserver workDatabaseObserver, int index) {
        this.index = index;
    }

}

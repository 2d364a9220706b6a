/*
 * Result type that only holds a delegate, set once at construction and exposed as a final field.
 */
package unnamed;

public final class WrappedResult extends BaseResult {
    public final Delegate delegate;

    public WrappedResult(Delegate delegate2) {
        this.delegate = delegate2;
    }
}

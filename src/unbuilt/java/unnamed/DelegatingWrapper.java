/*
 * WrapperBase subclass that only holds the WrappedValue given to it.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final WrappedValue delegate;

    public DelegatingWrapper(WrappedValue delegate) {
        this.delegate = delegate;
    }
}

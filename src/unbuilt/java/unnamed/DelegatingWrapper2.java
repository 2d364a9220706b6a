/*
 * Forwards b() to the wrapped delegate; the constructor stores a p0 in an i0 field, so p0 must be
 * assignable to i0.
 */
package unnamed;

public final class DelegatingWrapper2 extends i0 implements a0 {
    public final i0 delegate;
    
    @Override
    public final p0 b() {
        return this.delegate.b();
    }
    
    public DelegatingWrapper2(final p0 delegate) {
        this.delegate = delegate;
    }
}

/*
 * Wraps a bh8 and passes every a and b call, with its arguments unchanged, to that delegate; it
 * keeps no other state.
 */
package unnamed;

public final class ForwardingListener implements bh8 {
    public final bh8 delegate;

    public ForwardingListener(bh8 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(wka wkaValue, xk2 xk2Value) {
        this.delegate.a(wkaValue, xk2Value);
    }

    @Override
    public final void b(yh8 yh8Value, boolean z) {
        this.delegate.b(yh8Value, z);
    }
}

/*
 * A zoom spec that always resolves to the delegate it was built with, whatever analysis is passed
 * in; equals, hashCode and toString all go through that delegate, so specs with equal delegates
 * compare equal.
 */
package unnamed;

public final class FixedDynamicZoomSpec implements ZoomSpec {

    public final ZoomDelegate delegate;

    public FixedDynamicZoomSpec(ZoomDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ZoomDelegate resolve(ZoomAnalysis analysis) {
        return delegate;
    }

    @Override
    public final boolean equals(Object other) {
        boolean eq;

        if (other instanceof FixedDynamicZoomSpec) {
            ZoomDelegate otherDelegate = ((FixedDynamicZoomSpec) other).delegate;
            eq = delegate.equals(otherDelegate);
        } else
            eq = false;

        return eq;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "FixedDynamicZoomSpec(" +
                "delegate=" + delegate +
                ")";
    }
}

/*
 * Keeps the h4c source in a holder made by tw9.f and forwards each of the four int-returning
 * methods to the value read from that holder at call time, passing density and layout direction
 * through unchanged.
 */
package unnamed;

public final class DelegatingIntrinsics implements h4c {
    public final wp7 delegate;

    public DelegatingIntrinsics(h4c source) {
        this.delegate = tw9.f(source);
    }

    @Override
    public final int b(j23 density, jt5 layoutDirection) {
        return ((h4c) this.delegate.getValue()).b(density, layoutDirection);
    }

    @Override
    public final int a(j23 density) {
        return ((h4c) this.delegate.getValue()).a(density);
    }

    @Override
    public final int d(j23 density, jt5 layoutDirection) {
        return ((h4c) this.delegate.getValue()).d(density, layoutDirection);
    }

    @Override
    public final int c(j23 density) {
        return ((h4c) this.delegate.getValue()).c(density);
    }
}

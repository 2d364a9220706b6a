/*
 * Empty holder whose public marker-taking constructor delegates to the private one.
 */
package unnamed;

public final class PrivateConstructorHolder {
    private PrivateConstructorHolder() {
    }

    public PrivateConstructorHolder(final Marker constructorMarker) {
        this();
    }
}

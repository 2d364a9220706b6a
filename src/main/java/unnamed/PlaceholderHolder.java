/*
 * Stateless class whose marker-taking constructor only delegates to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaceholderHolder {

    private PlaceholderHolder() { }

    public PlaceholderHolder(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}

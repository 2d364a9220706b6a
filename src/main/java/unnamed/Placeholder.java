/*
 * Stateless class whose only public constructor takes a Kotlin default-constructor marker and
 * delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Placeholder {
    private Placeholder() {
    }

    public Placeholder(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}

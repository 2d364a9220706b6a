/*
 * Stateless holder whose only public constructor takes a DefaultConstructorMarker and delegates to
 * the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Helpers2 {
    private Helpers2() {
    }

    public Helpers2(DefaultConstructorMarker marker) {
        this();
    }
}

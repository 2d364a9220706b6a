/*
 * Only the public constructor taking a DefaultConstructorMarker can create instances; it delegates
 * to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoInstances {
    private NoInstances() {
    }

    public NoInstances(DefaultConstructorMarker marker) {
        this();
    }
}

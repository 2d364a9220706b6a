/*
 * Stateless class that can only be built through the public constructor taking the marker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyConstructorHolderTwo {
    private EmptyConstructorHolderTwo() {
    }

    public EmptyConstructorHolderTwo(final DefaultConstructorMarker constructorMarker) {
        this();
    }
}

/*
 * Stateless class whose only public constructor takes Kotlin's default-constructor marker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyConstructorHolder {
    private EmptyConstructorHolder() {
    }

    public EmptyConstructorHolder(final DefaultConstructorMarker constructorMarker) {
        this();
    }
}

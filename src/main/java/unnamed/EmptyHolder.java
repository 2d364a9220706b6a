/*
 * Stateless class; the public constructor ignores its Kotlin marker argument and calls the private
 * one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyHolder {
    private EmptyHolder() {
    }

    public EmptyHolder(DefaultConstructorMarker marker) {
        this();
    }
}

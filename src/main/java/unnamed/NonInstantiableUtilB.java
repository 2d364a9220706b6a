/*
 * A stateless class that can be built only through the public constructor taking a
 * DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonInstantiableUtilB {
    private NonInstantiableUtilB() {
    }

    public NonInstantiableUtilB(DefaultConstructorMarker marker) {
        this();
    }
}

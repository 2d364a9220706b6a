/*
 * Holds no state; the public constructor taking DefaultConstructorMarker only delegates to the
 * private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReservedHolderA {
    private ReservedHolderA() {
    }

    public ReservedHolderA(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

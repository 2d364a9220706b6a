/*
 * Holder with a private no-argument constructor that is reachable only through the
 * DefaultConstructorMarker overload.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder {
    public UtilityHolder(DefaultConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {
    }
}

/*
 * A stateless holder; its public marker constructor only delegates to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder2 {
    private UtilityHolder2() {
    }

    public UtilityHolder2(DefaultConstructorMarker marker) {
        this();
    }
}

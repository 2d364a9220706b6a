/*
 * Holds no state; its public constructor takes a marker argument and only delegates to the private
 * one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder5 {
    private UtilityHolder5() {
    }

    public UtilityHolder5(DefaultConstructorMarker marker) {
        this();
    }
}

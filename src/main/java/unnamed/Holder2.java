/*
 * Empty class whose public constructor takes a marker argument and only delegates to the private
 * no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Holder2 {
    private Holder2() {
    }

    public Holder2(DefaultConstructorMarker marker) {
        this();
    }
}

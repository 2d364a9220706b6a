/*
 * Empty class whose only public constructor takes a Kotlin marker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Utility {

    private Utility() {
    }

    public Utility(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

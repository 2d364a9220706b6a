/*
 * Holds no state or behaviour; the public constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringUtils3 {

    private StringUtils3() {
    }

    public StringUtils3(DefaultConstructorMarker marker) {
        this();
    }
}

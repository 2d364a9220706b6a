/*
 * A holder with only a private constructor, which the public marker-taking constructor reaches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Holder {
    private Holder() {
    }

    public Holder(DefaultConstructorMarker constructorMarker) {
        this();
    }
}

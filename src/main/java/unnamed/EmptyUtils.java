/*
 * Empty holder class with only a private constructor and a marker-taking one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyUtils {
    public EmptyUtils(DefaultConstructorMarker marker) {
        this();
    }

    private EmptyUtils() {
    }
}

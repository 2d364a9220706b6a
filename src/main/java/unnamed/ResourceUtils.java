/*
 * Holds no state or behaviour; the public constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public ResourceUtils(DefaultConstructorMarker marker) {
        this();
    }
}

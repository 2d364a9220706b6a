/*
 * Holds no state or behaviour; the public constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public ConfigUtils(DefaultConstructorMarker marker) {
        this();
    }
}

/*
 * Returns Preset.DEFAULT; outside code can build it only through the public constructor that takes
 * a DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultProvider {
    public final Preset getDefault() {
        return Preset.DEFAULT;
    }

    private DefaultProvider() {
    }

    public DefaultProvider(DefaultConstructorMarker marker) {
        this();
    }
}

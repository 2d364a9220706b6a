/*
 * Hands out the single shared AdConfigKSerializer instance from serializer(); the marker
 * constructor just forwards to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class AdConfigSerializers {

    private AdConfigSerializers() {
    }

    /**
     * Always returns the shared AdConfigKSerializer instance.
     */
    public final KSerializer serializer() {
        return AdConfigKSerializer.INSTANCE;
    }

    public AdConfigSerializers(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

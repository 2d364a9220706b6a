/*
 * Gives access to a Kotlin serializer through a companion object whose constructors carry no
 * state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion5 {
    private SerializerCompanion5() {
    }

    public SerializerCompanion5(DefaultConstructorMarker marker) {
        // The marker argument is not read, so both constructors end up in the private no-argument
        // one.
        this();
    }

    /**
     * Always returns the single shared GeneratedSerializer5 instance.
     */
    public final KSerializer serializer() {
        return GeneratedSerializer5.INSTANCE;
    }
}

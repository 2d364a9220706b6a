/*
 * Companion-style holder whose serializer method returns the one KSerializer kept in the static
 * field sb7.a, rather than building one per call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class IntRangeSerializerCompanion {
    private IntRangeSerializerCompanion() {
    }

    public /* synthetic */ IntRangeSerializerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return sb7.a;
    }
}

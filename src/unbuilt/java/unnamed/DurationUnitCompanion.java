package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

/** DurationUnit's companion: hands out the enum's cached serializer. */
public final class DurationUnitCompanion {
    public DurationUnitCompanion(DefaultConstructorMarker marker) {
    }

    public final KSerializer serializer() {
        return (KSerializer) DurationUnit.getCachedSerializer().getValue();
    }
}

package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum DurationUnit {
    DAYS, HOURS, MINUTES;

    public static final DurationUnitCompanion Companion = new DurationUnitCompanion(null);
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("unnamed.DurationUnit", values()));

    public static final Lazy getCachedSerializer() {
        return $cachedSerializer$delegate;
    }

    DurationUnit() { }
}

package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {
    private Constants() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored. This only delegates to the private constructor.
     */
    public Constants(DefaultConstructorMarker marker) {
        this();
    }
}

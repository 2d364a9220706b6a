package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Helpers {
    private Helpers() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored and only selects this constructor.
     */
    public Helpers(DefaultConstructorMarker marker) {
        this();
    }
}

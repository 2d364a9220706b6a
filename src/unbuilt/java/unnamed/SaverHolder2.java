/*
 * Exposes the shared SaverImpl.INSTANCE. The marker constructor only delegates to the private
 * no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaverHolder2 {
    private SaverHolder2() {
    }

    public SaverHolder2(DefaultConstructorMarker marker) {
        this();
    }

    public final ek9 getSaver() {
        return SaverImpl.INSTANCE;
    }
}

/*
 * Exposes the shared saver held in TextFieldState.saver; the marker constructor just delegates to
 * the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaverHolder {
    private SaverHolder() {}

    public SaverHolder(DefaultConstructorMarker marker) {
        this();
    }

    public final Wrapper getSaver() {
        return TextFieldState.saver;
    }
}

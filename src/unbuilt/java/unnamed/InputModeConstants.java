/*
 * Returns two int values read from sa5 on each call, d for keyboard and c for touch; the marker
 * constructor only delegates.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputModeConstants {
    private InputModeConstants() {
    }

    public InputModeConstants(DefaultConstructorMarker marker) {
        this();
    }

    public final int getKeyboard_aOaMEAU() {
        return sa5.d;
    }

    public final int getTouch_aOaMEAU() {
        return sa5.c;
    }
}

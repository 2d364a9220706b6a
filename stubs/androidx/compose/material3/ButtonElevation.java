// Stand-in for androidx.compose.material3.ButtonElevation: a button's resting and pressed elevation in dp.
package androidx.compose.material3;

/**
 * Compose's also keeps focused, hovered, disabled.
 */
public final class ButtonElevation {
    public final float defaultElevation;
    public final float pressedElevation;

    public ButtonElevation(float defaultElevation, float pressedElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
    }
}

// Stand-in for androidx.compose.ui.ComposedModifierKt: modifiers are not applied by the stand-in, so materializing hands the modifier back.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {

    private ComposedModifierKt() {
    }

    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}

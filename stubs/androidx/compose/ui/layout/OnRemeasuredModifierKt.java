// Stand-in for androidx.compose.ui.layout.OnRemeasuredModifierKt: onSizeChanged, carried and not called (the stand-in measures nothing).
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class OnRemeasuredModifierKt {

    private OnRemeasuredModifierKt() {
    }

    public static final Modifier onSizeChanged(Modifier modifier, Function1 onSizeChanged) {
        return modifier;
    }
}

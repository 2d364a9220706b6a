// Stand-in for androidx.compose.foundation.ClickableKt: the clickable modifier, carried and not applied (the stand-in's clickable views are its Buttons).
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    private ClickableKt() {
    }

    public static final Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick) {
        return modifier;
    }

    /** The clickable with an interaction source and indication; carried like the other. */
    public static final Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Object indication,
            boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick) {
        return modifier;
    }
}

// Stand-in for androidx.compose.foundation.ClickableKt: the clickable modifier; an enabled one becomes the click listener of the layout node it is set on.
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    private ClickableKt() {
    }

    public static final Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick) {
        // A disabled one adds nothing here; Compose still appends an element.
        return enabled ? new Clicks(modifier, onClick) : modifier;
    }

    /** An enabled clickable, kept through later chaining (the stand-in's then keeps the first). */
    public static final class Clicks implements Modifier.Element {
        public final Modifier inner;
        public final Function0<Unit> onClick;

        Clicks(Modifier inner, Function0<Unit> onClick) {
            this.inner = inner;
            this.onClick = onClick;
        }
    }

    /** The clickable with an interaction source and indication; carried like the other. */
    public static final Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Object indication,
            boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick) {
        // Returns modifier unchanged, so onClick never fires here, unlike Compose's clickable.
        return modifier;
    }
}

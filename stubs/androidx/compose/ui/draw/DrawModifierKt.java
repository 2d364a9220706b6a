// Stand-in for androidx.compose.ui.draw.DrawModifierKt: drawing behind content, carried on the modifier (the stand-in draws nothing).
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class DrawModifierKt {

    private DrawModifierKt() {
    }

    public static final Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier;
    }
}

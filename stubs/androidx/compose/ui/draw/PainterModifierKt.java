// Stand-in for androidx.compose.ui.draw.PainterModifierKt: painting a painter behind a layout (the stand-in does not draw modifiers).
package androidx.compose.ui.draw;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class PainterModifierKt {

    private PainterModifierKt() {
    }

    public static final Modifier paint(Modifier modifier, Painter painter, boolean sizeToIntrinsics, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        return modifier;
    }
}

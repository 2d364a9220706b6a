// Stand-in for androidx.compose.ui.graphics.vector.VectorPainterKt: a vector image as a painter with no drawable.
package androidx.compose.ui.graphics.vector;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class VectorPainterKt {

    private VectorPainterKt() {
    }

    public static final Painter rememberVectorPainter(ImageVector image, Composer composer, int changed) {
        return new Painter() {
            @Override
            public Drawable getDrawable() {
                // So intrinsic size is Unspecified, unlike Compose's vector default size.
                return null;
            }
        };
    }
}

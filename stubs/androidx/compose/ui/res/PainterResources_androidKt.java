// Stand-in for androidx.compose.ui.res.PainterResources_androidKt: a drawable resource as a painter.
package androidx.compose.ui.res;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PainterResources_androidKt {

    private PainterResources_androidKt() {
    }

    public static final Painter painterResource(int id, Composer composer, int changed) {
        Drawable drawable = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getDrawable(id);
        // Wraps any drawable as it is; Compose instead builds a vector or bitmap painter.
        return new Painter() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }
}

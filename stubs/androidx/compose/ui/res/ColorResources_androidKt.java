// Stand-in for androidx.compose.ui.res.ColorResources_androidKt: a colour resource as Compose packs an sRGB colour (ARGB in the high 32 bits).
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ColorResources_androidKt {

    private ColorResources_androidKt() {
    }

    public static final long colorResource(int id, Composer composer, int changed) {
        int argb = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getColor(id);
        return ((long) argb) << 32;
    }
}

// Stand-in for androidx.compose.ui.res.PrimitiveResources_androidKt: a dimension resource in dp.
package androidx.compose.ui.res;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Divides by the resources' display density, where Compose uses LocalDensity.
 */
public final class PrimitiveResources_androidKt {

    private PrimitiveResources_androidKt() {
    }

    public static final float dimensionResource(int id, Composer composer, int changed) {
        Resources resources = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
        return resources.getDimension(id) / resources.getDisplayMetrics().density;
    }
}

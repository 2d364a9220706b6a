// Stand-in for androidx.compose.ui.res.StringResources_androidKt: string resources read through LocalContext.
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Reads strings through LocalContext alone; Compose also reads LocalConfiguration, so
 * configuration changes recompose callers.
 */
public final class StringResources_androidKt {

    private StringResources_androidKt() {
    }

    public static final String stringResource(int id, Composer composer, int changed) {
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getString(id);
    }

    public static final String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getString(id, formatArgs);
    }

    public static final String pluralStringResource(int id, int count, Object[] formatArgs, Composer composer, int changed) {
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getQuantityString(id, count, formatArgs);
    }
}

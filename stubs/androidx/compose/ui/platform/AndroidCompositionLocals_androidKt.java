// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalContext and LocalConfiguration, provided by the ComposeView.
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.CompositionLocal;

/**
 * Each local's default throws IllegalStateException when read with no provider.
 */
public final class AndroidCompositionLocals_androidKt {

    private static final CompositionLocal<Context> LocalContext = new CompositionLocal<>(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private static final CompositionLocal<Configuration> LocalConfiguration = new CompositionLocal<>(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    private AndroidCompositionLocals_androidKt() {
    }

    public static final CompositionLocal<Context> getLocalContext() {
        return LocalContext;
    }

    public static final CompositionLocal<Configuration> getLocalConfiguration() {
        return LocalConfiguration;
    }
}

// Stand-in for androidx.compose.material3.ContentColorKt: LocalContentColor, black unless a composition provides one.
package androidx.compose.material3;

import androidx.compose.runtime.CompositionLocal;

public final class ContentColorKt {

    private static final CompositionLocal<Long> LocalContentColor = new CompositionLocal<>(() -> 0xFF000000L << 32);

    private ContentColorKt() {
    }

    public static final CompositionLocal<Long> getLocalContentColor() {
        return LocalContentColor;
    }
}

// Stand-in for androidx.compose.foundation.layout.AspectRatioKt: the aspect-ratio modifier, carried and not applied.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class AspectRatioKt {

    private AspectRatioKt() {
    }

    public static final Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        // Unchanged here; Compose appends an aspect-ratio element.
        return modifier;
    }
}

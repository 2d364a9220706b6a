// Stand-in for androidx.compose.foundation.layout.BoxKt: a Box's measure policy (the stand-in stacks its children).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {

    private static final MeasurePolicy BOX = new MeasurePolicy() { };

    private BoxKt() {
    }

    public static final MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // One policy whatever the arguments; Compose picks it by alignment and
        // propagateMinConstraints.
        return BOX;
    }

    /** An empty Box: a node with no content. */
    public static final void Box(Modifier modifier, Composer composer, int changed) {
        composer.startReusableNode();
        composer.useNode();
        composer.endNode();
    }
}

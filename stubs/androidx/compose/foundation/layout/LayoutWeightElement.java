// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement: a row or column child's weight carried on a modifier (not applied by the stand-in).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class LayoutWeightElement implements Modifier {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

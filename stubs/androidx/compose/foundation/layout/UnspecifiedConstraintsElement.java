// Stand-in for androidx.compose.foundation.layout.UnspecifiedConstraintsElement: minimum width and height carried on a modifier (not applied by the stand-in).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class UnspecifiedConstraintsElement implements Modifier {
    public final float minWidth, minHeight;

    public UnspecifiedConstraintsElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}

// Stand-in for androidx.compose.foundation.layout.WrapContentElement: wrap-content sizing carried on a modifier (not applied by the stand-in).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class WrapContentElement implements Modifier {
    public static final Companion Companion = new Companion();

    public final Object alignment;
    public final boolean unbounded;

    public WrapContentElement(Object alignment, boolean unbounded) {
        this.alignment = alignment;
        this.unbounded = unbounded;
    }

    public static final class Companion {
        public WrapContentElement width(Alignment.Horizontal align, boolean unbounded) {
            return new WrapContentElement(align, unbounded);
        }

        public WrapContentElement height(Alignment.Vertical align, boolean unbounded) {
            return new WrapContentElement(align, unbounded);
        }

        public WrapContentElement size(Alignment align, boolean unbounded) {
            return new WrapContentElement(align, unbounded);
        }
    }
}

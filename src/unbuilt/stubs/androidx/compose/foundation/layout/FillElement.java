// Stand-in for androidx.compose.foundation.layout.FillElement: fill-the-parent sizing carried on a modifier (not applied by the stand-in).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class FillElement implements Modifier {
    public static final Companion Companion = new Companion();

    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    public static final class Companion {
        public FillElement width(float fraction) {
            return new FillElement(1, fraction);
        }

        public FillElement height(float fraction) {
            return new FillElement(0, fraction);
        }

        public FillElement size(float fraction) {
            return new FillElement(2, fraction);
        }
    }
}

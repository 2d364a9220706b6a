// Stand-in for Jetpack Compose's Density (androidx.compose.ui.unit): the screen density a layout measures with.
package androidx.compose.ui.unit;

public interface Density {
    /** Pixels per dp; the device's display density unless an implementation says otherwise. */
    default float getDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** Dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Pixels to dp (a Dp is a plain float in the stand-ins). */
    default float toDp(int px) {
        return px / getDensity();
    }
}

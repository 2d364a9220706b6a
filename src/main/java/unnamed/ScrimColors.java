/*
 * Holds the alpha component taken from a fixed packed ARGB scrim color.
 */
package unnamed;

import android.graphics.Color;

public abstract class ScrimColors {
    public static final int SCRIM_ALPHA = Color.alpha(-1728053248);
}

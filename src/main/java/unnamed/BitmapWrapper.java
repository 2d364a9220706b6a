/*
 * Holds one Bitmap so it can be passed around as a StartupState.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapWrapper implements StartupState {
    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

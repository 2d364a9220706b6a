/*
 * Supplies a size bounded by the longer screen edge and ignores the request. A provider is equal
 * to another one whose context is equal.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeProvider implements SizeProvider {
    public final Context context;

    public ScreenSizeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object provide(SizeRequest request) {
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        // Taking the longer edge keeps the bound valid in either orientation; 1080×2400 gives 2400
        // for both dimensions.
        int screenEdge = Math.max(dm.widthPixels, dm.heightPixels);
        // the same bound is used for both dimensions
        MaxLength length = new MaxLength(screenEdge);
        return new Size(length, length);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ScreenSizeProvider && ObjectsUtil.equal(this.context, ((ScreenSizeProvider) other).context));
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the context, matching equals.
        return this.context.hashCode();
    }
}

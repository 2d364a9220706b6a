/*
 * Platform-backed insets whose two bounding-rect queries convert the inset type with
 * InsetTypeMapper.toPlatformType and then ask the wrapped platformInsets, the second query
 * ignoring visibility. Nothing is cached here, so update has no work to do.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsWindowInsets extends WindowInsetsBase {
    public BoundingRectsWindowInsets(InsetsHost root, BoundingRectsWindowInsets source) {
        super(root, source);
    }

    public BoundingRectsWindowInsets(InsetsHost root, WindowInsets insets) {
        super(root, insets);
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        return platformInsets.getBoundingRects(InsetTypeMapper.toPlatformType(type));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetTypeMapper.toPlatformType(type));
    }

    @Override
    public void update() {
    }
}

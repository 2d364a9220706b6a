// Stand-in for androidx.compose.ui.graphics.painter.Painter: what an image or icon draws (the stand-in keeps the drawable).
package androidx.compose.ui.graphics.painter;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;

public abstract class Painter {

    public abstract Drawable getDrawable();

    /** The drawable's own size, or Unspecified when it has none. */
    public Size getIntrinsicSize() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) return Size.Unspecified;
        return new Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
